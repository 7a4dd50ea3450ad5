package com.veldalin.lorvero.decorates.listeners;

import com.veldalin.lorvero.decorates.SelectItem;

public interface OnSourceSelectedListener
{
	/**
	 * The action and errorCode come with the item; check errorCode before using the item.
	 */
	void onSelected(int action, int errorCode, SelectItem item);
}
