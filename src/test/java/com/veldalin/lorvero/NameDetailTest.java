/*
 * Opens NameDetailActivity with a NameModel built from JSON and checks the page each tab loads
 * into the WebView and the chooser the share tab opens. It also checks that a tab retries after a
 * failed load and that a reply arriving for a tab no longer selected does not replace the current
 * page. The last tests cover the tab bar built from the name option manager, how the detail JSON
 * is escaped into the page script, and how the given name is derived. page reads the HTML last
 * passed to loadDataWithBaseURL, which is null before any load.
 */
package com.veldalin.lorvero;

import android.content.Intent;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.veldalin.lorvero.controllers.activitys.NameDetailActivity;
import com.veldalin.lorvero.dialogs.AdDialog;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.models.NameModel;
import com.veldalin.lorvero.widgets.NameDetailTabBar;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NameDetailTest extends AppTestBase {

    static NameModel name(String json) throws Exception {
        // The model is built with app() and filled by fromJson. The detail tests and the
        // given-name test all get their names this way.
        NameModel name = new NameModel(app());
        name.fromJson(new JSONObject(json));
        return name;
    }

    static String page(WebView view) {
        // Stays null until the view has been given HTML, which is what lets waitFor poll on it.
        return shadowOf(view).getLastLoadDataWithBaseURL() == null ? null : shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    static Intent detail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NameDetailActivity.class);
        // There is no LastName key, so the page is expected to carry the given name worked out as
        // Name less FirstName, "浩宇".
        intent.putExtra(NameDetailActivity.OBJECT_EXTRA_NAME, name("{\"Name\":\"李浩宇\",\"FirstName\":\"李\",\"Score\":88.5,\"BenGua\":\"乾\"}"));
        return intent;
    }

    @Test
    public void detailShowsEachTabsPageAndSharesTheName() throws Exception {
        NameDetailActivity screen = open(NameDetailActivity.class, detail());
        assertEquals("李浩宇", text(screen, R.id.tvName));
        // A score of 88.5 is shown with two decimals.
        assertEquals("88.50", text(screen, R.id.tvScore));
        ViewGroup tabs = screen.findViewById(R.id.tabBarNameDetail);
        WebView web = screen.findViewById(R.id.wvDetail);
        waitFor(() -> page(web) != null);
        assertEquals(3, tabs.getChildCount());
        // The third tab, the share tab, must have been laid out with a size so that it can be
        // tapped.
        assertTrue(tabs.getChildAt(2).getWidth() > 0 && tabs.getChildAt(2).getHeight() > 0);
        String detail = page(web);
        assertTrue(detail.contains("jQuery") && detail.contains("Underscore"));
        // The page holds the model's JSON and also template placeholders that are left for the
        // page's own script to fill.
        assertTrue(detail.contains("\"LastName\":\"浩宇\"") && detail.contains("<%- Name %>"));

        tabs.getChildAt(1).performClick();
        // The tab loads asynchronously, so the test waits until the content differs from the first
        // page.
        waitFor(() -> !page(web).equals(detail));
        assertTrue(page(web).contains("本卦") && page(web).contains("<%- BenGua %>"));
        tabs.getChildAt(0).performClick();
        // Going back to the first tab restores its page with no wait, so the comparison comes
        // right after the click.
        assertEquals(detail, page(web));

        tabs.getChildAt(2).performClick();
        // The share tab starts a chooser that wraps a send intent, and the intent's text contains
        // the name.
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("李浩宇"));
    }

    @Test
    public void failedTabClosesItsLoadingAndLoadsAgainAndALateTabStaysHidden() throws Exception {
        // With this property set, the first load is expected to fail: the test waits for a dialog
        // that has shown and then closed, and the WebView is left with no page.
        System.setProperty("http.proxyPort", "1");
        NameDetailActivity screen = open(NameDetailActivity.class, detail());
        ViewGroup tabs = screen.findViewById(R.id.tabBarNameDetail);
        WebView web = screen.findViewById(R.id.wvDetail);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertNull(page(web));

        // StandInServer.start() is called again before the retry, and tapping the first tab then
        // loads the page.
        StandInServer.start();
        tabs.getChildAt(0).performClick();
        waitFor(() -> page(web) != null);
        String detail = page(web);

        // The bagua page asked for, then the name page again before the bagua page came.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        // Gives about three seconds of 20 ms sleeps, each followed by one idle of the main looper,
        // so the bagua reply has time to arrive and be handled.
        for (int i = 0; i < 150; i++) {
            Thread.sleep(20);
            waitFor(() -> true);
        }
        // The late bagua reply must not have replaced the name page now shown. Tapping the bagua
        // tab again then shows its page with no wait.
        assertEquals(detail, page(web));
        tabs.getChildAt(1).performClick();
        assertTrue(page(web).contains("本卦"));

        // Left before the ad's three seconds.
        screen.finish();
        // The activity finishes before the three-second delay, so idling past it must show no
        // AdDialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AdDialog);
    }

    @Test
    public void tabBarWithoutColoursKeepsTheItemsOwn() {
        // The bar is built with no attribute set, so no colours are given. Its tabs come from the
        // option manager for index 0.
        NameDetailTabBar bar = new NameDetailTabBar(RuntimeEnvironment.getApplication(), (AttributeSet) null);
        bar.setTabs(ManagerFactory.instance(app()).createNameOptionManager().getNameDetailTabs(0));
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(44, View.MeasureSpec.EXACTLY));
        assertEquals(3, bar.getChildCount());
        // With no colour to apply, the first item keeps its own background, which here is none.
        assertNull(bar.getChildAt(0).getBackground());
    }

    @Test
    public void detailJsonIsEscapedForThePageScript() {
        String html = ManagerFactory.instance(app()).createHtmlTemplateManager()
                .getHtmlNameDetail("{\"Name\":\"a\\\"b\",\"Note\":\"it's <SCRIPT>x</Script></b>\\nc:\\\\d\"}");
        // The expected output wraps the JSON in JSON.parse('...'). Backslashes are doubled (a\"b
        // becomes a\\"b), the apostrophe is escaped, the script tags are removed whatever their
        // case with their content kept, and </ is written as <\/ so a closing tag cannot end the
        // page's script element.
        assertTrue(html.contains("JSON.parse('{\"Name\":\"a\\\\\"b\",\"Note\":\"it\\'s x<\\/b>\\\\nc:\\\\\\\\d\"}')"));
    }

    @Test
    public void givenNameFallsBackToTheNameLessTheSurname() throws Exception {
        // A non-empty LastName wins. When it is empty, the result is Name with the FirstName
        // prefix removed. With no Name the result is empty, and with no FirstName it is the whole
        // Name.
        assertEquals("明", name("{\"Name\":\"李浩宇\",\"FirstName\":\"李\",\"LastName\":\"明\"}").getNameLastName());
        assertEquals("浩宇", name("{\"Name\":\"李浩宇\",\"FirstName\":\"李\",\"LastName\":\"\"}").getNameLastName());
        assertEquals("", name("{\"FirstName\":\"李\"}").getNameLastName());
        assertEquals("李浩宇", name("{\"Name\":\"李浩宇\"}").getNameLastName());
    }
}
