package com.veldalin.lorvero.decorates.interfaces;

import com.veldalin.lorvero.decorates.listeners.DetailConentListener;

/**
 * Contract for a view that loads content by type and reports progress to a listener.
 */
public interface IDetailContent
{
	void setDetailConentListener(DetailConentListener listener);
	void loadContent(int type);
}
