/*
 * Drives the remote config from fetch to screen: the recommendations list built from it, parsing
 * that falls back to the root tuijian list, and the banner that follows isShowAD.
 * StandInServer.setConfig sets the JSON body that later fetches get. config() turns the
 * callback-based getConfig into a value the assertions can read.
 */
package com.veldalin.lorvero;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.lorvero.controllers.activitys.NameInformationActivity;
import com.veldalin.lorvero.controllers.activitys.TuiJanActivity;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.models.ConfigModel;

import org.junit.Test;

import java.time.Duration;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RemoteConfigTest extends AppTestBase {

    static AsyncManagerResult config() {
        // A one-element array lets the lambda store the result, since a lambda can only capture
        // effectively final locals. waitFor is then given a condition that holds once the callback
        // has stored something.
        AsyncManagerResult[] result = new AsyncManagerResult[1];
        ManagerFactory.instance(app()).createConfigManager().getConfig(r -> result[0] = r);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void recommendationsListTheConfigsItemsAndOpenTheirDownload() {
        NameInformationActivity form = open(NameInformationActivity.class);
        form.findViewById(R.id.tvNavRight).performClick();
        TuiJanActivity screen = open(TuiJanActivity.class, nextStarted(form));
        ListView list = screen.findViewById(R.id.listview);
        // Two recommendations are expected, counted both in the adapter and in the laid-out rows
        // that the later getChildAt calls read.
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        assertEquals("宝宝八字起名", ((TextView) list.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("版本：2.1.0", ((TextView) list.getChildAt(0).findViewById(R.id.tv_version)).getText().toString());
        ImageView icon = list.getChildAt(0).findViewById(R.id.icon);
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth() == 48);

        // Another second of main-looper time must still leave two rows, so no work queued after
        // the first load adds to the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getAdapter().getCount());
        list.getChildAt(1).findViewById(R.id.btdown).performClick();
        Intent download = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://www.namesite.example/download/shici.apk", download.getDataString());
    }

    @Test
    public void configFallsBackToTheRootListAndRetriesAfterAnError() {
        // A body without the zhouyibagua key must fail, with a message that names that key.
        StandInServer.setConfig("{\"tuijian\":[]}");
        AsyncManagerResult failed = config();
        assertFalse(failed.isSuccess());
        assertTrue(failed.getMessage().contains("zhouyibagua"));

        // The next call must fetch again rather than keep the failure. zhouyibagua has no tuijian
        // here, so the row "A" comes from the root tuijian list.
        StandInServer.setConfig("{\"zhouyibagua\":{\"isShowAD\":false},\"tuijian\":[{\"title\":\"A\"}]}");
        ConfigModel model = config().getResult(ConfigModel.class);
        assertFalse(model.isShowAD());
        assertEquals("A", model.getTuijian().get(0).getTitle());
    }

    @Test
    public void bannerFollowsIsShowAD() {
        NameInformationActivity shown = open(NameInformationActivity.class);
        waitFor(() -> withText(shown.getWindow().getDecorView(), "广告") != null);

        // Clearing configCache makes the next activity fetch the config anew instead of reusing
        // the one that showed the banner.
        clear(com.veldalin.lorvero.managers.main.impls.ConfigManager.class, "configCache");
        StandInServer.setConfig("{\"zhouyibagua\":{\"isShowAD\":false,\"tuijian\":[]}}");
        NameInformationActivity hidden = open(NameInformationActivity.class);
        // config() waits for a fetch to finish, and idling the main looper runs the queued UI work
        // before the banner is looked for.
        assertNotNull(config().getResult(ConfigModel.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(withText(hidden.getWindow().getDecorView(), "广告"));

        clear(com.veldalin.lorvero.managers.main.impls.ConfigManager.class, "configCache");
        // With https.proxyPort set to 1, the fetch is expected to fail, and a failed fetch must
        // not show the banner either.
        System.setProperty("https.proxyPort", "1");
        NameInformationActivity failed = open(NameInformationActivity.class);
        assertFalse(config().isSuccess());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(withText(failed.getWindow().getDecorView(), "广告"));
    }
}
