/*
 * Two callbacks, onLoad and onLoadFinish, for reporting a content load's progress.
 */
package com.veldalin.lorvero.decorates.listeners;

public interface DetailConentListener
{
	void onLoad();
	void onLoadFinish();
}
