/*
 * Tests the name list screen and the naming calls behind it: loading 50 rows per page, pulling
 * down to return to the first page, opening a tapped name, the toast after a failed load, and the
 * ad dialog's countdown and image link. named calls the name manager directly and waits for its
 * callback; mode 0 goes to the bagua naming and any other mode to named. The naming calls read the
 * surname, count, gender and parents' names saved in the option manager.
 */
package com.veldalin.lorvero;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.veldalin.lorvero.controllers.activitys.NameDetailActivity;
import com.veldalin.lorvero.controllers.activitys.NameListActivity;
import com.veldalin.lorvero.dialogs.AdDialog;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.async.AsyncManagerResult;
import com.veldalin.lorvero.managers.main.interfaces.INameManager;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.models.NameModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NameListTest extends AppTestBase {

    INameOptionManager options() {
        return ManagerFactory.instance(app()).createNameOptionManager();
    }

    static int rows(ListView list) {
        // Counts adapter rows rather than laid-out children, so rows scrolled off screen are
        // counted too.
        return list.getAdapter().getCount();
    }

    @Test
    public void listPagesThroughNamesAndOpensTheTappedOne() throws Exception {
        options().saveFirstName("李");
        NameListActivity screen = open(NameListActivity.class);
        ListView list = screen.findViewById(R.id.lvName);
        // The first page has 50 rows, and selecting the last row loads the next 50.
        waitFor(() -> rows(list) == 50);
        list.setSelection(49);
        waitFor(() -> rows(list) == 100);
        list.setSelection(99);
        // Ten single idles with no condition; the count stays at 100, so selecting row 99 loads no
        // third page.
        for (int i = 0; i < 10; i++) waitFor(() -> true);
        assertEquals(100, rows(list));

        // Pulled down at its top, the list starts again from the first page.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A down at y 10 and an up at y 600 10 ms later, with no move events between, is the pull
        // from the top.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 600, 0));
        // The refresh replaces the rows with the first page, back to 50, rather than adding to
        // them.
        waitFor(() -> rows(list) == 50);

        // The looper is idled first so the list lays out its children after the refresh.
        shadowOf(Looper.getMainLooper()).idle();
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.textviewName)).getText().toString();
        assertTrue(first.startsWith("李"));
        shadowOf(list).performItemClick(0);
        Intent detail = nextStarted(screen);
        assertEquals(NameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row's model travels in the intent as a serializable extra.
        assertEquals(first, ((NameModel) detail.getSerializableExtra(NameDetailActivity.OBJECT_EXTRA_NAME)).getName());
    }

    @Test
    public void failedPageShowsItsMessage() {
        options().saveFirstName("李");
        System.setProperty("http.proxyPort", "1");
        NameListActivity screen = open(NameListActivity.class);
        // The message appears as a toast, and no rows are added.
        waitFor(() -> "加载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(screen.findViewById(R.id.lvName)));

        // Left before the ad's three seconds.
        screen.finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AdDialog);
    }

    @Test
    public void adOpensAfterThreeSecondsCountsDownAndItsImageOpensTheLink() {
        options().saveFirstName("李");
        NameListActivity screen = open(NameListActivity.class);
        waitFor(() -> rows(screen.findViewById(R.id.lvName)) == 50);
        // The ad appears three seconds after the first page has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad instanceof AdDialog && ad.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one more second the label reads 4 seconds. The ad stays showing through four more
        // seconds and is gone after the fifth, and two further seconds leave the label at 0, so
        // the countdown stops there.
        assertEquals("4秒后消失", ((TextView) ad.findViewById(R.id.tvDao)).getText().toString());
        for (int second = 3; second >= 0; second--) {
            assertTrue(ad.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertFalse(ad.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0秒后消失", ((TextView) ad.findViewById(R.id.tvDao)).getText().toString());

        AdDialog again = new AdDialog(screen);
        // A new ad starts at 5 seconds. Clicking its image closes it at once, the countdown does
        // not move in the next two seconds, and a view intent is started, found by skipping any
        // other started intents first.
        again.show();
        again.findViewById(R.id.ivGo).performClick();
        assertFalse(again.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("5秒后消失", ((TextView) again.findViewById(R.id.tvDao)).getText().toString());
        Intent browser = nextStarted(screen);
        while (!Intent.ACTION_VIEW.equals(browser.getAction())) browser = nextStarted(screen);
        assertEquals("http://openbox.mobilem.360.cn/index/d/sid/1979115", browser.getDataString());
    }

    static AsyncManagerResult named(int page, int mode) {
        AsyncManagerResult[] result = new AsyncManagerResult[1];
        INameManager names = ManagerFactory.instance(app()).createNameManager();
        // Mode 0 goes to baguaNamed, which takes no mode; every other value goes to named along
        // with the mode.
        if (mode == 0) names.baguaNamed(page, r -> result[0] = r);
        else names.named(page, mode, r -> result[0] = r);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void namingSendsTheOptionsAndEndsPastTheLastPage() {
        options().saveFirstName("王");
        // A count of 1 gives a one-character given name, so each name is the surname plus one
        // character, two in all.
        options().saveCount(1);
        options().saveGender(0);
        // Page 1 returns 10 names, and page 2 returns an empty list, which marks the end.
        List<?> names = named(1, 0).getResult(List.class);
        assertEquals(10, names.size());
        NameModel name = (NameModel) names.get(0);
        assertEquals(2, name.getName().length());
        assertEquals("王", name.getNameFirstName());
        assertEquals(0, named(2, 0).getResult(List.class).size());
    }

    @Test
    public void namingRefusesMissingNamesWithoutAsking() {
        // Each message comes back as the call's result, one missing field at a time: first the
        // surname, then for mode 8 the other fields, in the order of the saves below.
        assertEquals("加载失败，请填写姓氏", named(1, 0).getMessage());
        options().saveFirstName("王");
        options().saveFourMode(0);
        assertEquals("加载失败，请填写父亲名字", named(1, 8).getMessage());
        options().saveFatherLastName("强");
        assertEquals("加载失败，请填写母亲姓氏", named(1, 8).getMessage());
        options().saveMotherFirstName("张");
        assertEquals("加载失败，请填写母亲名字", named(1, 8).getMessage());
        // The father's FirstName is emptied on the cached option with no save, and the next call
        // picks this up.
        options().getNameOption().setFatherFirstName("");
        assertEquals("加载失败，请填写父亲姓氏", named(1, 8).getMessage());
    }
}
