/*
 * Gathers the naming request. toBody sends each BodyMapping field as text. Primitive fields are
 * always sent, even when unset, as "0", "false" or "0.0". String fields left null are left out.
 * regionGroup has no mapping and is never sent. getBirthDatetime joins birthday and birthtime into
 * one Calendar.
 */
package com.veldalin.lorvero.models;

import com.veldalin.lorvero.annotation.BodyMapping;
import com.sn.main.SNManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The naming options of the birth-information form. The BodyMapping fields are what the naming API
 * receives. FirstName is the surname, LastName the given name.
 */
public class NameOptionModel extends BaseModel {
    @BodyMapping("FirstName")
    String firstName;
    @BodyMapping("LastName")
    String lastName;
    @BodyMapping("FatherFirstName")
    String fatherFirstName;
    @BodyMapping("FatherLastName")
    String fatherLastName;
    @BodyMapping("MotherFirstName")
    String motherFirstName;
    @BodyMapping("MotherLastName")
    String motherLastName;
    @BodyMapping("Gender")
    int gender;
    @BodyMapping("Count")
    int count;
    @BodyMapping("WordProperty")
    String wordProperty;
    /**
     * Must be "yyyy-MM-dd" for getBirthDatetime to read it, paired with birthtime in "HH:mm". The
     * API receives both as stored.
     */
    @BodyMapping("Birthday")
    String birthday;
    @BodyMapping("Birthtime")
    String birthtime;
    /**
     * Sent as "true" or "false". The model does not convert birthday itself, whichever calendar
     * this flag names.
     */
    @BodyMapping("IsLunar")
    boolean isLunar;
    /**
     * An unset longitude is still sent, as "0.0".
     */
    @BodyMapping("Longitude")
    double longitude;
    @BodyMapping("Province")
    String province;
    @BodyMapping("City")
    String city;
    /**
     * BaseModel.clone is shallow, so a clone shares this object with the original, and a change
     * made through one shows in the other.
     */
    RegionGroupModel regionGroup;
    @BodyMapping("FourMode")
    int fourMode;
    @BodyMapping("TwinsType")
    int twinsType;
    @BodyMapping("TwinsMode")
    int twinsMode;
    @BodyMapping("SMode")
    int sMode;
    @BodyMapping("SType")
    int sType;
    @BodyMapping("Dict")
    int dict;
    @BodyMapping("IsIgnoreGrade")
    boolean isIgnoreGrade;
    /**
     * Like each boolean here, this field is always in the body, so leaving it unset sends "false"
     * rather than nothing.
     */
    @BodyMapping("EnableAdvanced")
    boolean enableAdvanced;
    @BodyMapping("Wuxing1")
    String wuxing1;
    @BodyMapping("Wuxing2")
    String wuxing2;
    @BodyMapping("Judge1")
    int judge1;
    @BodyMapping("Judge2")
    int judge2;
    @BodyMapping("Bihua1")
    int bihua1;
    @BodyMapping("Bihua2")
    int bihua2;
    @BodyMapping("Shengdiao1")
    String shengdiao1;
    @BodyMapping("Shengdiao2")
    String shengdiao2;
    @BodyMapping("Zi1")
    String zi1;
    @BodyMapping("Zi2")
    String zi2;
    @BodyMapping("SourceRandom")
    boolean sourceRandom;
    @BodyMapping("GoodSoundRandom")
    boolean goodSoundRandom;
    @BodyMapping("Lang")
    String lang;
    @BodyMapping("Page")
    int page;
    /**
     * Page and PageCount go out as whole numbers, "0" when never set.
     */
    @BodyMapping("PageCount")
    int pageCount;

    /**
     * Leaves every field at its default. For example, toBody on a fresh model already holds Gender
     * "0", IsLunar "false" and Longitude "0.0", but no FirstName or Birthday.
     */
    public NameOptionModel(SNManager manager) {
        super(manager);
    }

    /**
     * The birthday at the birth time; now when either cannot be read.
     */
    public Calendar getBirthDatetime() {
        // Starts as the current time in the default time zone; it is overwritten only when the
        // parse succeeds.
        Calendar calendar = Calendar.getInstance();
        try {
            // For example, "2020-03-05" and "08:30" join into "2020-03-05 08:30", which gives 5
            // March 2020 at 08:30 local time. A null birthday joins as "null 08:30", fails to
            // parse and leaves the current time. Parsing is lenient by default, so "2020-13-05"
            // rolls over into January 2021.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(birthday + " " + birthtime));
        } catch (Exception e) {
        }
        return calendar;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFatherFirstName() {
        return fatherFirstName;
    }

    public void setFatherFirstName(String fatherFirstName) {
        this.fatherFirstName = fatherFirstName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public void setFatherLastName(String fatherLastName) {
        this.fatherLastName = fatherLastName;
    }

    public String getMotherFirstName() {
        return motherFirstName;
    }

    public void setMotherFirstName(String motherFirstName) {
        this.motherFirstName = motherFirstName;
    }

    public String getMotherLastName() {
        return motherLastName;
    }

    public void setMotherLastName(String motherLastName) {
        this.motherLastName = motherLastName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWordProperty(String wordProperty) {
        this.wordProperty = wordProperty;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthtime() {
        return birthtime;
    }

    public void setBirthtime(String birthtime) {
        this.birthtime = birthtime;
    }

    public void setIsLunar(boolean isLunar) {
        this.isLunar = isLunar;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public RegionGroupModel getRegionGroup() {
        return regionGroup;
    }

    public void setRegionGroup(RegionGroupModel regionGroup) {
        this.regionGroup = regionGroup;
    }

    public int getFourMode() {
        return fourMode;
    }

    public void setFourMode(int fourMode) {
        this.fourMode = fourMode;
    }

    public void setTwinsType(int twinsType) {
        this.twinsType = twinsType;
    }

    public int getTwinsMode() {
        return twinsMode;
    }

    public void setTwinsMode(int twinsMode) {
        this.twinsMode = twinsMode;
    }

    /**
     * sMode and sType go out under SMode and SType.
     */
    public void setsMode(int sMode) {
        this.sMode = sMode;
    }

    public void setsType(int sType) {
        this.sType = sType;
    }

    public void setDict(int dict) {
        this.dict = dict;
    }

    public void setIsIgnoreGrade(boolean isIgnoreGrade) {
        this.isIgnoreGrade = isIgnoreGrade;
    }

    public void setEnableAdvanced(boolean enableAdvanced) {
        this.enableAdvanced = enableAdvanced;
    }

    public void setWuxing1(String wuxing1) {
        this.wuxing1 = wuxing1;
    }

    public void setWuxing2(String wuxing2) {
        this.wuxing2 = wuxing2;
    }

    public void setJudge1(int judge1) {
        this.judge1 = judge1;
    }

    public void setJudge2(int judge2) {
        this.judge2 = judge2;
    }

    public void setBihua1(int bihua1) {
        this.bihua1 = bihua1;
    }

    public void setBihua2(int bihua2) {
        this.bihua2 = bihua2;
    }

    public void setShengdiao1(String shengdiao1) {
        this.shengdiao1 = shengdiao1;
    }

    public void setShengdiao2(String shengdiao2) {
        this.shengdiao2 = shengdiao2;
    }

    public void setZi1(String zi1) {
        this.zi1 = zi1;
    }

    public void setZi2(String zi2) {
        this.zi2 = zi2;
    }

    public void setSourceRandom(boolean sourceRandom) {
        this.sourceRandom = sourceRandom;
    }

    public void setGoodSoundRandom(boolean goodSoundRandom) {
        this.goodSoundRandom = goodSoundRandom;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
