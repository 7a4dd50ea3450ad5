/*
 * Converts a clock time to apparent solar time in two steps. getSunTime first shifts the Calendar
 * by four minutes per degree of longitude away from 120, then getTrueSunTime adds a per-day
 * correction read from TRUE_SUN_TIME by the Calendar's month and day. Both steps change the
 * Calendar passed in and return that same object, so the caller's instance is altered.
 */
package com.veldalin.lorvero.managers.common.impls;

import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.common.interfaces.ISunTimeManager;
import com.sn.main.SNManager;

import java.util.Calendar;
import java.util.Locale;

public class SunTimeManager extends BaseManager implements ISunTimeManager {
    public SunTimeManager(SNManager _$) {
        super(_$);
    }

    @Override
    public Calendar getSunTime(Calendar calendar, double longitude) {
        return getTrueSunTime(getAreaAvgTime(calendar, longitude));
    }

    @Override
    public Calendar getAreaAvgTime(Calendar calendar, double longitude) {
        // Four minutes per degree of difference from 120. For example, longitude 116.4 gives 4 * -3.6
        // * 60000 = -864000 ms, which is -14.4 minutes.
        int ml = (int) (4 * (longitude - 120) * 60 * 1000);
        // This may push MILLISECOND far outside 0 to 999; a lenient Calendar, which is the
        // default, carries the excess into seconds, minutes and beyond. The int cast holds for any
        // longitude within 180 degrees either way, where the largest offset is 72,000,000 ms.
        int newMi = calendar.get(Calendar.MILLISECOND) + ml;
        calendar.set(Calendar.MILLISECOND, newMi);
        return calendar;
    }

    /**
     * Rows are Calendar.MONTH values, with 0 for January, and columns are the day of the month
     * minus one. Each entry is written as minutes.seconds, and months shorter than 31 days are
     * padded with trailing 0 entries.
     */
    private static double TRUE_SUN_TIME[][] = {{-3.09, -3.38, -4.06, -4.33, -5.01, -5.27, -5.54, -6.2, -6.45, -7.1, -7.35, -7.59, -8.22, -8.45, -9.07, -9.28, -9.49, -10.09, -10.28, -10.47, -11.05, -11.22, -11.38, -11.54, -12.08, -12.22, -12.35, -12.59, -13.1, -13.19, -13.37}, {-13.44, -13.5, -13.56, -14.01, -14.05, -14.09, -14.11, -14.13, -14.14, -14.15, -14.14, -14.13, -14.11, -14.08, -14.05, -14.01, -13.56, -13.51, -13.44, -13.38, -13.3, -13.22, -13.13, -13.04, -12.54, -12.43, -12.32, -12.21, -12.08, 0, 0}, {-11.56, -11.43, -11.29, -11.15, -11.01, -10.47, -10.32, -10.16, -10.01, -9.45, -9.28, -9.12, -8.55, -8.38, -8.21, -8.04, -7.46, -7.29, -7.11, -6.53, -6.35, -6.17, -5.58, -5.4, -5.22, -5.04, -4.45, -4.27, -4.09, -3.51, -3.33}, {-3.16, -2.58, -2.41, -2.24, -2.07, -1.5, -1.33, -1.17, -1.01, -0.46, -0.3, -0.16, -0.01, 0.13, 0.27, 0.41, 0.54, 1.06, 1.19, 1.31, 1.42, 1.53, 2.04, 2.14, 2.23, 2.33, 2.41, 2.49, 2.57, 3.04, 0}, {3.1, 3.16, 3.21, 3.26, 3.3, 3.37, 3.36, 3.39, 3.4, 3.42, 3.42, 3.42, 3.42, 3.41, 3.39, 3.37, 3.34, 3.31, 3.27, 3.23, 3.18, 3.13, 3.07, 3.01, 2.54, 2.47, 2.39, 2.31, 2.22, 2.13, 2.04}, {1.54, 1.44, 1.34, 1.23, 1.12, 1, 0.48, 0.36, 0.24, 0.12, -0.01, -0.14, -0.39, -0.52, -1.05, -1.18, -1.31, -1.45, -1.57, -2.1, -2.23, -2.36, -2.48, -3.01, -3.13, -3.25, -3.37, -3.49, -4, -4.11, 0}, {-4.22, -4.33, -4.43, -4.53, -5.02, -5.11, -5.2, -5.28, -5.36, -5.43, -5.5, -5.56, -6.02, -6.08, -6.12, -6.16, -6.2, -6.23, -6.25, -6.27, -6.29, -6.29, -6.29, -6.29, -6.28, -6.26, -6.24, -6.21, -6.17, -6.13, -6.08}, {-6.03, -5.57, -5.51, -5.44, -5.36, -5.28, -5.19, -5.1, -5, -4.5, -4.39, -4.27, -4.15, -4.02, -3.49, -3.36, -3.21, -3.07, -2.51, -2.36, -2.2, -2.03, -1.47, -1.29, -1.12, -0.54, -0.35, -0.17, 0.02, 0.21, 0.41}, {1, 1.2, 1.4, 2.01, 2.21, 2.42, 3.03, 3.03, 3.24, 3.45, 4.06, 4.27, 4.48, 5.1, 5.31, 5.53, 6.14, 6.35, 6.57, 7.18, 7.39, 8, 8.21, 8.42, 9.02, 9.22, 9.42, 10.02, 10.21, 10.4, 0}, {10.59, 11.18, 11.36, 11.36, 11.53, 12.11, 12.28, 12.44, 13, 13.16, 13.16, 13.31, 13.45, 13.59, 14.13, 14.26, 14.38, 14.5, 15.01, 15.12, 15.21, 15.31, 15.4, 15.48, 15.55, 16.01, 16.07, 16.12, 16.16, 16.2, 16.22}, {16.24, 16.25, 16.25, 16.24, 16.23, 16.21, 16.17, 16.13, 16.09, 16.03, 15.56, 15.49, 15.41, 15.32, 15.22, 15.11, 15, 14.47, 14.34, 14.2, 14.06, 13.5, 13.34, 13.17, 12.59, 12.4, 12.21, 12.01, 11.4, 11.18, 0}, {10.56, 10.33, 10.09, 9.45, 9.21, 8.55, 8.29, 8.03, 7.36, 7.09, 6.42, 6.14, 5.46, 5.17, 4.48, 4.19, 3.5, 3.21, 2.51, 2.22, 1.52, 1.22, 0.52, 0.23, -0.07, -0.37, -1.06, -1.36, -2.05, -2.34, -3.03}};

    Calendar getTrueSunTime(Calendar calendar) {
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        double temp = TRUE_SUN_TIME[month][day - 1];
        // The text before the point is read as minutes and the two digits after it as seconds, so
        // -13.44 gives 13 and 44, -6.2 gives 6 and 20, and -3.09 gives 3 and 9. A 0 entry adds
        // nothing.
        String temp_minute = String.valueOf(temp).split("\\.")[0].replace("-",
                "");
        // Locale.ROOT keeps the decimal separator a point on any device locale, so the split finds
        // the seconds, and %.2f restores a dropped trailing zero.
        String temp_second = String.format(Locale.ROOT, "%.2f", temp).split("\\.")[1];
        if ($.util.strIsNullOrEmpty(temp_second)) {
            temp_second = "0";
        }
        // The minute text lost its minus sign above, so both parts take the sign of temp here. For
        // example, -0.46 gives minute 0 and second 46, which subtracts 46 seconds. A 0 entry falls
        // to the else branch, where -00 and -0 both parse to 0.
        if (temp > 0) {
            calendar.add(Calendar.SECOND, Integer.parseInt(temp_second));
            calendar.add(Calendar.MINUTE, Integer.parseInt(temp_minute));
        } else {
            calendar.add(Calendar.SECOND, Integer.parseInt("-" + temp_second));
            calendar.add(Calendar.MINUTE, Integer.parseInt("-" + temp_minute));
        }
        return calendar;
    }
}
