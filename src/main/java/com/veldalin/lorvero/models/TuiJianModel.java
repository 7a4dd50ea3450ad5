/*
 * Holds a recommended app's title, version, size, description, icon and download as text, with
 * getters and no setters. No field carries ApiMapping, so BaseModel.fromJson passes over all of
 * them.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;

/**
 * One recommended app of the remote config; the fields carry the config's JSON keys.
 */
public class TuiJianModel extends BaseModel {
    String title;
    String version;
    String size;
    String description;
    String icon;
    String download;

    public TuiJianModel(SNManager manager) {
        super(manager);
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public String getSize() {
        return size;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getDownload() {
        return download;
    }
}
