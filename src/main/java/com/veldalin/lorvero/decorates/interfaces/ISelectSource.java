package com.veldalin.lorvero.decorates.interfaces;

import com.veldalin.lorvero.decorates.SelectItem;
import com.veldalin.lorvero.decorates.listeners.OnSourceSelectedListener;

import java.util.ArrayList;

public interface ISelectSource
{	
	/**
	 * Shows the given items for this action; the pick is reported through setOnSelected.
	 */
	void show(int action, ArrayList<SelectItem> source);
	void setOnSelected(OnSourceSelectedListener onSelected);
}
