/*
 * Callback that receives a picked date-time as a Calendar, plus the isLunar flag.
 */
package com.veldalin.lorvero.dialogs.listeners;

import java.util.Calendar;

public interface OnBirthDateTimeListener {
    public void onClick(Calendar c,boolean isLunar);
}
