/*
 * Adds no fields; it only hands the SNManager to BaseModel.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;

public class UserModel extends BaseModel {
    public UserModel(SNManager manager) {
        super(manager);
    }
}
