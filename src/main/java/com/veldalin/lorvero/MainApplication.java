/*
 * Application entry point that, after the base setup, loads the app configuration and then starts
 * the tip service with a fixed label.
 */
package com.veldalin.lorvero;

import com.veldalin.lorvero.cores.configs.AppConfig;
import com.veldalin.lorvero.sdk.baidutip.BaiduTip;
import com.sn.application.SNApplication;

public class MainApplication extends SNApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.initAppConfig();
        BaiduTip.instance($.getContext()).start("周易起名");

    }
}
