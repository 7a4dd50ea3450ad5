/*
 * Holds a region's id, parent id, name, ename and coordinates, filled through the setters. No
 * field carries ApiMapping or BodyMapping, so BaseModel's fromJson and toBody pass over all of
 * them.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;

/**
 * A country, province or city; pid is the id of the region it belongs to (0 for a country).
 */
public class RegionModel extends BaseModel {
    /**
     * Ids are kept as text; getIntId converts on each call.
     */
    String id;
    String pid;
    String name;
    String ename;
    double latitude;
    double longitude;

    public RegionModel(SNManager manager) {
        super(manager);
    }

    public String getId() {
        return id;
    }

    public int getIntId() {
        // For example, "12" gives 12, while a null or non-numeric id throws NumberFormatException.
        return Integer.parseInt(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
