/*
 * Named option values for gender, twins naming, poem sources, scoring, four-pillar layout, paging,
 * comparison and formatting; each *_DEFAULT aliases one member of its group, so a default changes
 * in one place.
 */
package com.veldalin.lorvero.cores.configs;

public class NameOptionConfig {

    //性别，默认男孩
    public final static int GENDER_TYPE_MALE = 1;
    public final static int GENDER_TYPE_FEMALE = 0;
    /**
     * Gender puts male at 1 and female at 0, while the twins types below use male 0 and female 1,
     * so the two groups' codes cannot be swapped for each other.
     */
    public final static int GENDER_TYPE_DEFAULT = NameOptionConfig.GENDER_TYPE_MALE;

    //取名模式
    public final static int TWINS_TYPE_MALE = 0;
    public final static int TWINS_TYPE_FEMALE = 1;
    public final static int TWINS_TYPE_MIXED = 2;
    public final static int TWINS_TYPE_DEFAULT = NameOptionConfig.TWINS_TYPE_MALE;

    //顺序模式
    public final static int TWINS_MODE_XIANDINGFIRST = 1;
    public final static int TWINS_MODE_XIANDINGLAST = 2;
    public final static int TWINS_MODE_DEFAULT = NameOptionConfig.TWINS_MODE_XIANDINGFIRST;

    //好字样式
    public final static int HAOTING_TYPE_SHIJING = 0;
    public final static int HAOTING_TYPE_CHUCI = 1;

    //姓名模式
    public final static int POEM_MODE_ZHUJU = 0;
    public final static int POEM_MODE_ZHENGPIAN = 1;
    public final static int POEM_MODE_DEFAULT = NameOptionConfig.POEM_MODE_ZHUJU;

    //姓名评分模式
    public final static int SCORE_TYPE_BAZI = 0;
    public final static int SCORE_TYPE_WUGE = 1;
    public final static int SCORE_TYPE_BAGUA = 2;

    //四柱类型
    public final static int FOUR_MODE_FMFM = 0;
    public final static int FOUR_MODE_FMXX = 1;
    public final static int FOUR_MODE_FXXM = 2;
    public final static int FOUR_MODE_FXXX = 3;
    /**
     * The default is the last code, FXXX (3), not the first.
     */
    public final static int FOUR_MODE_DEFAULT = NameOptionConfig.FOUR_MODE_FXXX;

    public final static int DICT_TYPE_DEFAULT = 3;

    public final static int PAGE_COUNT_DEFAULT = 50;
    /**
     * The judge codes follow the sign of a comparison: EQ is 0, GT is positive and LT is negative;
     * the default is GT.
     */
    public final static int JUDGE_TYPE_EQ = 0;
    public final static int JUDGE_TYPE_GT = 1;
    public final static int JUDGE_TYPE_LT = -1;
    public final static int JUDGE_TYPE_DEFAULT = NameOptionConfig.JUDGE_TYPE_GT;

    public final static int WORD_COUNT_ONE = 1;
    public final static int WORD_COUNT_TWO = 2;
    public final static int WORD_COUNT_DEFAULT = NameOptionConfig.WORD_COUNT_TWO;

    public final static boolean IGNORE_GRADE_DEFAULT = false;
    /**
     * Holds the same value as RegionConfig.DEFAULT_LONGITUDE, but as a separate literal, so
     * changing one leaves the other as it was.
     */
    public final static double LONGITUDE_DEFAULT = 116.407395;
    public final static String DATE_FORMAT_TYPE = "yyyy-MM-dd";
    /**
     * HH is the 24-hour clock, so half past two in the afternoon formats as "14:30".
     */
    public final static String TIME_FORMAT_TYPE = "HH:mm";
    /**
     * As a DecimalFormat pattern this always prints two decimals and drops a zero integer part:
     * 85.5 gives "85.50" and 0.5 gives ".50".
     */
    public final static String SCORE_FORMAT_TYPE = "#.00";
    public final static String LANG_TYPE_ZH_CN = "";
    public final static String LANG_TYPE_ZH_TW = "tw";

    public final static boolean SCORE_RANDOM_YES = true;
    public final static boolean SCORE_RANDOM_NO = false;

}
