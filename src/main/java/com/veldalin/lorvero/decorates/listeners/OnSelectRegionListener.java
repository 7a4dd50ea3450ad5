/*
 * A single callback that hands a RegionGroupModel to its implementer.
 */
package com.veldalin.lorvero.decorates.listeners;

import com.veldalin.lorvero.models.RegionGroupModel;

public interface OnSelectRegionListener
{
	void onSelect(RegionGroupModel region);
}
