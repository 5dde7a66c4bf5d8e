/* Stand-in for Umeng share's image (Umeng is served by no registry reached here). */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
