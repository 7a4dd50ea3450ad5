/*
 * Checks lunar and solar conversion, the lunar leap-month helpers, the wheel adapter's number
 * padding, and true solar time from the sun-time manager, each against fixed expected values.
 */
package com.veldalin.lorvero;

import com.veldalin.lorvero.cores.CalendarTools;
import com.veldalin.lorvero.cores.Lunar;
import com.veldalin.lorvero.dialogs.adapters.SelectStringItemAdapter;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.common.interfaces.ISunTimeManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CalendarTest extends AppTestBase {

    @Test
    public void conversionsTellALeapMonthFromItsBaseMonth() {
        CalendarTools tools = new CalendarTools();
        // The boolean picks the leap month. Lunar 2023, month 2, day 1 maps to 22 March when it is
        // the leap second month and to 20 February when it is the ordinary one.
        assertArrayEquals(new int[]{2023, 3, 22}, tools.lunarToSolar(2023, 2, 1, true));
        assertArrayEquals(new int[]{2023, 2, 20}, tools.lunarToSolar(2023, 2, 1, false));
        assertArrayEquals(new int[]{2023, 12, 30}, tools.solarToLunar(2024, 2, 9));
        // Crosses the lunar new year: solar 9 February 2024 is day 30 of lunar 2023's twelfth
        // month, and the next day is lunar 2024-01-01.
        assertArrayEquals(new int[]{2024, 1, 1}, tools.solarToLunar(2024, 2, 10));

        Lunar leap = new Lunar(new GregorianCalendar(2020, Calendar.MAY, 23));
        assertTrue(leap.isRun());
        assertEquals(4, leap.getMonth());
        assertFalse(new Lunar(new GregorianCalendar(2020, Calendar.MAY, 22)).isRun());
        // runMonth takes the year as an argument and gives the number of its leap month, or 0 when
        // the year has none. getRunDays gives the leap month's length: 29 in 2023, against 30 for
        // the ordinary second month.
        assertEquals(2, leap.runMonth(2023));
        assertEquals(0, leap.runMonth(2024));
        assertEquals(29, leap.getRunDays(2023));
        assertEquals(30, Lunar.getDayofMonth(2023, 2));
        assertEquals("初一,初十,二十,廿一,三十", String.join(",", Lunar.getChinaDayString(1), Lunar.getChinaDayString(10),
                Lunar.getChinaDayString(20), Lunar.getChinaDayString(21), Lunar.getChinaDayString(30)));
    }

    @Test
    public void wheelPadsOnlyOneDigitNumbers() {
        SelectStringItemAdapter adapter = new SelectStringItemAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList("7", "12", "-5", "闰二")), 0, 16, 10, "时");
        assertEquals("07时,12时,-5时,闰二时", String.join(",", adapter.getItemText(0), adapter.getItemText(1),
                adapter.getItemText(2), adapter.getItemText(3)));
    }

    static String trueSolar(int month, int day, double longitude) {
        ISunTimeManager sun = ManagerFactory.instance(app()).createSunTimeManager();
        // The time is fixed at noon on a 2023 date, and %tT prints the result as hours, minutes
        // and seconds.
        return String.format("%tT", sun.getSunTime(new GregorianCalendar(2023, month - 1, day, 12, 0, 0), longitude));
    }

    @Test
    public void trueSolarTimeTakesTheLongitudeAndTheDaysCorrection() {
        // The four cases at longitude 120 differ only by date, from 6 min 20 s before noon on 8
        // January to 15 min 21 s after noon on 21 October. The first case changes both the date
        // and the longitude.
        assertEquals("11:42:27", trueSolar(1, 1, 116.4));
        assertEquals("11:53:40", trueSolar(1, 8, 120));
        assertEquals("11:59:14", trueSolar(4, 10, 120));
        assertEquals("12:03:10", trueSolar(5, 1, 120));
        assertEquals("12:15:21", trueSolar(10, 21, 120));
    }
}
