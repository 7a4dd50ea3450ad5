package com.veldalin.lorvero.decorates.listeners;

import com.veldalin.lorvero.decorates.SelectItem;

public interface OnSourceSelectedListener
{
	/**
	 * The id and errorCode come with the item; check errorCode before using the item.
	 */
	void onSelected(int id, int errorCode, SelectItem item);
}
