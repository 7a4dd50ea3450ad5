/*
 * Declares two operations that each take a Calendar and a longitude and return a Calendar.
 */
package com.veldalin.lorvero.managers.common.interfaces;

import java.util.Calendar;

public interface ISunTimeManager {
    Calendar getSunTime(Calendar calendar, double longitude);
    Calendar getAreaAvgTime(Calendar calendar, double longitude);
}
