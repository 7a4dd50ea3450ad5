/*
 * Exposes methods to JavaScript running in a WebView, where @JavascriptInterface marks those that
 * page scripts may call. openUrlInApp passes the URL unchanged to the app manager taken from the
 * factory.
 */
package com.veldalin.lorvero.managers.app.impls;

import android.webkit.JavascriptInterface;

import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.veldalin.lorvero.managers.app.interfaces.IJavaScriptManager;
import com.sn.main.SNManager;

public class JavaScriptManager extends BaseManager implements IJavaScriptManager {
    /**
     * Created from the shared factory when this object is built; only openUrlInApp uses it.
     */
    IAppManager appManager = ManagerFactory.instance($).createAppManager();

    public JavaScriptManager(SNManager _$) {
        super(_$);
    }

    @Override
    @JavascriptInterface
    public void goChongMing(String name) {
    }

    @Override
    @JavascriptInterface
    public void openUrlInApp(String url) {
        appManager.openUrlInApp(url);
    }

    @Override
    @JavascriptInterface
    public void setChongming(String name, String field, String data, String totalCount) {

    }
}
