/* Stand-in for the ad-attribution library com.zsrun.generalizes, which no registry reached here serves: logs each
 * event with its values. */
package com.zsrun.generalizes.api;

import android.util.Log;

public class PromotionReportAPI {

    private static final String TAG = "PromotionReportAPI";
    private static final PromotionReportAPI INSTANCE = new PromotionReportAPI();

    public static PromotionReportAPI getInstance() {
        return INSTANCE;
    }

    public void login(String extra) {
        Log.i(TAG, "login " + extra);
    }

    public void register(String extra, boolean success) {
        Log.i(TAG, "register " + extra + " " + success);
    }

    public void pay(String transactionId, String productId, String currencyCode, int quantity, String description,
                    String extra, boolean sandbox, int tax) {
        Log.i(TAG, "pay " + transactionId + " " + productId + " " + currencyCode + " " + quantity + " " + description
                + " " + extra + " " + sandbox + " " + tax);
    }

    public void upgrade(String extra, int level) {
        Log.i(TAG, "upgrade " + extra + " " + level);
    }
}
