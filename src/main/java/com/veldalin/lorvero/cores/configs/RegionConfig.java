/*
 * Default coordinates in decimal degrees; NameOptionConfig.LONGITUDE_DEFAULT repeats this
 * longitude.
 */
package com.veldalin.lorvero.cores.configs;

public class RegionConfig {

    public final static double DEFAULT_LATITUDE = 39.904211; //北京纬度
    public final static double DEFAULT_LONGITUDE = 116.407395; //北京经度
}
