/*
 * Answers app-level questions from the default locale and opens URLs or HTML. The locale test seen
 * in getRegionDatabaseName is repeated in readRegionSource and getTemplatesPath. So the region
 * database name, the region text asset and the template folder all switch together between the
 * main and the _TW variants. Browsing goes either to an external VIEW intent or to an in-app
 * browser intent built by the intent manager from ManagerFactory.
 */
package com.veldalin.lorvero.managers.app.impls;

import android.content.Intent;
import android.net.Uri;

import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.veldalin.lorvero.models.ShareOptionModel;
import com.sn.main.SNManager;

import java.util.Locale;

public class AppManager extends BaseManager implements IAppManager {

    public AppManager(SNManager _$) {
        super(_$);
    }

    @Override
    public String getRegionDatabaseName() {
        $.util.logInfo(AppManager.class, "Locale = " + Locale.getDefault().toString().toUpperCase());
        // Only ZH_CN, also with the simplified script suffix (zh_CN_#Hans), picks the main name.
        // zh_TW, plain zh, en_US or zh_CN_#Hant get the _TW name.
        return Locale.getDefault().toString().toUpperCase().replace("_#HANS", "").equals("ZH_CN") ? "DATA_BASE_NAME_REGION" : "DATA_BASE_NAME_REGION_TW";
    }

    @Override
    public String readRegionSource() {
        // Uses the same locale test as getRegionDatabaseName. If either test changes, the other
        // must change too, or data from one file would be paired with the other database name.
        return Locale.getDefault().toString().toUpperCase().replace("_#HANS", "").equals("ZH_CN") ? readCNRegionSource() : readTWRegionSource();
    }

    @Override
    public boolean appRunningForeground() {
        return false;
    }

    @Override
    public boolean appRunning() {
        return false;
    }

    @Override
    public void setAppRunning(boolean isRun) {

    }

    @Override
    public String readCNRegionSource() {
        return $.readAssetsFile("data/region_source.txt");
    }

    @Override
    public String readTWRegionSource() {
        return $.readAssetsFile("data/region_source_tw.txt");
    }

    @Override
    public String readSource() {
        return null;
    }

    @Override
    public String getMachineCode() {
        return null;
    }

    @Override
    public String getVersionName() {
        return null;
    }

    @Override
    public String getTemplatesPath() {
        // zh_CN gives etc/templates/ and every other locale gives etc/templates_tw/; the static
        // folder below serves both.
        return Locale.getDefault().toString().toUpperCase().replace("_#HANS", "").equals("ZH_CN") ? "etc/templates/" : "etc/templates_tw/";
    }

    @Override
    public String getTemplatesStaticPath() {
        return "etc/static/";
    }

    @Override
    public void openUrl(String url) {
        Intent intent = new Intent();
        // The VIEW action lets the system choose an app for the URL. Uri.parse does not validate
        // the string.
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        $.startActivity(intent);
    }

    @Override
    public void openUrlInApp(String url, ShareOptionModel option) {
        // A new factory and intent manager are built on each call. option may be null, as the
        // one-argument overload passes.
        $.startActivity(ManagerFactory.instance($).createIntentManager().instanceInAppBrowserUrlIntent(url, option));
    }

    @Override
    public void openUrlInApp(String url) {
        openUrlInApp(url, null);
    }

    @Override
    public void openHtml(String html, ShareOptionModel option) {
        // Works like openUrlInApp, but the intent carries HTML content instead of a URL.
        $.startActivity(ManagerFactory.instance($).createIntentManager().instanceInAppBrowserHtmlIntent(html, option));
    }

    @Override
    public void openHtml(String html) {
        openHtml(html, null);
    }
}
