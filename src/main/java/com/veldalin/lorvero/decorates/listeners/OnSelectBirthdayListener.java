/*
 * Receives a chosen birthday as a Calendar plus a lunar-calendar flag.
 */
package com.veldalin.lorvero.decorates.listeners;

import java.util.Calendar;

public interface OnSelectBirthdayListener
{
	void onSelectBirthday(Calendar calendar, boolean isLunar);
}
