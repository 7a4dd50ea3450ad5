/* Stand-in for the Baidu statistics service: logs what it is given and sends nothing. */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {
    public static void setAppChannel(Context context, String channel, boolean withLocation) {
        Log.i("StatService", "channel " + channel);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i("StatService", "event " + eventId + " " + label);
    }
}
