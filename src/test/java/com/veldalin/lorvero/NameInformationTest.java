package com.veldalin.lorvero;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldalin.lorvero.controllers.activitys.NameInformationActivity;
import com.veldalin.lorvero.controllers.activitys.NameListActivity;
import com.veldalin.lorvero.cores.GreenDaoUtility;
import com.veldalin.lorvero.cores.Lunar;
import com.veldalin.lorvero.decorates.impls.SelectSourceActionSheet;
import com.veldalin.lorvero.dialogs.SelectBirthDayDialog;
import com.veldalin.lorvero.greendao.generator.Region;
import com.veldalin.lorvero.greendao.generator.RegionDao;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.sn.controlers.wheel.views.WheelView;
import com.sn.main.SNManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NameInformationTest extends AppTestBase {

    @Before
    public void importRegions() {
        ManagerFactory.instance(app()).createRegionManager().importData();
    }

    INameOptionManager options() {
        return ManagerFactory.instance(app()).createNameOptionManager();
    }

    static Dialog tap(NameInformationActivity form, int box) {
        form.findViewById(box).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void tapText(Dialog dialog, String text) {
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    static String current(Dialog dialog, int wheel) {
        WheelView view = dialog.findViewById(wheel);
        return ((TextView) view.getChildAt(view.getChildCount() / 2)).getText().toString();
    }

    /** A finger drag over the wheel, by this many pixels (up when positive). */
    static void drag(Dialog dialog, int wheel, float up) {
        View view = dialog.findViewById(wheel);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 - up, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 - up, 0));
    }

    @Test
    public void formSavesEachOptionAndNamedOpensTheList() {
        NameInformationActivity form = open(NameInformationActivity.class);
        ((EditText) form.findViewById(R.id.editText)).setText("李");
        tapText(tap(form, R.id.viewWordCountBox), "单字");
        tapText(tap(form, R.id.viewGenderBox), "女孩");
        Dialog region = tap(form, R.id.viewBirthCityBox);
        String city = current(region, R.id.wvCity);
        region.findViewById(R.id.btnSure).performClick();
        Dialog birthday = tap(form, R.id.viewBirthdayTimeBox);
        ((WheelView) birthday.findViewById(R.id.wv_birth_hour)).setCurrentItem(8);
        birthday.findViewById(R.id.btnSure).performClick();
        String when = text(form, R.id.tvBirthdayTimeText);
        assertEquals("08:", when.substring(11, 14));

        form.findViewById(R.id.btnNamed).performClick();
        assertEquals(NameListActivity.class.getName(), nextStarted(form).getComponent().getClassName());

        // As after a restart of the app.
        clear(com.veldalin.lorvero.managers.main.impls.NameOptionManager.class, "nameOption");
        NameInformationActivity again = open(NameInformationActivity.class);
        assertEquals("李", text(again, R.id.editText));
        assertEquals("单字", text(again, R.id.tvWordCountText));
        assertEquals("女孩", text(again, R.id.tvGenderText));
        assertEquals(city, text(again, R.id.tvBirthCityText));
        assertEquals(when, text(again, R.id.tvBirthdayTimeText).replace("  ", " "));
    }

    @Test
    public void namedChecksTheSurnameThenTheCity() {
        NameInformationActivity form = open(NameInformationActivity.class);
        form.findViewById(R.id.btnNamed).performClick();
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.editText)).setText("abc");
        form.findViewById(R.id.btnNamed).performClick();
        assertEquals("请输入姓氏", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.editText)).setText("欧阳");
        form.findViewById(R.id.btnNamed).performClick();
        assertEquals("请选择出生城市", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity());
    }

    @Test
    public void cityWheelsFollowTheCountryDraggedTo() {
        NameInformationActivity form = open(NameInformationActivity.class);
        Dialog region = tap(form, R.id.viewBirthCityBox);
        String firstProvince = current(region, R.id.wvProvince);
        drag(region, R.id.wvContry, 60 * form.getResources().getDisplayMetrics().density);
        String country = current(region, R.id.wvContry);
        String province = current(region, R.id.wvProvince);
        String city = current(region, R.id.wvCity);
        assertEquals(false, province.equals(firstProvince));
        region.findViewById(R.id.btnSure).performClick();

        assertEquals(city, text(form, R.id.tvBirthCityText));
        assertEquals(country, options().getNameOption().getRegionGroup().getContry().getName());
        assertEquals(province, options().getNameOption().getRegionGroup().getProvince().getName());
    }

    @Test
    public void lunarModeShowsTheSavedBirthdayAndSavesThePickAsSolar() {
        options().saveBirthDay("2023-03-22");
        options().saveBirthTime("10:30");
        NameInformationActivity form = open(NameInformationActivity.class);
        Dialog dialog = tap(form, R.id.viewBirthdayTimeBox);
        dialog.findViewById(R.id.yinli).performClick();
        assertEquals("2023年", current(dialog, R.id.wv_birth_year));
        assertEquals("闰二月", current(dialog, R.id.wv_birth_month));
        assertEquals("初一", current(dialog, R.id.wv_birth_day));

        dialog.findViewById(R.id.yangli).performClick();
        assertEquals("03月", current(dialog, R.id.wv_birth_month));
        assertEquals("22日", current(dialog, R.id.wv_birth_day));

        dialog.findViewById(R.id.yinli).performClick();
        ((WheelView) dialog.findViewById(R.id.wv_birth_day)).setCurrentItem(1);
        dialog.findViewById(R.id.btnSure).performClick();
        assertEquals("2023-03-23 10:30", text(form, R.id.tvBirthdayTimeText));
        assertEquals("2023-03-23", options().getNameOption().getBirthday());
    }

    @Test
    public void actionSheetReportsAPickWithoutAnError() {
        NameInformationActivity form = open(NameInformationActivity.class);
        SelectSourceActionSheet sheet = new SelectSourceActionSheet(new SNManager(form));
        int[] error = {-1};
        sheet.setOnSelected((action, errorCode, item) -> error[0] = errorCode);
        sheet.show(1, ManagerFactory.instance(app()).createSelectSourceManager().getSexSource());
        tapText(ShadowDialog.getLatestDialog(), "女孩");
        assertEquals(0, error[0]);
    }
}
