/*
 * Wraps a pre-created CommonAppInitParams object that is passed to init2.
 */
package com.lanrenia.smsdk.api.params;

/**
 * SDK 全局参数
 */
public class SMGParams {

    public CommonAppInitParams commonAppInitParams = new CommonAppInitParams();
}
