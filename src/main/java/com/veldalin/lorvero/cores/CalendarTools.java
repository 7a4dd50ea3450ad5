package com.veldalin.lorvero.cores;

import android.icu.util.ChineseCalendar;
import android.icu.util.GregorianCalendar;
import android.icu.util.TimeZone;

/**
 * Solar (Gregorian) and lunar date conversion through ChineseCalendar. A lunar year is numbered by
 * the Gregorian year it begins in, months run 1 to 12 and a leap month is flagged separately.
 * Both calendars use GMT+8, so whole days convert the same in any default time zone.
 */
public class CalendarTools {

    static final TimeZone ZONE = TimeZone.getTimeZone("GMT+8");
    /** ChineseCalendar's EXTENDED_YEAR minus the Gregorian year the lunar year begins in. */
    static final int YEAR_OFFSET = 2637;

    static ChineseCalendar lunar(int year, int month, int day, boolean isLeapMonth) {
        ChineseCalendar c = new ChineseCalendar(ZONE);
        c.clear();
        c.set(ChineseCalendar.EXTENDED_YEAR, year + YEAR_OFFSET);
        c.set(ChineseCalendar.MONTH, month - 1);
        c.set(ChineseCalendar.IS_LEAP_MONTH, isLeapMonth ? 1 : 0);
        c.set(ChineseCalendar.DAY_OF_MONTH, day);
        return c;
    }

    static ChineseCalendar solar(int year, int month, int day) {
        GregorianCalendar g = new GregorianCalendar(ZONE);
        g.clear();
        g.set(year, month - 1, day);
        ChineseCalendar c = new ChineseCalendar(ZONE);
        c.setTimeInMillis(g.getTimeInMillis());
        return c;
    }

    public int[] lunarToSolar(int year, int month, int day, boolean isLeapMonth) {
        GregorianCalendar g = new GregorianCalendar(ZONE);
        g.setTimeInMillis(lunar(year, month, day, isLeapMonth).getTimeInMillis());
        return new int[]{g.get(GregorianCalendar.YEAR), g.get(GregorianCalendar.MONTH) + 1, g.get(GregorianCalendar.DAY_OF_MONTH)};
    }

    public int[] solarToLunar(int year, int month, int day) {
        ChineseCalendar c = solar(year, month, day);
        return new int[]{c.get(ChineseCalendar.EXTENDED_YEAR) - YEAR_OFFSET, c.get(ChineseCalendar.MONTH) + 1, c.get(ChineseCalendar.DAY_OF_MONTH)};
    }

}
