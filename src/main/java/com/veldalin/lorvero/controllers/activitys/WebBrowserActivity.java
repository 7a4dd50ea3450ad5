/*
 * Shows a web page in an in-app WebView, loading either a URL or raw HTML passed in the launching
 * Intent. onCreate reads the extras, creates the JavaScript and share managers through init, then
 * configures the WebView and picks what to load. A share button appears in the nav bar only when a
 * share option was passed. A progress listener hides the progress bar and shows the page title
 * once loading completes.
 */
package com.veldalin.lorvero.controllers.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IJavaScriptManager;
import com.veldalin.lorvero.managers.app.interfaces.IShareManager;
import com.veldalin.lorvero.models.ShareOptionModel;
import com.sn.annotation.SNInjectElement;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

public class WebBrowserActivity extends BaseActivity {

    /**
     * Intent extra keys; when both are set, a non-empty URL is loaded and the HTML is ignored.
     */
    public final static String STRING_EXTRA_URL = "STRING_EXTRA_URL";
    public final static String STRING_EXTRA_HTML = "STRING_EXTRA_HTML";

    public final static String SHAREOPTION_EXTRA_SHARE_OPTION = "SHAREOPTION_EXTRA_SHARE_OPTION";

    @SNInjectElement(id = R.id.wvMain)
    SNElement wvMain;

    @SNInjectElement(id = R.id.pbMain)
    SNElement pbMain;

    IJavaScriptManager javaScriptManager;

    IShareManager shareManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        $.contentView(R.layout.activity_web_browser);
        showNavBar();
        navTitleBar.showNavBack();

        Intent iMain = $.getActivity().getIntent();

        final String url = iMain.getStringExtra(STRING_EXTRA_URL);
        final ShareOptionModel option = (ShareOptionModel) iMain.getSerializableExtra(SHAREOPTION_EXTRA_SHARE_OPTION);

        // Must run before the share button and jsInterface below, which use the managers it
        // creates.
        init();

        if (option != null) {
            navTitleBar.showNavRightText("分享", new SNOnClickListener() {
                @Override
                public void onClick(SNElement vTarget) {
                    shareManager.share(option);
                }
            });
        }


        if (url != null) {
            $.util.logDebug(WebBrowserActivity.class, "url=" + url);
        }

        String html = iMain.getStringExtra(STRING_EXTRA_HTML);

        if (html != null) {
            $.util.logDebug(WebBrowserActivity.class, "html=" + html);
        }


        wvMain.webAllowOpenUrlInApp();
        wvMain.webResponsive();
        // Page scripts reach javaScriptManager under the name QM.
        wvMain.jsInterface(javaScriptManager, "QM");

        // A null or empty URL falls through to the HTML, which is itself null if neither extra was
        // set.
        if ($.util.strIsNotNullOrEmpty(url)) {
            wvMain.loadUrl(url);
        } else {
            wvMain.loadHtml(html);
        }

        wvMain.webChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 percent the bar is hidden and the page title is cut to 26 characters by
                // strCut; any lower value shows the bar again.
                if (newProgress == 100) {
                    pbMain.visible($.gone);
                    navTitleBar.showNavTitle($.util.strCut( view.getTitle(),26));
                } else {
                    pbMain.visible($.visible);
                }
            }
        });

    }

    void init() {
        initManager();
    }

    void initManager() {
        javaScriptManager = ManagerFactory.instance($).createJavaScriptManager();
        shareManager = ManagerFactory.instance($).createShareManager();
    }

}
