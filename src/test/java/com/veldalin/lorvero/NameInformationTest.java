/*
 * Drives the birth-information form. Each option box opens a dialog, the choice is saved through
 * the name option manager, and it is read back when the form is opened again; the named button
 * checks the surname and then the city before opening the name list. Regions are imported before
 * each test so the city wheels have data. The birthday dialog is tested in solar and lunar mode,
 * including lunar 2023's leap month, and the region dialog with countries that have no provinces
 * or no cities.
 */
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
        // JUnit runs the base class's freshProcess first, so this import comes after the region
        // manager's statics have been nulled.
        ManagerFactory.instance(app()).createRegionManager().importData();
    }

    INameOptionManager options() {
        return ManagerFactory.instance(app()).createNameOptionManager();
    }

    static Dialog tap(NameInformationActivity form, int box) {
        form.findViewById(box).performClick();
        // Returns whichever dialog is the latest once it is showing, whether the click showed it
        // at once or only after the looper was idled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void tapText(Dialog dialog, String text) {
        // Throws NullPointerException if no view in the dialog shows exactly this text.
        withText(dialog.getWindow().getDecorView(), text).performClick();
    }

    static String current(Dialog dialog, int wheel) {
        WheelView view = dialog.findViewById(wheel);
        // Takes the child at index count / 2 as the current item; with 5 children that is the
        // third.
        return ((TextView) view.getChildAt(view.getChildCount() / 2)).getText().toString();
    }

    /** The day wheel's last entry: the wheel is moved as far as its list goes. */
    static String lastDay(Dialog dialog) {
        WheelView days = dialog.findViewById(R.id.wv_birth_day);
        // Steps one item at a time up to 30, the most days a lunar month has. A shorter day list
        // then ends on its last day, as the helper's comment describes.
        for (int i = 1; i <= 30; i++) days.setCurrentItem(i);
        return current(dialog, R.id.wv_birth_day);
    }

    /** A finger drag over the wheel, by this many pixels (up when positive). */
    static void drag(Dialog dialog, int wheel, float up) {
        View view = dialog.findViewById(wheel);
        long t = SystemClock.uptimeMillis();
        // Sends down, move and up events 10 ms apart at the same x, starting at y 200 and ending
        // up pixels higher. A negative value drags down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200 - up, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 200 - up, 0));
    }

    @Test
    public void formSavesEachOptionAndNamedOpensTheList() {
        NameInformationActivity form = open(NameInformationActivity.class);
        ((EditText) form.findViewById(R.id.editText)).setText("李");
        // Each tapText picks an entry in the dialog that the box opened.
        tapText(tap(form, R.id.viewWordCountBox), "单字");
        tapText(tap(form, R.id.viewGenderBox), "女孩");
        Dialog region = tap(form, R.id.viewBirthCityBox);
        // The city the region dialog shows first is kept, and the reopened form is later expected
        // to show it.
        String city = current(region, R.id.wvCity);
        region.findViewById(R.id.btnSure).performClick();
        Dialog birthday = tap(form, R.id.viewBirthdayTimeBox);
        ((WheelView) birthday.findViewById(R.id.wv_birth_hour)).setCurrentItem(8);
        birthday.findViewById(R.id.btnSure).performClick();
        // In "yyyy-MM-dd HH:mm", characters 11 to 13 are the hour and its colon, so "08:" confirms
        // that hour item 8 was taken.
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
        // The reopened form's text can separate date and time with two spaces, so it is reduced to
        // one before comparing.
        assertEquals(when, text(again, R.id.tvBirthdayTimeText).replace("  ", " "));
    }

    @Test
    public void namedChecksTheSurnameThenTheCity() {
        NameInformationActivity form = open(NameInformationActivity.class);
        form.findViewById(R.id.btnNamed).performClick();
        // An empty surname and Latin letters both get the surname prompt. The Chinese surname
        // passes, so the city check follows, and no activity is started.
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
        // Drags the country wheel 60 dp upward, converted to pixels with the screen density. The
        // test then expects the province wheel to show a different first province.
        drag(region, R.id.wvContry, 60 * form.getResources().getDisplayMetrics().density);
        String country = current(region, R.id.wvContry);
        String province = current(region, R.id.wvProvince);
        String city = current(region, R.id.wvCity);
        assertEquals(false, province.equals(firstProvince));
        region.findViewById(R.id.btnSure).performClick();

        assertEquals(city, text(form, R.id.tvBirthCityText));
        // The chosen country and province are saved in the option's region group as well as being
        // shown on the form.
        assertEquals(country, options().getNameOption().getRegionGroup().getContry().getName());
        assertEquals(province, options().getNameOption().getRegionGroup().getProvince().getName());
    }

    @Test
    public void lunarModeShowsTheSavedBirthdayAndSavesThePickAsSolar() {
        // The saved 2023-03-22 is day 1 of lunar 2023's leap second month, as CalendarTest also
        // shows.
        options().saveBirthDay("2023-03-22");
        options().saveBirthTime("10:30");
        NameInformationActivity form = open(NameInformationActivity.class);
        Dialog dialog = tap(form, R.id.viewBirthdayTimeBox);
        dialog.findViewById(R.id.yinli).performClick();
        assertEquals("2023年", current(dialog, R.id.wv_birth_year));
        assertEquals("闰二月", current(dialog, R.id.wv_birth_month));
        assertEquals("初一", current(dialog, R.id.wv_birth_day));

        dialog.findViewById(R.id.yangli).performClick();
        // Switching back to solar shows the same date, so the mode switch converts the date
        // instead of resetting it.
        assertEquals("03月", current(dialog, R.id.wv_birth_month));
        assertEquals("22日", current(dialog, R.id.wv_birth_day));

        dialog.findViewById(R.id.yinli).performClick();
        ((WheelView) dialog.findViewById(R.id.wv_birth_day)).setCurrentItem(1);
        dialog.findViewById(R.id.btnSure).performClick();
        assertEquals("2023-03-23 10:30", text(form, R.id.tvBirthdayTimeText));
        assertEquals("2023-03-23", options().getNameOption().getBirthday());
    }

    @Test
    public void lunarWheelsKeepTheYearAndGiveEachMonthItsDays() {
        // Lunar 2023 has a leap second month: 二月 has 30 days, 闰二月 29, 四月 30.
        options().saveBirthDay("2023-03-21");
        options().saveBirthTime("10:30");
        NameInformationActivity form = open(NameInformationActivity.class);
        Dialog dialog = tap(form, R.id.viewBirthdayTimeBox);
        dialog.findViewById(R.id.yinli).performClick();
        // Solar 2023-03-21 is the 30th, the last day, of the ordinary second month.
        assertEquals("二月", current(dialog, R.id.wv_birth_month));
        assertEquals("三十", current(dialog, R.id.wv_birth_day));
        assertEquals("三十", lastDay(dialog));
        WheelView months = dialog.findViewById(R.id.wv_birth_month);
        // The leap month sits right after 二月 in the list, so item 2 is 闰二月 and item 4 is 四月.
        months.setCurrentItem(2);
        assertEquals("闰二月", current(dialog, R.id.wv_birth_month));
        assertEquals("廿九", lastDay(dialog));
        months.setCurrentItem(4);
        assertEquals("三十", lastDay(dialog));
        dialog.findViewById(R.id.btnCancel).performClick();

        // This lunar month in a past year has all its days.
        int month = new Lunar(Calendar.getInstance()).getMonth();
        options().saveBirthDay("2024-06-15");
        dialog = tap(form, R.id.viewBirthdayTimeBox);
        dialog.findViewById(R.id.yinli).performClick();
        months = dialog.findViewById(R.id.wv_birth_month);
        // The wheel first moves to month % 12 so that the move to month - 1 is always a change of
        // item. For month 12 it goes to item 0 and then to item 11.
        months.setCurrentItem(month % 12);
        months.setCurrentItem(month - 1);
        // The wheel's last day must match the month's length in 2024, written as Chinese day text.
        assertEquals(Lunar.getChinaDayString(Lunar.getDayofMonth(2024, month)), lastDay(dialog));
        dialog.findViewById(R.id.btnCancel).performClick();

        // A 1940 birthday still shows its own year in lunar mode.
        options().saveBirthDay("1940-06-15");
        dialog = tap(form, R.id.viewBirthdayTimeBox);
        dialog.findViewById(R.id.yinli).performClick();
        assertEquals("1940年", current(dialog, R.id.wv_birth_year));
    }

    @Test
    public void birthdayListenersGetTheDateTheWheelsShow() {
        NameInformationActivity form = open(NameInformationActivity.class);
        String[] picked = new String[1];
        // Without setDate, the dialog is expected to give 1 January of the current year.
        SelectBirthDayDialog unset = new SelectBirthDayDialog(form);
        unset.setBirthDateTimeListener((date, lunar) -> picked[0] = String.format("%tF", date));
        unset.show();
        unset.findViewById(R.id.btnSure).performClick();
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-01-01", picked[0]);

        // Lunar 2023-02-10 is in the ordinary second month, not in the leap one.
        SelectBirthDayDialog lunar = new SelectBirthDayDialog(form);
        // The listener receives the solar date as unpadded year, month and day after a round trip
        // through lunar mode. Reading day 10 as the leap month would give 31 March instead.
        lunar.setDate(2023, 3, 1);
        lunar.setBirthDateListener((year, month, day) -> picked[0] = year + "-" + month + "-" + day);
        lunar.show();
        lunar.findViewById(R.id.yinli).performClick();
        lunar.findViewById(R.id.btnSure).performClick();
        assertEquals("2023-3-1", picked[0]);
    }

    static Region region(long pid, String name) {
        Region region = new Region();
        // Region ids are longs and pid is an int, hence the cast. Every test region gets the same
        // coordinates.
        region.setPid((int) pid);
        region.setName(name);
        region.setLatitude(39.9);
        region.setLongitude(116.4);
        return region;
    }

    @Test
    public void cityWheelsTakeACountryWithoutProvincesOrCities() {
        GreenDaoUtility db = GreenDaoUtility.instance(app(), ManagerFactory.instance(app()).createAppManager().getRegionDatabaseName());
        RegionDao regions = db.getDaoSession().getRegionDao();
        regions.insert(region(0, "無省國"));
        // insert returns the new row id, which becomes the province's parent. This makes one
        // country with a province and no cities, next to a country with no provinces.
        regions.insert(region(regions.insert(region(0, "無市國")), "無市省"));
        db.clear();

        NameInformationActivity form = open(NameInformationActivity.class);
        String city = text(form, R.id.tvBirthCityText);
        Dialog dialog = tap(form, R.id.viewBirthCityBox);
        // A wheel row is taken as 36 dp in pixels, and each drag is a number of rows.
        float item = 36 * form.getResources().getDisplayMetrics().density;
        // Dragging 3.5 rows up lands on the country with no provinces, and both lower wheels then
        // hold no rows.
        drag(dialog, R.id.wvContry, 3.5f * item);
        assertEquals("無省國", current(dialog, R.id.wvContry));
        assertEquals(0, ((WheelView) dialog.findViewById(R.id.wvProvince)).getChildCount());
        assertEquals(0, ((WheelView) dialog.findViewById(R.id.wvCity)).getChildCount());
        // The empty province wheel is dragged before moving on to the country with one province,
        // and the empty city wheel after it. None of these drags may throw.
        drag(dialog, R.id.wvProvince, item * 1.5f);
        drag(dialog, R.id.wvContry, item * 1.5f);
        assertEquals("無市省", current(dialog, R.id.wvProvince));
        assertEquals(0, ((WheelView) dialog.findViewById(R.id.wvCity)).getChildCount());
        drag(dialog, R.id.wvCity, item * 1.5f);
        dialog.findViewById(R.id.btnSure).performClick();
        // Confirming with no city picked keeps the form's earlier city.
        assertEquals(city, text(form, R.id.tvBirthCityText));
    }

    @Test
    public void actionSheetReportsAPickWithoutAnError() {
        NameInformationActivity form = open(NameInformationActivity.class);
        // The sheet gets an SNManager that wraps the activity, unlike app(), which wraps the
        // application.
        SelectSourceActionSheet sheet = new SelectSourceActionSheet(new SNManager(form));
        // Starts at -1 so that the assertion fails if the listener never runs.
        int[] error = {-1};
        sheet.setOnSelected((action, errorCode, item) -> error[0] = errorCode);
        sheet.show(1, ManagerFactory.instance(app()).createSelectSourceManager().getSexSource());
        tapText(ShadowDialog.getLatestDialog(), "女孩");
        assertEquals(0, error[0]);
    }
}
