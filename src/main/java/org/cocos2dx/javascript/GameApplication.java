/*
 * Keeps a static reference to the running Application. In onCreate it fills the app-wide SDK
 * parameters and hands them to SMGameAPI.init2, before any activity starts. AppActivity stores
 * itself in gameActivity so other code can find the current screen.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.lanrenia.smsdk.api.SMGameAPI;
import com.lanrenia.smsdk.api.params.CommonAppInitParams;
import com.lanrenia.smsdk.api.params.SMGParams;

public class GameApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    private static GameApplication instance;

    //当前游戏界面, 由 AppActivity 设置
    AppActivity gameActivity;

    public static GameApplication getInstance() {
        return instance;
    }

    /**
     * May be null before AppActivity.onCreate runs, and is not cleared when that activity is
     * destroyed.
     */
    public AppActivity getGameActivity() {
        return gameActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that getInstance already works during init2.
        instance = this;
        //应用自己的参数(占位值, 发布前替换)
        SMGParams smgParams = new SMGParams();
        CommonAppInitParams params = smgParams.commonAppInitParams;
        params.isUmShowLog = true;
        params.umengAppKey = "YOUR_UMENG_APP_KEY";
        params.umengPushSecret = "YOUR_UMENG_PUSH_SECRET";
        params.wechatAppId = "YOUR_WECHAT_APP_ID";
        params.wechatAppSecret = "YOUR_WECHAT_APP_SECRET";
        params.cps_gid = "1001";
        params.cps_tg_key = "YOUR_CPS_TG_KEY";
        params.cps_default_channel = "default";
        params.cps_ad_type = "csj";
        params.csjAppId = "YOUR_CSJ_APP_ID";
        params.csjAppName = "smallgame";
        SMGameAPI.getInstance().init2(this, smgParams);
    }
}
