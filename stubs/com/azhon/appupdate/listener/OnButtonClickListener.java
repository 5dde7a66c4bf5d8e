/* Stand-in for the app-update library com.azhon.appupdate 2.x, whose API no registry reached here serves. */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {

    void onButtonClick(int id);
}
