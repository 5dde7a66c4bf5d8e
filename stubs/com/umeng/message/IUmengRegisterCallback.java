/* Stand-in for Umeng push's register callback (Umeng is served by no registry reached here). */
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
