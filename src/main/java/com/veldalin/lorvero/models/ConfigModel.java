/*
 * Holds the fetched app settings: a flag for showing ads and a list of TuiJianModel entries. It
 * has plain getters and setters and passes its SNManager to BaseModel.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;

import java.util.List;

public class ConfigModel extends BaseModel {

    public ConfigModel(SNManager manager) {
        super(manager);
    }

    boolean isShowAD;

    public boolean isShowAD() {
        return isShowAD;
    }

    public void setIsShowAD(boolean isShowAD) {
        this.isShowAD = isShowAD;
    }

    /**
     * Stored as given, and stays null until setTuijian is called.
     */
    List<TuiJianModel> tuijian;

    public List<TuiJianModel> getTuijian() {
        return tuijian;
    }

    public void setTuijian(List<TuiJianModel> tuijian) {
        this.tuijian = tuijian;
    }
}
