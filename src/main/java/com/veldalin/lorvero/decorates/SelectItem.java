package com.veldalin.lorvero.decorates;

/**
 * One choice of a picker: the text shown, its value, and whether it is selected.
 */
public class SelectItem {
    String text;
    String value;
    boolean selected;

    public SelectItem(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public int getValueInt() {
        return Integer.parseInt(value);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
