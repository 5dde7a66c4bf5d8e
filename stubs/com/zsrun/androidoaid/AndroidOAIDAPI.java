/* Stand-in for the OAID library com.zsrun.androidoaid, which no registry reached here serves. The OAID comes from the
 * phone maker's service, which this machine lacks: it answers an empty OAID, as an unsupported phone does. */
package com.zsrun.androidoaid;

import android.content.Context;
import android.util.Log;

public class AndroidOAIDAPI {

    private static final AndroidOAIDAPI INSTANCE = new AndroidOAIDAPI();

    public static AndroidOAIDAPI getInstance() {
        return INSTANCE;
    }

    public void initApplication(Context context) {
        Log.i("AndroidOAIDAPI", "initApplication: OAID not supported");
    }

    public String getOAID() {
        return "";
    }
}
