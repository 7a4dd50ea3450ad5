/*
 * Groups a country, province and city region and reports the most specific one. toString checks
 * country, then province, then city, so each later non-empty name overwrites the earlier one. The
 * latitude and longitude getters take the first non-null level from the city upward, and fall back
 * to RegionConfig defaults when all three are null.
 */
package com.veldalin.lorvero.models;

import com.veldalin.lorvero.cores.configs.RegionConfig;
import com.sn.core.SNUtility;
import com.sn.main.SNManager;

public class RegionGroupModel extends BaseModel {
    RegionModel contry;
    RegionModel province;
    RegionModel city;

    public RegionGroupModel(SNManager manager) {
        super(manager);
    }

    public RegionGroupModel(SNManager manager, RegionModel contry, RegionModel province, RegionModel city) {
        super(manager);
        this.contry = contry;
        this.province = province;
        this.city = city;
    }

    public RegionModel getContry() {
        return contry;
    }

    public void setContry(RegionModel contry) {
        this.contry = contry;
    }

    public RegionModel getProvince() {
        return province;
    }

    public void setProvince(RegionModel province) {
        this.province = province;
    }

    public RegionModel getCity() {
        return city;
    }

    public void setCity(RegionModel city) {
        this.city = city;
    }

    @Override
    public String toString() {
        String r = "";
        // With country "C", province "P" and a city whose name is empty, the result is "P"; with
        // all three absent it is the empty string.
        if (contry != null && SNUtility.instance().strIsNotNullOrEmpty(contry.getName())) {
            r = contry.getName();
        }
        if (province != null && SNUtility.instance().strIsNotNullOrEmpty(province.getName())) {
            r = province.getName();
        }
        if (city != null && SNUtility.instance().strIsNotNullOrEmpty(city.getName())) {
            r = city.getName();
        }
        return r;
    }

    public double getLatitude() {
        // The choice rests on null checks alone, so a city object with no name still supplies the
        // coordinates even though toString shows the province.
        return city != null ? city.getLatitude()
                : province != null ? province.getLatitude()
                : contry != null ? contry.getLatitude()
                : RegionConfig.DEFAULT_LATITUDE;
    }

    public double getLongitude() {
        return city != null ? city.getLongitude()
                : province != null ? province.getLongitude()
                : contry != null ? contry.getLongitude()
                : RegionConfig.DEFAULT_LONGITUDE;
    }
}
