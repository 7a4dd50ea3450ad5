/*
 * Adds no fields; it only hands the SNManager to BaseModel.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;

public class DataVersionModel extends BaseModel {
    public DataVersionModel(SNManager manager) {
        super(manager);
    }
}
