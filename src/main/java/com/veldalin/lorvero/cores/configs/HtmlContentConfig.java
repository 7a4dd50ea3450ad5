package com.veldalin.lorvero.cores.configs;

/**
 * The tabs of the name detail page for each naming mode, by tab type: 1 name detail, 2 bagua,
 * 3 bazi, 4 wuxing, 5 bazi wuxing, 6 wuge, 1000 share. Type 7 (shici) is left out, since
 * NameManager.getDetailHtml never answers it.
 */
public class HtmlContentConfig {
    public final static int[] CONTENT_TAB_ITEMS_BAGUA = {1, 2, 1000};
    public final static int[] CONTENT_TAB_ITEMS_BAZI = {1, 3, 5, 1000};
    public final static int[] CONTENT_TAB_ITEMS_WUGE = {1, 6, 1000};
    public final static int[] CONTENT_TAB_ITEMS_ZHONGHE = {1, 2, 3, 4, 5, 6, 1000};
    public final static int[] CONTENT_TAB_ITEMS_SHICI = {1, 1000};
    public final static int[] CONTENT_TAB_ITEMS_LUNYU = {1, 1000};
    public final static int[] CONTENT_TAB_ITEMS_SHIJING = {1, 1000};
    public final static int[] CONTENT_TAB_ITEMS_CHUCI = {1, 1000};
    public final static int[] CONTENT_TAB_ITEMS_SIZI = {1, 1000};
    public final static int[] CONTENT_TAB_ITEMS_SHUANGBAOTAI = {1, 1000};
    public final static int[] CONTENT_TAB_ITEMS_BAZI_CESUAN = {3, 5};
    public final static int[] CONTENT_TAB_ITEMS_WUXING_CESUAN = {4, 5};
}
