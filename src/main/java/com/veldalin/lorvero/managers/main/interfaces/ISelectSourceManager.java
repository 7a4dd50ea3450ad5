/*
 * Declares the selection-list contract. It builds the word-count and gender lists with a chosen
 * default selection, filters the selected items, and finds an item by string or int value. It also
 * joins texts or values with commas, falling back to a default for empty input. unlimited maps an
 * empty joined value to a fixed placeholder text.
 */
package com.veldalin.lorvero.managers.main.interfaces;

import com.veldalin.lorvero.decorates.SelectItem;

import java.util.ArrayList;

public interface ISelectSourceManager {

    /**
     * 取所有被选中的数据源
     *
     * @param sources 目标数据源
     * @return 所有被选中的数据源
     */
    ArrayList<SelectItem> getSelectedSource(ArrayList<SelectItem> sources);

    ArrayList<SelectItem> getWordCountSource();

    /**
     * 获取字数数据源
     *
     * @param defaultValue 默认被选中字数数值, 可以是单数字(selIndex),
     *                     也可是多数字, 如:"1,2"
     * @return 字数数据源
     */
    ArrayList<SelectItem> getWordCountSource(String defaultValue);

    SelectItem getWordCountItemByValue(int val);

    ArrayList<SelectItem> getSexSource();

    /**
     * @param defaultValue 默认被选中的性别数值, 可以是单数字(0, 1),
     *                     也可是多数字, 如:"0,1"
     * @return 性别数据源
     */
    ArrayList<SelectItem> getSexSource(String defaultValue);

    SelectItem getSexItemByValue(int val);

    /**
     * The string and int overloads allow lookup by either the raw value or its integer form.
     */
    SelectItem getItemByValue(ArrayList<SelectItem> sources, String val);

    SelectItem getItemByValue(ArrayList<SelectItem> sources, int val);

    String textToString(ArrayList<SelectItem> sources, String defaultValue);

    String textToString(ArrayList<SelectItem> sources);

    String valueToString(ArrayList<SelectItem> sources);

    String valueToString(ArrayList<SelectItem> sources, String defaultValue);

    String unlimited(String val);

}
