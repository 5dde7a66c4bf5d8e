/* Stand-in for the CSJ (Pangle) ad SDK, which no registry reached here serves: render gives a plain grey view and reports show; a click on the view reports a click. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
    }

    public interface ExpressAdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        view.setOnClickListener(v -> listener.onAdClicked(v, 0));
    }

    /**
     * The interval is ignored here; in Pangle it sets how often a carousel banner switches ads.
     */
    public void setSlideIntervalTime(int intervalMs) {
    }

    public void render() {
        listener.onRenderSuccess(view, 0, 0);
        listener.onAdShow(view, 0);
    }

    public View getExpressAdView() {
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        activity.addContentView(view, new ViewGroup.LayoutParams(-2, -2));
    }

    public void destroy() {
        view.setOnClickListener(null);
    }
}
