package com.veldalin.lorvero.managers.app.interfaces;

/**
 * Each method returns the resulting markup as a String.
 */
public interface IHtmlTemplateManager {
    String getHtmlByType(int type, String json);
    String getHtmlBagua(String json);
    String getHtmlChongMingAge(String name, int mode, String content);
    String getHtmlChongMingGendar(String name, int mode, String content);
    String getHtmlChongMingShengXiao(String name, int mode, String content);
    String getHtmlChongMingXingZuo(String name, int mode, String content);
    String getHtmlChongMingProvince(String name, int mode, String content);
    String getHtmlChongMing(String name, int type, int mode, String content);
    String getHtmlNameDetail(String json);
    /**
     * These return markup that includes the script at the URL, or the style or script text given.
     */
    String getIncludeHttpJs(String url);
    String getIncludeCss(String css);
    String getIncludeJs(String js);
}
