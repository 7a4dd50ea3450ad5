/*
 * Holds one generated name with its gua, score, pinyin, rating and split first and last names.
 * Each of these fields is tagged with an ApiMapping key such as "Name" or "Score". The score is
 * stored as a double but read back only as text formatted with NameOptionConfig.SCORE_FORMAT_TYPE.
 * The last name has no setter, and when it is absent it is derived from the full name.
 */
package com.veldalin.lorvero.models;

import com.veldalin.lorvero.annotation.ApiMapping;
import com.veldalin.lorvero.cores.configs.NameOptionConfig;
import com.sn.core.SNUtility;
import com.sn.main.SNManager;

public class NameModel extends BaseModel {
    @ApiMapping("Name")
    String name;
    @ApiMapping("BenGua")
    String benGua;
    @ApiMapping("Score")
    double score;
    @ApiMapping("Pinyin")
    String pinyin;
    @ApiMapping("Rating")
    String rating;
    @ApiMapping("FirstName")
    String nameFirstName;
    @ApiMapping("LastName")
    String nameLastName;
    /**
     * Has no ApiMapping key, unlike the fields above; it is set through setNamedMode.
     */
    int namedMode;

    /**
     * Formatting goes through the shared SNUtility instance, and getScore is its caller here.
     */
    public String scoreFormat(double score) {
        return SNUtility.instance().decimalFormat(score, NameOptionConfig.SCORE_FORMAT_TYPE);
    }

    public NameModel(SNManager manager) {
        super(manager);
    }

    public String getName() {
        return name;
    }

    public String getBenGua() {
        return benGua;
    }

    /**
     * Gives the formatted text, not the double passed to setScore.
     */
    public String getScore() {
        return scoreFormat(score);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBenGua(String benGua) {
        this.benGua = benGua;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getNameFirstName() {
        return nameFirstName;
    }

    /**
     * An empty first name also leaves the full name unchanged, because replacing an empty string
     * with an empty string changes nothing.
     */
    public String getNameLastName() {
        // When no last name is stored, the first name is removed from the full name. Name "ABC"
        // with first name "BC" gives "A". Without a first name the full name is kept.
        return nameLastName != null && !nameLastName.equals("")
                ? nameLastName
                : name != null ? (getNameFirstName() != null ? name.replace(getNameFirstName(), "") : name) : "";
    }

    public void setNameFirstName(String nameFirstName) {
        this.nameFirstName = nameFirstName;
    }

    public int getNamedMode() {
        return namedMode;
    }

    public void setNamedMode(int namedMode) {
        this.namedMode = namedMode;
    }
}
