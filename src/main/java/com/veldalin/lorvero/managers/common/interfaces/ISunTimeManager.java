package com.veldalin.lorvero.managers.common.interfaces;

import java.util.Calendar;

/**
 * Both methods derive a Calendar from the given date and longitude.
 */
public interface ISunTimeManager {
    Calendar getSunTime(Calendar d, double longitude);
    Calendar getAreaAvgTime(Calendar d, double longitude);
}
