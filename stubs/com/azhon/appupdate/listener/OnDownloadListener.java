/* Stand-in for the app-update library com.azhon.appupdate 2.x, whose API no registry reached here serves. */
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {

    void start();

    void downloading(int max, int progress);

    void done(File apk);

    void cancel();

    void error(Exception e);
}
