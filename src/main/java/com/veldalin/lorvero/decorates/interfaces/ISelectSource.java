package com.veldalin.lorvero.decorates.interfaces;

import com.veldalin.lorvero.decorates.SelectItem;
import com.veldalin.lorvero.decorates.listeners.OnSourceSelectedListener;

import java.util.ArrayList;

public interface ISelectSource
{	
	/**
	 * Shows the given items for this type; the pick is reported through setOnSelected.
	 */
	void show(int type, ArrayList<SelectItem> arryList);
	void setOnSelected(OnSourceSelectedListener onSelected);
}
