/*
 * Exposes one eagerly built ApiBridgeImpl as the process-wide GameSdkApi entry point.
 */
package com.lanrenia.smsdk.api;

import sdk.bridge.ApiBridgeImpl;
import sdk.game.core.api.GameSdkApi;

/**
 * SDK 入口
 */
public class SMGameAPI {

    private static final GameSdkApi INSTANCE = new ApiBridgeImpl();

    public static GameSdkApi getInstance() {
        return INSTANCE;
    }
}
