/*
 * Declares read and write access to the naming options. getNameOption returns a NameOptionModel,
 * and a long run of save methods each take a single value such as birth date, region, gender,
 * surname, parent names, wuxing, bihua or twins settings. toBody turns the options into a map for
 * a naming mode. Several save methods return a String, which the surname and parent-name docs
 * describe as an error message.
 */
package com.veldalin.lorvero.managers.main.interfaces;

import com.veldalin.lorvero.models.NameDetailTabModel;
import com.veldalin.lorvero.models.NameOptionModel;
import com.veldalin.lorvero.models.RegionGroupModel;

import java.util.ArrayList;
import java.util.HashMap;

public interface INameOptionManager {
    void updateNameOption();

    /**
     * Returns string keys and values built for the given naming mode.
     */
    HashMap<String, String> toBody(int namedMode);

    String getNameOptionLang();

    /**
     * 检查灵创起名关键属性, 如果都无法满足则返回文字, 如果满足则返回NULL
     */
    String checkLorveroSimple();

    void saveBirthDay(String birthDay);

    void saveBirthTime(String birthTime);

    void saveProvince(String province);

    void saveCity(String city);

    /**
     * Takes a whole RegionGroupModel, which carries country, province and city together.
     */
    void saveRegionGroup(RegionGroupModel regionGroup);

    /**
     * 忽略吉凶度, 只要笔画
     */
    void saveIgnoreGrade(boolean ignoreGrade);

    void saveGender(int gender);

    NameOptionModel getNameOption();

    /**
     * 保存姓
     *
     * @param lastName
     * @return 返回错误信息
     */
    String saveLastName(String lastName);

    /**
     * 保存名字依据
     */
    String saveFirstName(String firstName);

    void saveProperty(String property);

    void saveCount(int count);

    void saveWuxing1(String wuxing);

    void saveWuxing2(String wuxing);

    String saveZi1(String zi1);

    String saveZi2(String zi2);

    String saveBihua1(String bihua1);

    String saveBihua2(String bihua2);

    void saveShengdiao1(String shengdiao1);

    void saveShengdiao2(String shengdiao2);

    void saveJudge1(int judge1);

    void saveJudge2(int judge2);

    String saveShuangbaoXianding(String zi);

    void saveSMode(int sMode);

    void saveFourMode(int fourMode);

    void saveSourceRandom(boolean sourceRandom);

    void saveGoodSoundRandom(boolean goodSoundRandom);

    /**
     * Longitude is passed as a double, while birth date and time are passed as strings.
     */
    void saveLongitude(double longitude);

    void saveisLunar(boolean isLunar);

    void saveTwinsMode(int twinsMode);

    void saveTwinsType(int twinsType);

    /**
     * 父亲姓
     *
     * @param fatherLastName fatherLastName
     * @return 返回错误信息
     */
    String saveFatherLastName(String fatherLastName);

    /**
     * 父亲名
     *
     * @param fatherFirstName fatherFirstName
     * @return 返回错误信息
     */
    String saveFatherFirstName(String fatherFirstName);

    /**
     * 返回名字详情VIEW, 显示的类型
     */
    ArrayList<NameDetailTabModel> getNameDetailTabs(int nameMode);

    /**
     * 母亲姓
     *
     * @param motherLastName motherLastName
     * @return 返回错误信息
     */
    String saveMotherLastName(String motherLastName);

    /**
     * 母亲名
     *
     * @param motherFirstName motherFirstName
     * @return 返回错误信息
     */
    String saveMotherFirstName(String motherFirstName);

    void saveEnableAdvanced(boolean enableAdvanced);
}
