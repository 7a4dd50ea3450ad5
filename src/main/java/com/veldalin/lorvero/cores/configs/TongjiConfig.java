/*
 * String event ids for usage statistics, grouped by number range: 100–109 for app-level events
 * such as login, launch and coin changes, and 200 upward for payments, extra features, naming
 * modes, store reviews, home-page clicks and result-page actions. Each id is a distinct numeric
 * string, so a new event needs a value that no other constant uses, or two events would be counted
 * under one id.
 */
package com.veldalin.lorvero.cores.configs;

public class TongjiConfig {

    public final static String EVENT_ID_LOGIN = "100";//登陆
    public final static String EVENT_ID_OPEN_APP = "101";//打开应用
    public final static String EVENT_ID_OPEN_APP_NEW_USER = "102";//新用户打开应用
    public final static String EVENT_ID_OPEN_APP_OLD_USER = "103";//老用户打开应用
    public final static String EVENT_ID_CLICK_ACTIVITY_WINDOW = "104";//点击活动弹窗
    public final static String EVENT_ID_CLICK_BANNER_ACTIVITY = "105";//点击活动Banner
    public final static String EVENT_ID_MY_NAME = "106";//我的名字
    public final static String EVENT_ID_GOLD_TASK = "107";//完成任务获得的金币
    public final static String EVENT_ID_GOLD_CHANGE = "108";//金币改变
    public final static String EVENT_ID_GOLD_BUY = "109";//金币购买大分

    //金币支付
    public final static String EVENT_ID_GOLD_PAY_SIX = "200";//支付6块
    public final static String EVENT_ID_GOLD_PAY_TWELVE = "201";//支付12块
    public final static String EVENT_ID_GOLD_PAY_EIGHTEEN = "202";//支付18块
    public final static String EVENT_ID_GOLD_PAY_TWENTY = "203";//支付25块
    public final static String EVENT_ID_GOLD_PAY_THIRTY = "204";//支付30块
    public final static String EVENT_ID_GOLD_PAY_SIX_SUCCESS = "205";//支付6块成功
    public final static String EVENT_ID_GOLD_PAY_TWELVE_SUCCESS = "206";//支付12块成功
    public final static String EVENT_ID_GOLD_PAY_EIGHTEEN_SUCCESS = "207";//支付18块成功
    public final static String EVENT_ID_GOLD_PAY_TWENTY_SUCCESS = "208";//支付25块成功
    public final static String EVENT_ID_GOLD_PAY_THIRTY_SUCCESS = "209";//支付30块成功

    //额外功能
    public final static String EVENT_ID_TIANJIANGJIMING="210";//天降吉名
    public final static String EVENT_ID_CAIYUN="211";//财运
    public final static String EVENT_ID_QINGGONG="212";//请功
    public final static String EVENT_ID_SHENGXIAO="213";//生肖
    public final static String EVENT_ID_DAFEN="214";//大分
    public final static String EVENT_ID_DIC="215";//字典
    public final static String EVENT_ID_WUXING_QUERY="216";//五行查询
    public final static String EVENT_ID_BAZI_CESUAN="217";//八字拆算
    public final static String EVENT_ID_CHONGMING_QUERY="218";//重名查询
    public final static String EVENT_ID_QUSHI="219";//趋势

    //取名模式
    public final static String EVENT_ID_XIAOMING="220";//小名
    public final static String EVENT_ID_YINGWEN="221";//英文名
    public final static String EVENT_ID_SHUANG="222";//双胞胎
    public final static String EVENT_ID_SIZI="223";//四字连名
    public final static String EVENT_ID_CHUCI="224";//楚辞名
    public final static String EVENT_ID_SHIJING="225";//诗经名
    public final static String EVENT_ID_LUNYU="226";//论语名
    public final static String EVENT_ID_SHICI="227";//诗词
    public final static String EVENT_ID_ZONGHE="228";//综合取名
    public final static String EVENT_ID_WUGE="229";//五格取名
    public final static String EVENT_ID_BAZI="230";//八字取名
    public final static String EVENT_ID_BAGUA="231";//八卦取名

    //弹出评论
    public final static String EVENT_ID_POP_REVIEW_APP_STORE = "232";
    public final static String EVENT_ID_REVIEW_APP_STORE_SUCCESS = "233";
    public final static String EVENT_ID_REVIEW_APP_STORE_FAIL = "234";

    //首页
    public final static String EVENT_ID_CLICK_CONNECT_KEFU = "235";//联系客服
    public final static String EVENT_ID_CLICK_BANNER_TASK = "236";//Banner-免费得金币
    public final static String EVENT_ID_CLICK_BANNER_ZONGHE = "237";//Banner-综合取名
    public final static String EVENT_ID_CHONGMING_BY_NAME_DETAIL = "238";//详情索引重名
    public final static String EVENT_ID_CLICK_MASTER = "239";//大师弹窗
    public final static String EVENT_ID_CLICK_BANNER_MASTER = "240";//Banner-大师解析

    //用户行为
    //结果页
    public final static String EVENT_ID_USER_CHECKOUT_ZONG="242";//综合结果页
    public final static String EVENT_ID_USER_CHECKOUT_DAFEN="243";//结果页总大分
    public final static String EVENT_ID_USER_CHECKOUT_PAIXU="244";//结果页分类排序

    public final static String EVENT_ID_USER_JIESUO_AD="245";//广告直接解锁
    public final static String EVENT_ID_USER_MIANFEI_DAFEN="246";//免费大分
    public final static String EVENT_ID_USER_100JINBI_DAFEN="247";//100金币大分

    public final static String EVENT_ID_USE_PAIXU_HAOTING="248";//使用好听排序
    public final static String EVENT_ID_USE_PAIXU_GAOFEN="249";//使用高分排序
    public final static String EVENT_ID_USE_PAIXU_HAOTINGGAOFEN="250";//使用好听高分排序
}
