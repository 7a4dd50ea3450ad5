/*
 * Holds one tab's type, title and selection state, with plain getters and setters. No field
 * carries ApiMapping or BodyMapping, so BaseModel's fromJson and toBody pass over all of them.
 */
package com.veldalin.lorvero.models;

import com.sn.main.SNManager;

/**
 * One tab of the name detail page. Tabs are selectable unless told otherwise.
 */
public class NameDetailTabModel extends BaseModel {
    int type;
    String title;
    boolean selected;
    /**
     * A new tab therefore starts unselected but selectable.
     */
    boolean allowSelected = true;

    public NameDetailTabModel(SNManager manager) {
        super(manager);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isAllowSelected() {
        return allowSelected;
    }

    public void setAllowSelected(boolean allowSelected) {
        this.allowSelected = allowSelected;
    }
}
