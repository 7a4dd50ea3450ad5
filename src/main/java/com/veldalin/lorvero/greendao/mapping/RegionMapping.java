package com.veldalin.lorvero.greendao.mapping;

import com.veldalin.lorvero.greendao.generator.Region;
import com.veldalin.lorvero.models.RegionModel;
import com.sn.main.SNManager;

import java.util.ArrayList;
import java.util.List;

public class RegionMapping {
    /**
     * Id and pid are stored as strings. A null id or pid throws NullPointerException.
     */
    public static RegionModel toModel(SNManager $, Region i){
        RegionModel model = new RegionModel($);
        model.setId(i.getId().toString());
        model.setName(i.getName());
        model.setEname(i.getEname());
        model.setLatitude(i.getLatitude());
        model.setLongitude(i.getLongitude());
        model.setPid(i.getPid().toString());
        return model;
    }

    /**
     * Builds one model per entity, in input order. An empty list gives an empty list.
     */
    public static List<RegionModel> toModels(SNManager $, List<Region> list){
        List<RegionModel> models = new ArrayList<>();
        for(Region i : list){
            models.add(toModel($,i));
        }
        return models;
    }
}
