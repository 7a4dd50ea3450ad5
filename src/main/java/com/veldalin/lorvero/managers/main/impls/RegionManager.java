/*
 * Imports region hierarchies, countries holding provinces holding cities, from two JSON sources
 * into two GreenDAO region databases. Lookups by id and by parent id run against a third, current
 * database whose name comes from the app manager. Database handles and DAOs are static and shared
 * across instances, and the constructor reopens any handle that is missing or cleared. Imported
 * rows are linked through pid: countries get 0, provinces get their country's inserted id, and
 * cities get their province's id.
 */
package com.veldalin.lorvero.managers.main.impls;

import com.veldalin.lorvero.cores.GreenDaoUtility;
import com.veldalin.lorvero.cores.configs.RegionConfig;
import com.veldalin.lorvero.greendao.generator.Region;
import com.veldalin.lorvero.greendao.generator.RegionDao;
import com.veldalin.lorvero.greendao.mapping.RegionMapping;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.veldalin.lorvero.managers.main.interfaces.IRegionManager;
import com.veldalin.lorvero.models.RegionModel;
import com.sn.main.SNManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionManager extends BaseManager implements IRegionManager {
    /*
    Name	名称(中文或繁体)
    EName	名称(英文)
    Lat	纬度
    Lng	经度

    Country	国家列表(包含省份)
    City   城市列表
    Province   省份列表(包含城市)
     */

    private static final String JSON_OBJECT_KEY_COUNTRY = "Country";
    private static final String JSON_OBJECT_KEY_NAME = "Name";
    private static final String JSON_OBJECT_KEY_ENAME = "EName";
    private static final String JSON_OBJECT_KEY_LATITUDE = "Lat";
    private static final String JSON_OBJECT_KEY_LONGITUDE = "Lng";
    private static final String JSON_OBJECT_KEY_PROVINCE = "Province";
    private static final String JSON_OBJECT_KEY_CITY = "City";

    /**
     * Each handle is shared across instances and replaced only when it is null or reports itself
     * cleared.
     */
    static GreenDaoUtility greenDaoUtility;
    static GreenDaoUtility greenDaoUtilityTw;
    static GreenDaoUtility greenDaoUtilityCurrent;

    IAppManager appManager;
    static RegionDao regionDao;
    static RegionDao regionTwDao;
    static RegionDao currentRegionDao;

    public RegionManager(SNManager $) {
        super($);
        appManager = ManagerFactory.instance($).createAppManager();
        // The database handles are shared statics. They are reopened when missing or after
        // clear(), which importData calls on the handle it imported into.
        if (greenDaoUtility == null || greenDaoUtility.isClear())
            greenDaoUtility = GreenDaoUtility.instance($, "DATA_BASE_NAME_REGION");
        if (greenDaoUtilityTw == null || greenDaoUtilityTw.isClear())
            greenDaoUtilityTw = GreenDaoUtility.instance($, "DATA_BASE_NAME_REGION_TW");
        if (greenDaoUtilityCurrent == null || greenDaoUtilityCurrent.isClear())
            greenDaoUtilityCurrent = GreenDaoUtility.instance($, appManager.getRegionDatabaseName());
        // The DAOs are fetched again on every construction, so they always belong to the sessions
        // of the handles currently held.
        regionDao = greenDaoUtility.getDaoSession().getRegionDao();
        regionTwDao = greenDaoUtilityTw.getDaoSession().getRegionDao();
        currentRegionDao = greenDaoUtilityCurrent.getDaoSession().getRegionDao();
    }

    /**
     * Replaces the contents of both import databases. The handle behind each one is cleared once
     * its import finishes, and the next construction reopens it.
     */
    @Override
    public void importData() {
        String cnJson = appManager.readCNRegionSource();
        importData(cnJson, regionDao);
        String twJson = appManager.readTWRegionSource();
        importData(twJson, regionTwDao);
    }

    /**
     * Returns the rows whose pid equals id, so 0 gives the countries. Any exception during the
     * query or mapping yields an empty list.
     */
    @Override
    public ArrayList<RegionModel> getChildren(int id) {
        ArrayList<RegionModel> list;
        try {
            list = (ArrayList<RegionModel>) RegionMapping.toModels($,
                    currentRegionDao.queryBuilder().where(RegionDao.Properties.Pid.eq(id)).list());
        } catch (Exception ex) {
            list = new ArrayList<>();
        }
        return list;
    }

    void importData(String json, RegionDao dao) {
        try {
            // Deletes existing rows first so a repeated import does not duplicate regions. Rows
            // inserted before a later exception stay in the table.
            dao.deleteAll();

            JSONObject jsonObject = $.util.jsonParse(json);
            JSONArray contryJsonArray = jsonObject.getJSONArray(JSON_OBJECT_KEY_COUNTRY);
            for (int ci = 0; ci < contryJsonArray.length(); ci++) {
                JSONObject contryJsonObject = contryJsonArray.getJSONObject(ci);
                // Top-level rows get pid 0. If a country fails to insert, its provinces and cities
                // are skipped.
                int contryId = insert(dao, contryJsonObject, 0);
                if (contryId != -1) {
                    JSONArray provinceJsonArray = contryJsonObject.getJSONArray(JSON_OBJECT_KEY_PROVINCE);
                    for (int pi = 0; pi < provinceJsonArray.length(); pi++) {
                        JSONObject provinceJsonObject = provinceJsonArray.getJSONObject(pi);
                        int provinceId = insert(dao, provinceJsonObject, contryId);
                        if (provinceId != -1) {
                            JSONArray cityJsonArray = provinceJsonObject.getJSONArray(JSON_OBJECT_KEY_CITY);
                            for (int cyi = 0; cyi < cityJsonArray.length(); cyi++) {
                                JSONObject cityJsonObject = cityJsonArray.getJSONObject(cyi);
                                int result = insert(dao, cityJsonObject, provinceId);
                                $.util.logInfo(RegionManager.class, "importData insert result=" + result);
                            }
                        } else {
                            $.util.logInfo(RegionManager.class, "insert province fail");
                        }
                    }
                } else {
                    $.util.logInfo(RegionManager.class, "insert contry fail");
                }
            }
        } catch (Exception ex) {
            // A parse error stops the rest of the import and is only logged, not rethrown.
            $.util.logInfo(RegionManager.class, "importData fail:" + ex.getMessage());
        } finally {
            // Clears the handle behind the dao that was passed in.
            (dao == regionTwDao ? greenDaoUtilityTw : greenDaoUtility).clear();
        }
    }

    /**
     * Returns the new row's key narrowed to int, or -1 if any step throws. A missing latitude or
     * longitude falls back to RegionConfig defaults, while a missing name or English name is left
     * unset.
     */
    int insert(RegionDao dao, JSONObject jsonObject, int pid) {
        int i = -1;
        try {
            Region region = new Region();
            region.setPid(pid);
            if ($.util.jsonNotIsNullOrNoHas(jsonObject, JSON_OBJECT_KEY_NAME))
                region.setName(jsonObject.getString(JSON_OBJECT_KEY_NAME));
            if ($.util.jsonNotIsNullOrNoHas(jsonObject, JSON_OBJECT_KEY_ENAME))
                region.setEname(jsonObject.getString(JSON_OBJECT_KEY_ENAME));
            if ($.util.jsonNotIsNullOrNoHas(jsonObject, JSON_OBJECT_KEY_LATITUDE))
                region.setLatitude(jsonObject.getDouble(JSON_OBJECT_KEY_LATITUDE));
            else
                region.setLatitude(RegionConfig.DEFAULT_LATITUDE);
            if ($.util.jsonNotIsNullOrNoHas(jsonObject, JSON_OBJECT_KEY_LONGITUDE))
                region.setLongitude(jsonObject.getDouble(JSON_OBJECT_KEY_LONGITUDE));
            else
                region.setLongitude(RegionConfig.DEFAULT_LONGITUDE);
            i = (int) dao.insert(region);
        } catch (Exception ex) {

        }
        return i;
    }

    /**
     * Returns null when no row has this id or when the query throws for any reason.
     */
    @Override
    public RegionModel getById(int id) {
        RegionModel model = null;
        try {
            Region region = currentRegionDao.queryBuilder().where(RegionDao.Properties.Id.eq(id))
                    .unique();
            if (region != null)
                model = RegionMapping.toModel($, region);
        } catch (Exception ex) {
        }
        return model;
    }
}
