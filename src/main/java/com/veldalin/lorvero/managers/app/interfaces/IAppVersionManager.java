/*
 * Declares one version check that takes a DataVersionModel and returns an int result.
 */
package com.veldalin.lorvero.managers.app.interfaces;

import com.veldalin.lorvero.models.DataVersionModel;

public interface IAppVersionManager {
    int isAppNewVersion(DataVersionModel curVersionModel);
}
