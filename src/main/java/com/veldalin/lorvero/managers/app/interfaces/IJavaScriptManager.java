package com.veldalin.lorvero.managers.app.interfaces;

public interface IJavaScriptManager {
    /**
     * Every argument arrives as a String, counts included.
     */
    void setChongming(String name, String field, String data, String totalCount);
    void openUrlInApp(String url);
    void goChongMing(String name);
}
