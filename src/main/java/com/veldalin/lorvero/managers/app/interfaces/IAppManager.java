/*
 * A contract for app-level services: region sources, running and foreground state, machine code
 * and version, template paths, and opening URLs or HTML either in the system browser or inside the
 * app, optionally with share options.
 */
package com.veldalin.lorvero.managers.app.interfaces;

import com.veldalin.lorvero.models.ShareOptionModel;

public interface IAppManager {
    String getRegionDatabaseName();

    String readRegionSource();

    boolean appRunningForeground();

    boolean appRunning();

    void setAppRunning(boolean isRun);

    String readCNRegionSource();

    String readTWRegionSource();

    String readSource();

    String getMachineCode();

    String getVersionName();

    String getTemplatesPath();

    String getTemplatesStaticPath();

    /**
     * Opens the URL in the system browser.
     */
    void openUrl(String url);

    void openUrlInApp(String url, ShareOptionModel option);

    void openUrlInApp(String url);

    void openHtml(String html, ShareOptionModel option);

    void openHtml(String html);
}
