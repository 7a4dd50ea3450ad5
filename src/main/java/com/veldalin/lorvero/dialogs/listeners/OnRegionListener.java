/*
 * Callback that receives a picked region as country, province and city models.
 */
package com.veldalin.lorvero.dialogs.listeners;

import com.veldalin.lorvero.models.RegionModel;

public interface OnRegionListener {
    public void onClick(RegionModel country,RegionModel province,RegionModel city);
}
