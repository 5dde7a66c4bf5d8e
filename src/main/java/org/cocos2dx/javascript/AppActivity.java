/*
 * Shows a solid-colour placeholder view until closeBg hides it, and forwards each lifecycle step
 * to the SMGameAPI entry point.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lanrenia.smsdk.api.SMGameAPI;

/**
 * 游戏界面. Cocos 引擎不在本工程中, 这里只有启动背景, 游戏加载完后由 closeBg 隐藏
 */
public class AppActivity extends Activity {

    View background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity so that other code can reach it through
        // GameApplication.getGameActivity.
        GameApplication.getInstance().gameActivity = this;
        background = new View(this);
        background.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setContentView(background);
        // SDK activity setup runs after the placeholder view is in place.
        SMGameAPI.getInstance().onActivityCreate2(this);
    }

    //隐藏背景
    public void closeBg() {
        // Posted to the UI thread, so closeBg can be called from any thread. background must
        // already exist, which means onCreate has run.
        runOnUiThread(() -> background.setVisibility(View.GONE));
    }

    @Override
    protected void onStart() {
        super.onStart();
        SMGameAPI.getInstance().onActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SMGameAPI.getInstance().onActivityResume2(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SMGameAPI.getInstance().onActivityPause2(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SMGameAPI.getInstance().onActivityResult2(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // SDK teardown runs before super.onDestroy, while the activity is still intact.
        SMGameAPI.getInstance().destroy(this);
        super.onDestroy();
    }
}
