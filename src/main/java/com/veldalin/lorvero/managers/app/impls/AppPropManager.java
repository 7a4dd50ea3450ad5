/*
 * Stores app settings as named properties in the SNManager's store, each setting with a remove,
 * set and get method. The remove methods check propExist first, so only an existing key is
 * removed. The get methods fall back to a fixed default when the key is absent: an empty string
 * for the device guid and open-app date, true for the two remind flags, false for the other flags.
 * getCurrentUser, getNameOption and getMyNames return whatever prop gives for a missing key. Every
 * key passes through getKey, which returns the literal name.
 */
package com.veldalin.lorvero.managers.app.impls;

import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.app.interfaces.IAppPropManager;
import com.veldalin.lorvero.models.NameOptionModel;
import com.veldalin.lorvero.models.UserModel;
import com.sn.main.SNManager;

import java.util.ArrayList;
import java.util.jar.Attributes;

public class AppPropManager extends BaseManager implements IAppPropManager {

    public AppPropManager(SNManager _$) {
        super(_$);
    }

    @Override
    public void removeAppDeviceGuid() {
        // Device guid uses bindUser false, so no current-user read happens for this key.
        String key = getKey("APP_PROP_APP_DEVICE_GUID", false);
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setAppDeviceGuid(String value) {
        // Overwrites any stored guid without checking whether one exists.
        $.prop(getKey("APP_PROP_APP_DEVICE_GUID", false), value);
    }

    @Override
    public String getAppDeviceGuid() {
        String key = getKey("APP_PROP_APP_DEVICE_GUID", false);
        return $.propExist(key) ? $.prop(String.class, key) : "";
    }


    @Override
    public void removeNeedCommunityRemind() {
        String key = getKey("APP_PROP_COMMUNITY_REMIND");
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setNeedCommunityRemind(boolean value) {
        $.prop(getKey("APP_PROP_COMMUNITY_REMIND"), value);
    }

    @Override
    public boolean getNeedCommunityRemind() {
        String key = getKey("APP_PROP_COMMUNITY_REMIND");
        // A missing key reads as true, so the flag is on until it is set false.
        return $.propExist(key) ? $.prop(boolean.class, key) : true;
    }

    @Override
    public void removeOpenAppDate() {
        String key = getKey("APP_PROP_NAME_OPEN_APP_DATE");
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }
    @Override
    public void setOpenAppDate(String now) {
        // Stores the string as given; getOpenAppDate returns it unparsed, in whatever format the
        // caller used.
        $.prop(getKey("APP_PROP_NAME_OPEN_APP_DATE"), now);
    }
    @Override
    public String getOpenAppDate() {
        String key = getKey("APP_PROP_NAME_OPEN_APP_DATE");
        return $.propExist(key) ? $.prop(String.class, key) : "";
    }
    @Override
    public void removeNeedNameRemind(int type) {
        // There is one key per type: type 2 gives APP_PROP_NAME_REMIND_2, so each type is set and
        // cleared on its own.
        String key = getKey("APP_PROP_NAME_REMIND" + "_" + type);
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setNeedNameRemind(int type, boolean value) {
        $.prop(getKey("APP_PROP_NAME_REMIND" + "_" + type), value);
    }

    @Override
    public boolean getNeedNameRemind(int type) {
        String key = getKey("APP_PROP_NAME_REMIND" + "_" + type);
        // An unset type defaults to true, like the community remind flag.
        return $.propExist(key) ? $.prop(boolean.class, key) : true;
    }

    @Override
    public void removeCurrentUser() {
        String key = getKey("APP_PROP_CURRENT_USER", false);
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setCurrentUser(UserModel user) {
        $.prop(getKey("APP_PROP_CURRENT_USER", false), user);
    }

    @Override
    public UserModel getCurrentUser() {
        // This must keep bindUser false. getKey with true calls getCurrentUser, so using it here
        // would recurse without end.
        return $.prop(UserModel.class, getKey("APP_PROP_CURRENT_USER", false));
    }

    @Override
    public void removeAlreadyLoadRegionData() {
        String key = getKey("APP_PROP_ALREADY_LOAD_REGION_DATA", false);
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setAlreadyLoadRegionData(boolean value) {
        String key = getKey("APP_PROP_ALREADY_LOAD_REGION_DATA", false);
        $.prop(key, value);
    }

    @Override
    public boolean getAlreadyLoadRegionData() {
        String key = getKey("APP_PROP_ALREADY_LOAD_REGION_DATA", false);
        // False whenever the key was never set or has been removed, so region data counts as not
        // loaded.
        return $.propExist(key) ? $.prop(boolean.class, key) : false;
    }

    @Override
    public void removeAlreadyOpenApp() {
        String key = getKey("APP_PROP_ALREADY_OPEN_APP", false);
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setAlreadyOpenApp(boolean value) {
        String key = getKey("APP_PROP_ALREADY_OPEN_APP", false);
        $.prop(key, value);
    }

    @Override
    public boolean getAlreadyOpenApp() {
        String key = getKey("APP_PROP_ALREADY_OPEN_APP", false);
        return $.propExist(key) ? $.prop(boolean.class, key) : false;
    }

    @Override
    public void removeNameOption() {
        String key = getKey("APP_PROP_NAME_OPTION");
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setNameOption(NameOptionModel option) {
        // getNameOption has no default of its own and returns whatever prop yields for an absent
        // key.
        $.prop(getKey("APP_PROP_NAME_OPTION"), option);
    }

    @Override
    public NameOptionModel getNameOption() {
        return $.prop(NameOptionModel.class, getKey("APP_PROP_NAME_OPTION"));
    }

    /**
     * Returns k as given in both branches. With bindUser true it first calls getCurrentUser, which
     * reads the APP_PROP_CURRENT_USER property.
     */
    private String getKey(String k, boolean bindUser) {
        if (bindUser) {
            getCurrentUser();
        }
        return k;
    }

    /**
     * The default form, used by the per-user settings, with bindUser true.
     */
    private String getKey(String k) {
        return getKey(k, true);
    }

    @Override
    public void removeMyNames() {
        String key = getKey("APP_PROP_NAME_COLLECT");
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setMyNames(ArrayList<Attributes.Name> list) {
        $.prop(getKey("APP_PROP_NAME_COLLECT"), list);
    }

    @Override
    public ArrayList<Attributes.Name> getMyNames() {
        // The Class passed is the raw ArrayList class taken from an empty instance, because
        // generic types are erased at runtime. The element type is not checked here.
        return $.prop(new ArrayList<Attributes.Name>().getClass(), getKey("APP_PROP_NAME_COLLECT"));
    }

    @Override
    public void removeAlreadyGoAppStoreRating() {
        String key = getKey("APP_PROP_ALREADY_GOAPPSTORERATING");
        if ($.propExist(key)) {
            $.removeProp(key);
        }
    }

    @Override
    public void setAlreadyGoAppStoreRating(boolean isAlready) {
        String key = getKey("APP_PROP_ALREADY_GOAPPSTORERATING");
        $.prop(key, isAlready);
    }

    @Override
    public boolean getAlreadyGoAppStoreRating() {
        String key = getKey("APP_PROP_ALREADY_GOAPPSTORERATING");
        return $.propExist(key) ? $.prop(boolean.class, key) : false;
    }

    @Override
    public void setIsActivityComplete(String query ,boolean isComplete) {
        // Extends the rating key with a suffix: query "intro" gives
        // APP_PROP_ALREADY_GOAPPSTORERATING_intro. Each query then gets its own flag beside the
        // plain rating flag.
        String key = getKey("APP_PROP_ALREADY_GOAPPSTORERATING") + "_" + query;
        $.prop(key,isComplete);
    }

    @Override
    public boolean isActivityComplete(String query) {
        String key = getKey("APP_PROP_ALREADY_GOAPPSTORERATING") + "_" + query;
        // An absent key means false, so an activity counts as incomplete until it is set.
        return $.propExist(key) ? $.prop(boolean.class,key) : false;
    }
}
