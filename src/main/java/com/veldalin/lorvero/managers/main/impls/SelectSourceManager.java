/*
 * Supplies the word-count and gender option lists for selection widgets, and turns selected items
 * into comma-joined text or values. Each list is built once from a string array resource and
 * NameOptionConfig values. It is kept in a static field shared by all instances, and the same
 * object is handed out each time. Every getXSource call re-applies the selection from its
 * defaultValue argument. The ByValue lookups read the current selection with getSelectedSource and
 * valueToString and pass it back in, so the selection is left as it was.
 */
package com.veldalin.lorvero.managers.main.impls;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.cores.configs.NameOptionConfig;
import com.veldalin.lorvero.decorates.SelectItem;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.main.interfaces.ISelectSourceManager;
import com.sn.main.SNManager;

import java.util.ArrayList;

public class SelectSourceManager extends BaseManager implements
        ISelectSourceManager {
    public SelectSourceManager(SNManager manager) {
        super(manager);
    }

    /**
     * 取所有被选中的数据源
     *
     * @param sources 目标数据源
     * @return 所有被选中的数据源
     */
    @Override
    public ArrayList<SelectItem> getSelectedSource(
            ArrayList<SelectItem> sources) {
        // A fresh list is returned even for null input, so callers can iterate without a null
        // check; the source list itself is not changed.
        ArrayList<SelectItem> r = new ArrayList<>();
        if (sources == null) {
            return r;
        }
        for (SelectItem si : sources) {

            if (si.isSelected()) {
                r.add(si);
            }
        }
        return r;
    }

    /**
     * Built on the first getWordCountSource call and never rebuilt; every caller gets this same
     * list object, so a selection made in one place shows up wherever it is held.
     */
    static ArrayList<SelectItem> wordCountSource;

    @Override
    public ArrayList<SelectItem> getWordCountSource() {
        return getWordCountSource(null);
    }

    /**
     * 获取字数数据源
     *
     * @param defaultValue 默认被选中字数数值, 可以是单数字(selIndex),
     *                     也可是多数字, 如:"1,2"
     * @return 字数数据源
     */
    @Override
    public ArrayList<SelectItem> getWordCountSource(String defaultValue) {
        if (wordCountSource == null) {
            wordCountSource = new ArrayList<SelectItem>();
            // The resource array needs at least two entries: index 0 labels the one-word value and
            // index 1 labels the two-word value.
            String[] strings = $.stringArrayResId(R.array.source_word_count);
            wordCountSource.add(new SelectItem(strings[0],
                    $.util.strParse(NameOptionConfig.WORD_COUNT_ONE)));
            wordCountSource.add(new SelectItem(strings[1],
                    $.util.strParse(NameOptionConfig.WORD_COUNT_TWO)));
        }
        // Runs on every call, cached or not, so the selection always follows this call's
        // defaultValue rather than an earlier one.
        setDefaultValue(wordCountSource, defaultValue);
        return wordCountSource;
    }

    /**
     * Returns null when no word-count item has that integer value.
     */
    @Override
    public SelectItem getWordCountItemByValue(int val) {
        // The list is passed its own selection, so a lookup keeps the selected items.
        return getItemByValue(getWordCountSource(valueToString(getSelectedSource(wordCountSource))), val);
    }

    /**
     * Cached and shared the same way as wordCountSource, with the female entry first and the male
     * entry second.
     */
    static ArrayList<SelectItem> genderSource;

    @Override
    public ArrayList<SelectItem> getSexSource() {
        return getSexSource(null);
    }

    /**
     * 获取性别数据源
     *
     * @param defaultValue 默认被选中的性别数值, 可以是单数字(0, 1), 也可是多数字, 如:"0,1"
     * @return 性别数据源
     */
    @Override
    public ArrayList<SelectItem> getSexSource(String defaultValue) {
        if (genderSource == null) {
            genderSource = new ArrayList<SelectItem>();
            String[] sexStr = $.stringArrayResId(R.array.source_sex);
            genderSource.add(new SelectItem(sexStr[0], $.util
                    .strParse(NameOptionConfig.GENDER_TYPE_FEMALE)));
            genderSource.add(new SelectItem(sexStr[1], $.util
                    .strParse(NameOptionConfig.GENDER_TYPE_MALE)));
        }
        setDefaultValue(genderSource, defaultValue);
        return genderSource;
    }

    /**
     * 加载性别信息, 根据值找
     */
    @Override
    public SelectItem getSexItemByValue(int val) {
        // The current selection is joined, for example to "0,1", and passed back as the default,
        // so the round trip keeps it; null comes back when no item has that value.
        return getItemByValue(getSexSource(valueToString(getSelectedSource(genderSource))), val);
    }

    /**
     * 按值查找
     *
     * @param sources source
     * @param val     值
     * @return 查找结果, 可能为NULL
     */
    @Override
    public SelectItem getItemByValue(ArrayList<SelectItem> sources, String val) {
        if (sources == null) {
            return null;
        }
        for (SelectItem si : sources) {
            // Matching is exact string equality, so "1" does not find an item whose value is " 1"
            // or "01".
            if (si.getValue().equals(val)) {
                return si;
            }
        }
        return null;
    }

    /**
     * 按值查找
     *
     * @param sources source
     * @param val     值
     * @return 查找结果, 可能为NULL
     */
    @Override
    public SelectItem getItemByValue(ArrayList<SelectItem> sources, int val) {
        if (sources == null) {
            return null;
        }
        for (SelectItem si : sources) {
            // Compares the integer form from getValueInt, and the first match in list order wins.
            if (si.getValueInt() == val) {
                return si;
            }
        }
        return null;
    }

    /**
     * 把所有Text转成String,一般用于详情页
     *
     * @param sources      被选中的数据源
     * @param defaultValue 默认值, 数据源为NULL或为空时的文本
     * @return 拼完的字, 形如: 1,1,2
     */
    @Override
    public String textToString(ArrayList<SelectItem> sources,
                               String defaultValue) {
        // A null default is treated as empty, and that default is what comes back for a null or
        // empty list.
        String defaultVal = defaultValue;
        if (defaultVal == null) {
            defaultVal = "";
        }
        if (sources == null || sources.size() == 0) {
            return defaultVal;
        }
        String r = "";
        for (SelectItem si : sources) {
            // Each text gets a trailing comma and the last one is cut below, so texts "A" and "B"
            // build "A,B," and return "A,B".
            r += si.getText() + ",";
        }
        if ($.util.strIsNotNullOrEmpty(r)) {
            defaultVal = r.substring(0, r.length() - 1);
        }
        return defaultVal;
    }

    /**
     * 把所有Text转成String,一般用于详情页
     *
     * @param sources sources
     * @return 拼完的字, 形如: 1,1,2
     */
    @Override
    public String textToString(ArrayList<SelectItem> sources) {
        return textToString(sources, "");
    }

    /**
     * 把所有Value转成String,一般用于Body, 服务器请求等
     *
     * @param sources 被选中的数据源
     * @return 拼完的字, 形如: 1,1,2
     */
    @Override
    public String valueToString(ArrayList<SelectItem> sources) {
        return valueToString(sources, "");
    }

    /**
     * 把所有Value转成String,一般用于Body, 服务器请求等
     *
     * @param sources      被选中的数据源
     * @param defaultValue 默认值, 数据源为NULL或为空时的文本
     * @return 拼完的字, 形如: 1,1,2
     */
    @Override
    public String valueToString(ArrayList<SelectItem> sources,
                                String defaultValue) {
        // Same join as textToString but over values, which is the form setDefaultValue splits back
        // apart; values "1" and "2" return "1,2".
        String defaultVal = defaultValue;
        if (defaultVal == null) {
            defaultVal = "";
        }
        if (sources == null || sources.size() == 0) {
            return defaultVal;
        }
        String r = "";
        for (SelectItem si : sources) {
            r += si.getValue() + ",";
        }
        if ($.util.strIsNotNullOrEmpty(r)) {
            defaultVal = r.substring(0, r.length() - 1);
        }
        return defaultVal;
    }

    /**
     * 转成"不限"
     *
     * @param val String. 一般是从{@link #valueToString(ArrayList)} 里出来
     * @return String
     */
    @Override
    public String unlimited(String val) {
        // Input that fails strIsNotNullOrEmpty becomes the fixed "unlimited" text; anything else
        // passes through unchanged.
        if (!$.util.strIsNotNullOrEmpty(val)) {
            return "不限";
        }
        return val;
    }

    /**
     * 设置默认值
     *
     * @param items        被设置的数据源
     * @param defaultValue 默认值, 可以是单数值或多数值(1,2), 如果要选多值, 以逗号分隔并无空格
     */
    void setDefaultValue(ArrayList<SelectItem> items, String defaultValue) {
        for (SelectItem si : items) {
            // Every item is cleared first, so an item stays selected only if its value appears in
            // defaultValue; when defaultValue fails strIsNotNullOrEmpty, all items end up
            // unselected.
            si.setSelected(false);
            if ($.util.strIsNotNullOrEmpty(defaultValue)) {
                // Splits on bare commas with no trimming. "1,2" selects the items valued "1" and
                // "2", but "1, 2" selects only "1", because " 2" matches nothing; tokens with no
                // matching item are ignored.
                String[] strings = defaultValue.split(",");
                for (String vi : strings) {
                    if (si.getValue().equals(vi)) {
                        si.setSelected(true);
                    }
                }
            }
        }
    }
}
