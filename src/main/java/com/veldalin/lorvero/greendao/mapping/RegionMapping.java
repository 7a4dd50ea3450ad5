/*
 * Converts database Region rows into RegionModel objects tied to the given SNManager, either one
 * at a time or a whole list. Numeric ids become strings on the way.
 */
package com.veldalin.lorvero.greendao.mapping;

import com.veldalin.lorvero.greendao.generator.Region;
import com.veldalin.lorvero.models.RegionModel;
import com.sn.main.SNManager;

import java.util.ArrayList;
import java.util.List;

public class RegionMapping {
    public static RegionModel toModel(SNManager $, Region region){
        RegionModel model = new RegionModel($);
        // getId and getPid are dereferenced with toString, so a row with a null id or pid throws
        // NullPointerException.
        model.setId(region.getId().toString());
        model.setName(region.getName());
        model.setEname(region.getEname());
        model.setLatitude(region.getLatitude());
        model.setLongitude(region.getLongitude());
        model.setPid(region.getPid().toString());
        return model;
    }

    public static List<RegionModel> toModels(SNManager $, List<Region> list){
        // The output keeps the input order, and an empty input gives an empty list.
        List<RegionModel> models = new ArrayList<>();
        for(Region region : list){
            models.add(toModel($,region));
        }
        return models;
    }
}
