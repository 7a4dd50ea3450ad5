/*
 * Builds self-contained HTML pages for an in-app web view by reading template and asset files and
 * replacing placeholder tokens in base.html. The ChongMing path fills {JS} with inlined jQuery and
 * Underscore, remote Highcharts script tags and a page script carrying the escaped content, name,
 * type and mode, and it empties {STYLE}. The name-detail and Bagua path fills {JS} with jQuery,
 * Underscore and a script holding the escaped JSON and the page template, and it fills {STYLE}
 * with inlined CSS. Assets are read again on every call.
 */
package com.veldalin.lorvero.managers.app.impls;

import com.veldalin.lorvero.managers.BaseManager;
import com.veldalin.lorvero.managers.ManagerFactory;
import com.veldalin.lorvero.managers.app.interfaces.IAppManager;
import com.veldalin.lorvero.managers.app.interfaces.IHtmlTemplateManager;
import com.sn.main.SNManager;

public class HtmlTemplateManager extends BaseManager implements IHtmlTemplateManager {
    /**
     * Supplies the template and static asset directories used by the name-detail and Bagua
     * builders.
     */
    IAppManager appManager = ManagerFactory.instance($).createAppManager();

    public HtmlTemplateManager(SNManager _$) {
        super(_$);
    }

    @Override
    public String getIncludeCss(String css) {
        String includeCSS = "<style>{0}</style>";
        return $.util.strFormat(includeCSS, css);
    }

    @Override
    public String getIncludeJs(String js) {
        String includeJS = "<script>{0}</script>";
        return $.util.strFormat(includeJS, js);
    }

    @Override
    public String getIncludeHttpJs(String url) {
        String includeJS = "<script src='{0}'></script>";
        return $.util.strFormat(includeJS, url);
    }

    /**
     * These five wrappers only fix the type code, 1 to 5 in the order below, which later selects
     * the data field name put into {FIELD}.
     */
    @Override
    public String getHtmlChongMingProvince(String name, int mode, String content) {
        return getHtmlChongMing(name, 1, mode, content);
    }

    @Override
    public String getHtmlChongMingGendar(String name, int mode, String content) {
        return getHtmlChongMing(name, 2, mode, content);
    }

    @Override
    public String getHtmlChongMingAge(String name, int mode, String content) {
        return getHtmlChongMing(name, 3, mode, content);
    }

    @Override
    public String getHtmlChongMingXingZuo(String name, int mode, String content) {
        return getHtmlChongMing(name, 4, mode, content);
    }

    @Override
    public String getHtmlChongMingShengXiao(String name, int mode, String content) {
        return getHtmlChongMing(name, 5, mode, content);
    }

    /**
     * type: 1省份2性别3年龄4星座5生肖
     * mode: 2填充{JSON}，其他填充{HTML}
     */
    @Override
    public String getHtmlChongMing(String name, int type, int mode, String content) {
        return getChongmingHtmlBase(name, getTemplateBase(), getTemplateChongming(), content, mode, type);
    }

    String getTemplateBase() {
        return $.readAssetsFile("etc/templates/base.html");
    }

    String getTemplateChongming() {
        return $.readAssetsFile("etc/templates/chongming.html");
    }

    String getChongmingHtmlBase(String name, String html, String temp, String content, int mode, int type) {
        // The libraries come before the page script, so the page script runs only after jQuery,
        // Underscore and both Highcharts files have loaded.
        return html.replace("{JS}", getIncludeJsJquery() +
                getIncludeJsUnderscore() +
                getIncludeJsHighCharts() +
                getIncludeJsHighCharts3d() +
                getIncludeJsChongMing(name, temp, content, mode, type))
                .replace("{STYLE}", "");
    }

    String getIncludeJsChongMing(String name, String temp, String content, int mode, int type) {
        String field = "";
        // An unknown type leaves field empty, so {FIELD} is replaced with an empty string.
        switch (type) {
            case 1:
                field = "provinceData";
                break;
            case 2:
                field = "genderData";
                break;
            case 3:
                field = "ageData";
                break;
            case 4:
                field = "xingzuoData";
                break;
            case 5:
                field = "shengxiaoData";
                break;
        }
        String js = getIncludeJs($.readAssetsFile("etc/static/chongmingchaxun.js"));
        // With null content the script is returned with every placeholder, including {NAME},
        // {TYPE} and {FIELD}, left as is.
        if (content != null) {
            // Escapes content for a single-quoted JS string literal inside an inline script. Line
            // breaks are dropped, and backslashes are doubled before quotes get a backslash,
            // because the reverse order would double those new backslashes. </ becomes <\/ so that
            // a closing tag in the data cannot end the script block. Example: a'b, a line break,
            // then </i> becomes a\'b<\/i>.
            String s = content.replaceAll("\r|\n", "").replace("\\", "\\\\").replace("\'", "\\'").replace("</", "<\\/");
            // Mode 2 fills {JSON} and any other mode fills {HTML}; the unused placeholder stays in
            // the text.
            if (mode == 2) {
                js = js.replace("{JSON}", s);
            } else {
                js = js.replace("{HTML}", s);
            }
            js = js.replace("{TYPE}", String.valueOf(type));
            js = js.replace("{MODE}", String.valueOf(mode));
            // The template text goes into {TEMP} unescaped, and a null template becomes the text
            // null; only the name is escaped.
            js = js.replace("{TEMP}", String.valueOf(temp)).replace("{NAME}", escapeJsString(name)).replace("{FIELD}", field);
        }
        return js;
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                case '\'':
                case '"':
                    sb.append('\\').append(c);
                    break;
                case '\r':
                case '\n':
                case '\u2028':
                case '\u2029':
                case '<':
                case '>':
                case '&':
                    sb.append(String.format("\\u%04x", (int) c));
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    String getIncludeJsJquery() {
        return getIncludeJs($.readAssetsFile("etc/static/jquery.min.js"));
    }

    String getIncludeJsUnderscore() {
        return getIncludeJs($.readAssetsFile("etc/static/underscore.min.js"));
    }

    String getIncludeJsHighCharts() {
        return getIncludeHttpJs("https://cdn.hcharts.cn/highcharts/highcharts.js");
    }

    String getIncludeJsHighCharts3d() {
        return getIncludeHttpJs("https://cdn.hcharts.cn/highcharts/highcharts-3d.js");
    }

    /**
     * Type 1 builds the name-detail page and type 2 the Bagua page; any other value returns an
     * empty string.
     */
    @Override
    public String getHtmlByType(int type, String json) {
        String html = "";
        switch (type) {
            case 1:
                html = getHtmlNameDetail(json);
                break;
            case 2:
                html = getHtmlBagua(json);
                break;
        }
        return html;
    }

    @Override
    public String getHtmlNameDetail(String json) {
        return getNameDetailHtmlBase(getTemplateBase(), getTemplateNameDetail(), json, 1);
    }

    String getTemplateNameDetail() {
        return $.readAssetsFile(appManager.getTemplatesPath() + "NameDetail.html");
    }

    String getNameDetailHtmlBase(String html, String temp, String json, int type) {
        // Removes only the exact <script> and </script> tags, in any letter case and without
        // attributes. It then escapes backslashes, single quotes and </ as the ChongMing path
        // does, but line breaks are kept here.
        String s = json.replaceAll("(?i)<script>", "").replaceAll("(?i)</script>", "").replace("\\", "\\\\").replace("'", "\\'").replace("</", "<\\/");
        return html.replace("{JS}", getIncludeJsJquery() +
                getIncludeJsUnderscore() +
                getIncludeJsJsonFillToTemp(temp, s, type)).replace("{STYLE}", getIncludeCssStyle());
    }

    String getTemplateBagua() {
        return $.readAssetsFile(appManager.getTemplatesPath() + "ZhouYi.html");
    }

    @Override
    public String getHtmlBagua(String json) {
        return getNameDetailHtmlBase(getTemplateBase(), getTemplateBagua(), json, 2);
    }

    String getIncludeJsJsonFillToTemp(String temp, String json, int type) {
        String html = getIncludeJs($.readAssetsFile(appManager.getTemplatesStaticPath() + "jsontotemp.js"))
                .replace("{JSON}", json);
        // Removes every U+FEFF byte-order mark from the page template before inserting it; the
        // template is not otherwise escaped.
        html = html.replace("{HTML}", temp.replaceAll("\uFEFF", ""));
        return html.replace("{TYPE}", String.valueOf(type));
    }

    String getIncludeCssStyle() {
        return getIncludeCss($.readAssetsFile(appManager.getTemplatesStaticPath() + "style.css"));
    }
}
