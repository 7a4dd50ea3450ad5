/*
 * Checks the in-app browser in both ways the app manager opens it: by URL with a share option, and
 * by HTML without one. It also checks the page-script path that opens a URL from inside the
 * browser. Each open starts an intent from the current activity, which nextStarted returns and
 * which is then used to open WebBrowserActivity.
 */
package com.veldalin.lorvero;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.veldalin.lorvero.controllers.activitys.NameInformationActivity;
import com.veldalin.lorvero.controllers.activitys.WebBrowserActivity;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.veldalin.lorvero.models.ShareOptionModel;
import com.sn.main.SNManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebBrowserTest extends AppTestBase {

    @Test
    public void browserShowsAUrlWithItsTitleAndShares() {
        NameInformationActivity from = open(NameInformationActivity.class);
        ShareOptionModel option = new ShareOptionModel(app());
        option.setTitle("好名字");
        option.setContent("来看看");
        option.setUrl("http://www.share-app.example/m/");
        ManagerFactory.instance(new SNManager(from)).createAppManager().openUrlInApp("http://www.namesite.example/about", option);
        Intent intent = nextStarted(from);
        WebBrowserActivity browser = open(WebBrowserActivity.class, intent);
        WebView web = browser.findViewById(R.id.wvMain);
        assertEquals("http://www.namesite.example/about", shadowOf(web).getLastLoadedUrl());

        // Reporting progress 100 to the chrome client marks the load finished, after which the
        // title is set and the progress bar hidden. substring(0, 26) needs a page title of at
        // least 26 characters.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // The page's title, cut to 26 characters.
        assertEquals(web.getTitle().substring(0, 26), text(browser, R.id.tvNavTitle));
        assertEquals(View.GONE, browser.findViewById(R.id.pbMain).getVisibility());

        browser.findViewById(R.id.tvNavRight).performClick();
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does. Its
        // text is the content, a space, then the share URL, so the title is not part of it.
        Intent send = nextStarted(browser).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("来看看 http://www.share-app.example/m/", send.getStringExtra(Intent.EXTRA_TEXT));

        browser.findViewById(R.id.btnNavBack).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void browserShowsHtmlWithoutShareAndOpensFromPageScript() {
        NameInformationActivity from = open(NameInformationActivity.class);
        IAppManager apps = ManagerFactory.instance(new SNManager(from)).createAppManager();
        apps.openHtml("<p>你好</p>");
        WebBrowserActivity browser = open(WebBrowserActivity.class, nextStarted(from));
        assertEquals("<p>你好</p>", shadowOf((WebView) browser.findViewById(R.id.wvMain)).getLastLoadDataWithBaseURL().data);
        // Without a share option the share button is INVISIBLE rather than GONE, so it still takes
        // up its room in the bar.
        assertEquals(View.INVISIBLE, browser.findViewById(R.id.tvNavRight).getVisibility());

        // The JavaScript manager's openUrlInApp, built on the browser itself, starts another
        // browser intent with the URL under STRING_EXTRA_URL.
        ManagerFactory.instance(new SNManager(browser)).createJavaScriptManager().openUrlInApp("http://www.namesite.example/");
        assertEquals("http://www.namesite.example/", nextStarted(browser).getStringExtra(WebBrowserActivity.STRING_EXTRA_URL));
    }
}
