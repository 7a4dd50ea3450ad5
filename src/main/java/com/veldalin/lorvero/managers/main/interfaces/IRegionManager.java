/*
 * Declares region import and lookups of one region by id or of the regions under an id.
 */
package com.veldalin.lorvero.managers.main.interfaces;

import com.veldalin.lorvero.models.RegionModel;

import java.util.ArrayList;

public interface IRegionManager {

    void importData();

    ArrayList<RegionModel> getChildren(int id);

    RegionModel getById(int id);
}
