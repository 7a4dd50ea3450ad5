package com.veldalin.lorvero.managers.app.interfaces;

public interface IJavaScriptManager {
    /**
     * Every argument arrives as a String, flags included.
     */
    void setChongming(String chongming, String callBack, String isBrowserClosed, String actionType);
    void openUrlInApp(String url);
    void goChongMing(String json);
}
