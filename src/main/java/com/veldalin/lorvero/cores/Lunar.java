package com.veldalin.lorvero.cores;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;

/**
 * Lunar date of a solar day, plus leap month and month length look-ups. Years and months are
 * numbered as in CalendarTools.
 */
public class Lunar {

    static final String[] DAY_PREFIX = new String[]{"初", "十", "廿"};
    static final String[] DAY_DIGIT = new String[]{"一", "二", "三", "四", "五", "六", "七", "八", "九"};

    int year, month, day;
    boolean isRun;

    public Lunar(Calendar cal) {
        ChineseCalendar c = CalendarTools.solar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        year = c.get(ChineseCalendar.EXTENDED_YEAR) - CalendarTools.YEAR_OFFSET;
        month = c.get(ChineseCalendar.MONTH) + 1;
        day = c.get(ChineseCalendar.DAY_OF_MONTH);
        isRun = c.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public boolean isRun() {
        return isRun;
    }

    /**
     * A leap month that does not exist resolves to the next month, which is never a leap month.
     */
    public int runMonth(int year) {
        for (int m = 1; m <= 12; m++) {
            if (CalendarTools.lunar(year, m, 1, true).get(ChineseCalendar.IS_LEAP_MONTH) == 1) {
                return m;
            }
        }
        return 0;
    }

    public int getRunDays(int year) {
        int m = runMonth(year);
        return m == 0 ? 0 : CalendarTools.lunar(year, m, 1, true).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    public static int getDayofMonth(int year, int month) {
        return CalendarTools.lunar(year, month, 1, false).getActualMaximum(ChineseCalendar.DAY_OF_MONTH);
    }

    public static String getChinaDayString(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_PREFIX[day / 10] + DAY_DIGIT[day % 10 - 1];
    }

}
