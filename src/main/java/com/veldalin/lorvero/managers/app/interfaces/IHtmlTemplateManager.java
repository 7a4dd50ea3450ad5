package com.veldalin.lorvero.managers.app.interfaces;

/**
 * Each method takes HTML content and returns the resulting markup as a String.
 */
public interface IHtmlTemplateManager {
    String getHtmlByType(int webBrowserAction, String htmlContent);
    String getHtmlBagua(String htmlContent);
    String getHtmlChongMingAge(String htmlContent, int age, String lastname);
    String getHtmlChongMingGendar(String htmlContent, int gendar,String lastname);
    String getHtmlChongMingShengXiao(String htmlContent, int shengXiao,String lastname);
    String getHtmlChongMingXingZuo(String htmlContent, int xingZuo, String lastname);
    String getHtmlChongMingProvince(String htmlContent, int sunday,String lastname);
    String getHtmlChongMing(String htmlContent, int type, int codeIndex, String lastname);
    String getHtmlNameDetail(String htmlContent);
    /**
     * These take a file name and return markup that includes that file.
     */
    String getIncludeHttpJs(String fileName);
    String getIncludeCss(String fileName);
    String getIncludeJs(String fileName);
}
