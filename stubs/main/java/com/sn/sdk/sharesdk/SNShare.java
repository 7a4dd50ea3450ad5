/*
 * Stand-in for a social-share SDK: hands the title, text and link to Android's share chooser
 * (ACTION_SEND) instead of the SDK's own platforms.
 */
package com.sn.sdk.sharesdk;

import android.app.Activity;
import android.content.Intent;

import com.sn.sdk.interfaces.SNShareListener;

public class SNShare {
    final Activity activity;

    SNShare(Activity activity) {
        this.activity = activity;
    }

    public static SNShare instance(Activity activity, int platform) {
        return new SNShare(activity);
    }

    public void share(String title, String content, String url, String imageUrl, SNShareListener listener) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        activity.startActivity(Intent.createChooser(send, title));
    }
}
