/*
 * Declares get, set and remove operations for app-wide values: a device guid, the current
 * UserModel, an open date string, several boolean flags, a list of names and a NameOptionModel.
 */
package com.veldalin.lorvero.managers.app.interfaces;

import com.veldalin.lorvero.models.NameOptionModel;
import com.veldalin.lorvero.models.UserModel;

import java.util.ArrayList;
import java.util.jar.Attributes;

public interface IAppPropManager {
    String getAppDeviceGuid();

    void setAppDeviceGuid(String appDeviceGuid);

    void removeAppDeviceGuid();

    UserModel getCurrentUser();

    void setCurrentUser(UserModel currentUser);

    void removeCurrentUser();

    /**
     * The open date is passed as a String, so implementers and callers must agree on its format.
     */
    String getOpenAppDate();

    void setOpenAppDate(String openAppDate);

    void removeOpenAppDate();

    boolean getNeedCommunityRemind();

    void setNeedCommunityRemind(boolean isNeed);

    void removeNeedCommunityRemind();

    boolean getAlreadyOpenApp();

    void setAlreadyOpenApp(boolean alreadyOpenApp);

    void removeAlreadyOpenApp();


    boolean getAlreadyGoAppStoreRating();

    void setAlreadyGoAppStoreRating(boolean alreadyAppStoreRating);

    void removeAlreadyGoAppStoreRating();

    boolean getAlreadyLoadRegionData();

    void setAlreadyLoadRegionData(boolean alreadyLoadRegionData);

    void removeAlreadyLoadRegionData();

    /**
     * Completion is tracked per activity tag string rather than as a single flag, and this pair
     * has no remove method.
     */
    boolean isActivityComplete(String activityTagName);

    void setIsActivityComplete(String activityTagName, boolean isComplete);

    /**
     * The remind flag is kept separately for each type.
     */
    boolean getNeedNameRemind(int type);

    void setNeedNameRemind(int type, boolean isNeed);

    void removeNeedNameRemind(int type);

    ArrayList<Attributes.Name> getMyNames();

    void setMyNames(ArrayList<Attributes.Name> myNames);

    void removeMyNames();

    NameOptionModel getNameOption();

    void setNameOption(NameOptionModel option);

    void removeNameOption();
}
