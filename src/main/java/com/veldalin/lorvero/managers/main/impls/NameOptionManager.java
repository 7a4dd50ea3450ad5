/*
 * Holds the user's name-generation options in one static NameOptionModel that every instance
 * shares. The model is loaded from the app property manager on first construction, or filled with
 * defaults when nothing is stored. Each save method changes one field on that model and then
 * writes the whole model back through save(). Methods that take typed text validate it first and
 * return an error message, or null on success; on failure they leave the model unchanged. The
 * class also builds the detail tab list for a naming mode and picks the language code from the
 * device locale.
 */
package com.veldalin.lorvero.managers.main.impls;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.cores.configs.HtmlContentConfig;
import com.veldalin.lorvero.cores.configs.NameModeConfig;
import com.veldalin.lorvero.cores.configs.NameOptionConfig;
import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppPropManager;
import com.veldalin.lorvero.managers.main.interfaces.INameOptionManager;
import com.veldalin.lorvero.models.NameDetailTabModel;
import com.veldalin.lorvero.models.NameOptionModel;
import com.veldalin.lorvero.models.RegionGroupModel;
import com.sn.main.SNManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NameOptionManager extends BaseManager implements INameOptionManager {

    /**
     * Shared by all instances, so a later instance sees changes made through an earlier one; only
     * updateNameOption replaces it.
     */
    static NameOptionModel nameOption;
    IAppPropManager appPropManager;

    public NameOptionManager(SNManager $) {
        super($);
        appPropManager = ManagerFactory.instance($).createAppPropManager();
        // Loads only when no model is held yet; later constructions reuse the in-memory model
        // rather than rereading storage.
        if (nameOption == null)
            updateNameOption();
    }

    @Override
    public void updateNameOption() {
        // Returns the stored model, or null when none has been saved yet, which selects the
        // defaults branch.
        nameOption = appPropManager.getNameOption();
        if (nameOption == null) {
            nameOption = new NameOptionModel($);
            nameOption.setCount(NameOptionConfig.WORD_COUNT_DEFAULT);
            nameOption.setGender(NameOptionConfig.GENDER_TYPE_DEFAULT);
            // The birthday and birth time default to the current moment, split into date and time
            // strings with the config formats.
            Calendar nowCal = $.util.dateInstance(new Date());
            nameOption.setBirthday($.util.dateToString(nowCal, NameOptionConfig.DATE_FORMAT_TYPE));
            nameOption.setBirthtime($.util.dateToString(nowCal, NameOptionConfig.TIME_FORMAT_TYPE));
            nameOption.setIsIgnoreGrade(NameOptionConfig.IGNORE_GRADE_DEFAULT);
            nameOption.setDict(NameOptionConfig.DICT_TYPE_DEFAULT);
            nameOption.setLongitude(NameOptionConfig.LONGITUDE_DEFAULT);
            nameOption.setFourMode(NameOptionConfig.FOUR_MODE_DEFAULT);
            nameOption.setPageCount(NameOptionConfig.PAGE_COUNT_DEFAULT);
            nameOption.setJudge1(NameOptionConfig.JUDGE_TYPE_DEFAULT);
            nameOption.setJudge2(NameOptionConfig.JUDGE_TYPE_DEFAULT);
            nameOption.setEnableAdvanced(false);
            nameOption.setsMode(NameOptionConfig.POEM_MODE_DEFAULT);
            nameOption.setTwinsType(NameOptionConfig.TWINS_TYPE_DEFAULT);
            nameOption.setTwinsMode(NameOptionConfig.TWINS_MODE_DEFAULT);
            nameOption.setIsLunar(false);
            nameOption.setGoodSoundRandom(true);
            nameOption.setSourceRandom(true);
        } else {
            // A model read back from storage is given this manager's $ before it is used.
            nameOption.set$($);
        }
        // The language is recomputed from the current locale on every load, so a stored value
        // never overrides the device setting.
        nameOption.setLang(getNameOptionLang());
    }

    @Override
    public NameOptionModel getNameOption() {
        // Reloads lazily if the static model is missing, so every save method below works on a
        // non-null model.
        if (nameOption == null)
            updateNameOption();
        return nameOption;
    }

    /**
     * Persists the entire model, not just the field that changed, so each save method stores all
     * pending values.
     */
    void save() {
        appPropManager.setNameOption(getNameOption());
    }

    /**
     * Sets the father's first name as well as the child's, so a valid surname fills both. A null
     * or empty input passes checkFirstName and is stored as is.
     */
    @Override
    public String saveFirstName(String firstName) {
        String checkr = checkFirstName(firstName);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setFirstName(firstName);
            getNameOption().setFatherFirstName(firstName);
            save();
            // Normalises the empty success result to null, so callers only need to test for null.
            checkr = null;
        }
        return checkr;
    }

    @Override
    public void saveRegionGroup(RegionGroupModel regionGroup) {
        // regionGroup and its city must be non-null, because the city name is read from it and
        // copied into the separate city field.
        getNameOption().setRegionGroup(regionGroup);
        getNameOption().setCity(regionGroup.getCity().getName());
        save();
    }

    @Override
    public String saveLastName(String lastName) {
        String checkr = checkLastName(lastName);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setLastName(lastName);
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public String saveFatherFirstName(String firstName) {
        String checkr = checkFirstName(firstName);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setFatherFirstName(firstName);
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public String saveFatherLastName(String lastName) {
        String checkr = checkLastName(lastName);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setFatherLastName(lastName);
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public String saveMotherFirstName(String firstName) {
        String checkr = checkFirstName(firstName);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setMotherFirstName(firstName);
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public String saveMotherLastName(String lastName) {
        String checkr = checkLastName(lastName);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setMotherLastName(lastName);
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public void saveFourMode(int fourMode) {
        getNameOption().setFourMode(fourMode);
        save();
    }

    @Override
    public void saveGender(int gender) {
        getNameOption().setGender(gender);
        //变换性别，将以前的自定义字性置空
        getNameOption().setWordProperty("");
        save();
    }

    @Override
    public void saveTwinsType(int twinsType) {
        getNameOption().setTwinsType(twinsType);
        save();
    }

    @Override
    public void saveTwinsMode(int twinsMode) {
        getNameOption().setTwinsMode(twinsMode);
        save();
    }

    @Override
    public void saveCount(int count) {
        getNameOption().setCount(count);
        save();
    }

    @Override
    public void saveSMode(int sMode) {
        getNameOption().setsMode(sMode);
        save();
    }

    @Override
    public void saveProperty(String property) {
        getNameOption().setWordProperty(property);
        save();
    }

    @Override
    public void saveBirthDay(String birthDay) {
        getNameOption().setBirthday(birthDay);
        save();
    }

    @Override
    public void saveBirthTime(String birthTime) {
        getNameOption().setBirthtime(birthTime);
        save();
    }

    @Override
    public void saveLongitude(double longitude) {
        getNameOption().setLongitude(longitude);
        save();
    }

    @Override
    public void saveEnableAdvanced(boolean enableAdvanced) {
        getNameOption().setEnableAdvanced(enableAdvanced);
        save();
    }

    @Override
    public void saveIgnoreGrade(boolean ignoreGrade) {
        getNameOption().setIsIgnoreGrade(ignoreGrade);
        save();
    }

    @Override
    public void saveWuxing1(String wuxing) {
        getNameOption().setWuxing1(wuxing);
        save();
    }

    @Override
    public void saveWuxing2(String wuxing) {
        getNameOption().setWuxing2(wuxing);
        save();
    }

    @Override
    public void saveJudge1(int judge) {
        getNameOption().setJudge1(judge);
        save();
    }

    @Override
    public void saveJudge2(int judge) {
        getNameOption().setJudge2(judge);
        save();
    }

    /**
     * The text must parse as a non-negative int, or the error message is returned. Unlike the name
     * checks, an empty string fails here. Example: "12" stores 12, while "-3" and "abc" are
     * rejected.
     */
    @Override
    public String saveBihua1(String bihua1) {
        String r = checkBihua(bihua1);
        if ($.util.strIsNullOrEmpty(r)) {
            // parseInt cannot throw here, because checkBihua has already parsed the same string
            // successfully.
            getNameOption().setBihua1(Integer.parseInt(bihua1));
            save();
            r = null;
        }
        return r;
    }

    @Override
    public String saveBihua2(String bihua2) {
        String r = checkBihua(bihua2);
        if ($.util.strIsNullOrEmpty(r)) {
            getNameOption().setBihua2(Integer.parseInt(bihua2));
            save();
            r = null;
        }
        return r;
    }

    @Override
    public void saveShengdiao1(String shengdiao) {
        getNameOption().setShengdiao1(shengdiao);
        save();
    }

    @Override
    public void saveShengdiao2(String shengdiao) {
        getNameOption().setShengdiao2(shengdiao);
        save();
    }

    /**
     * Stores one fixed character for the twins mode in zi1 or zi2 and empties the other slot.
     * Example: with count one, "林" goes to zi1 and zi2 becomes "". Any count other than one or two
     * returns the type_unknown message and saves nothing.
     */
    @Override
    public String saveShuangbaoXianding(String zi) {
        String checkr = checkZi(zi);
        if ($.util.strIsNullOrEmpty(checkr)) {
            NameOptionModel option = getNameOption();
            if (option.getCount() == NameOptionConfig.WORD_COUNT_ONE) {
                option.setZi2("");
                option.setZi1(zi);
            } else if (option.getCount() == NameOptionConfig.WORD_COUNT_TWO) {
                // twins mode 1 keeps the character in zi1, otherwise in zi2
                if (option.getTwinsMode() == NameOptionConfig.TWINS_MODE_XIANDINGFIRST) {
                    option.setZi2("");
                    option.setZi1(zi);
                } else {
                    option.setZi1("");
                    option.setZi2(zi);
                }
            } else {
                // Returns early, so the unchanged model is not saved.
                checkr = $.stringResId(R.string.type_unknown);
                return checkr;
            }
            // Saves only after one of the two word-count branches has filled a slot.
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public String saveZi1(String zi1) {
        String checkr = checkZi(zi1);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setZi1(zi1);
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public String saveZi2(String zi2) {
        String checkr = checkZi(zi2);
        if ($.util.strIsNullOrEmpty(checkr)) {
            getNameOption().setZi2(zi2);
            save();
            checkr = null;
        }
        return checkr;
    }

    @Override
    public void saveisLunar(boolean isLunar) {
        getNameOption().setIsLunar(isLunar);
        save();
    }

    @Override
    public void saveSourceRandom(boolean random)
    {
        getNameOption().setSourceRandom(random);
        save();
    }

    @Override
    public void saveGoodSoundRandom(boolean random)
    {
        getNameOption().setGoodSoundRandom(random);
        save();
    }

    @Override
    public void saveProvince(String province) {
        getNameOption().setProvince(province);
        save();
    }

    @Override
    public void saveCity(String city) {
        getNameOption().setCity(city);
        save();
    }

    @Override
    public HashMap<String, String> toBody(int namedMode) {
        return new HashMap<>();
    }

    /**
     * 获取选择语言包的参数
     */
    @Override
    public String getNameOptionLang() {
        // Only zh_CN, in any case and also with the simplified script suffix (zh_CN_#Hans), gets
        // the empty code. Every other locale, including zh_TW and en_US, gets "tw".
        return Locale.getDefault().toString().toUpperCase().replace("_#HANS", "").equals("ZH_CN") ? NameOptionConfig.LANG_TYPE_ZH_CN : NameOptionConfig.LANG_TYPE_ZH_TW;
    }

    /**
     * Each tab type configured for the mode becomes one tab, and only the first tab is selected. A
     * mode with no configured tabs gives an empty list, not null.
     */
    @Override
    public ArrayList<NameDetailTabModel> getNameDetailTabs(int nameMode) {
        ArrayList<NameDetailTabModel> nameDetailTabs = new ArrayList<>();
        int[] tabs = getTabItemConfig(nameMode);
        if (tabs != null) {
            for (int i = 0; i < tabs.length; i++) {
                nameDetailTabs.add(createNameDetailTab(tabs[i], i == 0));
            }
        }
        return nameDetailTabs;
    }

    /**
     * Maps a naming mode to its tab-type array from HtmlContentConfig. An unknown mode returns
     * null, which getNameDetailTabs treats as no tabs.
     */
    int[] getTabItemConfig(int nameMode) {
        int[] tabItems;
        switch (nameMode) {
            case NameModeConfig.NAME_MODE_BAGUA:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_BAGUA;
                break;
            case NameModeConfig.NAME_MODE_BAZI:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_BAZI;
                break;
            case NameModeConfig.NAME_MODE_WUGE:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_WUGE;
                break;
            case NameModeConfig.NAME_MODE_ZONGHE:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_ZHONGHE;
                break;
            case NameModeConfig.NAME_MODE_SHICI:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_SHICI;
                break;
            case NameModeConfig.NAME_MODE_LUNYU:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_LUNYU;
                break;
            case NameModeConfig.NAME_MODE_SHIJING:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_SHIJING;
                break;
            case NameModeConfig.NAME_MODE_CHUCI:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_CHUCI;
                break;
            case NameModeConfig.NAME_MODE_SIZI:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_SIZI;
                break;
            case NameModeConfig.NAME_MODE_SHUANGBAOTAI:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_SHUANGBAOTAI;
                break;
            case NameModeConfig.NAME_MODE_BAZI_CESUAN:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_BAZI_CESUAN;
                break;
            case NameModeConfig.NAME_MODE_WUXING_CESUAN:
                tabItems = HtmlContentConfig.CONTENT_TAB_ITEMS_WUXING_CESUAN;
                break;
            default:
                tabItems = null;
                break;
        }
        return tabItems;
    }

    /**
     * Builds the same tab as the two-argument overload, left unselected.
     */
    NameDetailTabModel createNameDetailTab(int tabType) {
        return createNameDetailTab(tabType, false);
    }

    /**
     * Types 1 to 7 get a detail title. Type 1000 gets the share title and cannot be selected. Any
     * other type keeps no title. Example: for a mode whose tabs are {1, 6, 1000}, the first tab is
     * selected and the share tab is not selectable.
     */
    NameDetailTabModel createNameDetailTab(int tabType, boolean isSelected) {
        NameDetailTabModel tab = new NameDetailTabModel($);
        tab.setSelected(isSelected);
        tab.setType(tabType);
        switch (tabType) {
            case 1:
                tab.setTitle($.stringResId(R.string.name_content_title_name_detail));
                break;
            case 2:
                tab.setTitle($.stringResId(R.string.name_content_title_bagua_detail));
                break;
            case 3:
                tab.setTitle($.stringResId(R.string.name_content_title_bazi_detail));
                break;
            case 4:
                tab.setTitle($.stringResId(R.string.name_content_title_wuxing_detail));
                break;
            case 5:
                tab.setTitle($.stringResId(R.string.name_content_title_baziwuxing_detail));
                break;
            case 6:
                tab.setTitle($.stringResId(R.string.name_content_title_wuge_detail));
                break;
            case 7:
                tab.setTitle($.stringResId(R.string.name_content_title_shici_detail));
                break;
            case 1000:
                tab.setTitle($.stringResId(R.string.name_content_title_share));
                tab.setAllowSelected(false);
                break;
        }
        return tab;
    }

    /**
     * Returns "" for null or empty input, or when the text is one or two characters in the range
     * U+4E00 to U+9FA5. Anything else returns the name_option_firstname message. Example: "王" and
     * "欧阳" pass, while "欧阳修" (three characters) and Latin letters fail.
     */
    String checkFirstName(String zi) {
        String s = "";
        if (!$.util.strIsNullOrEmpty(zi)) {
            s = $.stringResId(R.string.name_option_firstname);
            try {
                // The pattern is compiled on each call, and its anchors require the whole string
                // to match.
                String check = "^[\\u4E00-\\u9FA5]{1,2}$";
                Pattern regex = Pattern.compile(check);
                Matcher matcher = regex.matcher(zi);
                if (matcher.matches()) s = "";
            } catch (Exception ex) {

            }
        }
        return s;
    }

    /**
     * Applies the same one-to-two character rule as checkFirstName but returns the
     * name_option_lastname message on failure.
     */
    String checkLastName(String zi) {
        String s = "";
        if (!$.util.strIsNullOrEmpty(zi)) {
            s = $.stringResId(R.string.name_option_lastname);
            try {
                String check = "^[\\u4E00-\\u9FA5]{1,2}$";
                Pattern regex = Pattern.compile(check);
                Matcher matcher = regex.matcher(zi);
                if (matcher.matches()) s = "";
            } catch (Exception ex) {
            }
        }
        return s;
    }

    /**
     * Accepts exactly one character in U+4E00 to U+9FA5, or an empty or null input. Any other
     * value returns the name_option_zi message.
     */
    String checkZi(String zi) {
        String s = "";
        if (!$.util.strIsNullOrEmpty(zi)) {
            s = $.stringResId(R.string.name_option_zi);
            try {
                String check = "^[\\u4E00-\\u9FA5]$";
                Pattern regex = Pattern.compile(check);
                Matcher matcher = regex.matcher(zi);
                if (matcher.matches()) s = "";
            } catch (Exception ex) {
            }
        }
        return s;
    }

    /**
     * Starts from the error message and clears it to null only when the text parses to an int of
     * zero or more. Empty input, non-numbers and values beyond int range all keep the message.
     */
    String checkBihua(String bihua) {
        String r = $.stringResId(R.string.name_option_bihua);
        if (!$.util.strIsNullOrEmpty(bihua)) {
            try {
                Integer integer = Integer.parseInt(bihua);
                if (integer >= 0)
                    r = null;
            } catch (Exception ex) {
            }
        }
        return r;
    }

    /**
     * Checks the first name before the region. A missing first name returns the input prompt, then
     * a missing region group returns the select-city prompt, and null means both are present.
     */
    @Override
    public String checkLorveroSimple() {
        return $.util.strIsNullOrEmpty(getNameOption().getFirstName()) ? $.stringResId(R.string.input_first_name)
                : getNameOption().getRegionGroup() == null ? $.stringResId(R.string.select_city):null;
    }
}
