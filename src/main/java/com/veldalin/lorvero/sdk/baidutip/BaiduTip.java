/*
 * Wraps the Baidu statistics SDK around one stored Context: start registers the channel and logs
 * event "1", and onEvent forwards any event id and label.
 */
package com.veldalin.lorvero.sdk.baidutip;

import android.content.Context;

import com.baidu.mobstat.StatService;

public class BaiduTip {

    public static BaiduTip instance(Context context) {
        return new BaiduTip(context);
    }

    Context context;

    public BaiduTip(Context context) {
        this.context = context;
    }

    //配置百度统计渠道
    public void start(String channel) {
        // A null channel skips both the channel setting and the launch event.
        if(channel!=null) {
            StatService.setAppChannel(context, channel, true);
            StatService.onEvent(context, "1", "启动APP");
        }
    }

    public void onEvent(String eventId, String label) {
        StatService.onEvent(context, eventId, label);
    }
}
