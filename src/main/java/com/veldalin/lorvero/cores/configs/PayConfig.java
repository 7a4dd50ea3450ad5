/*
 * Payment constants: result codes, channel codes, the gold-coin requirement id, and the gold-coin
 * products, with each tier given once as a double price and once as a string code.
 */
package com.veldalin.lorvero.cores.configs;

/*
 * 支付需要的参数
 */
public class PayConfig {

    public final static String ALIPAY_NOTIFY_URL = "0";

    /**
     * Result codes are signed, so a cancel (-1) is told apart from a failure (0).
     */
    public final static int PAY_RESULT_SUCCESS = 1;
    public final static int PAY_RESULT_FAIL = 0;
    public final static int PAY_RESULT_CANCEL = -1;

    public final static int PAY_TYPE_ALIAPY = 1;
    public final static int PAY_TYPE_WXPAY = 2;

    public final static String REQUIREMENT_ID_GOLD_COINS="0";//金币类型

    public final static double  PAY_PRODUCT_GLOD_PRICE_6 = 6.00;
    public final static double  PAY_PRODUCT_GLOD_PRICE_12 = 12.00;
    public final static double  PAY_PRODUCT_GLOD_PRICE_18 = 18.00;
    public final static double  PAY_PRODUCT_GLOD_PRICE_26 = 25.00;
    public final static double  PAY_PRODUCT_GLOD_PRICE_30 = 30.00;
    public final static String PAY_PRODUCT_GLOD_6 = "6";
    public final static String PAY_PRODUCT_GLOD_12 = "12";
    public final static String PAY_PRODUCT_GLOD_18 = "18";
    public final static String PAY_PRODUCT_GLOD_26 = "25";
    public final static String PAY_PRODUCT_GLOD_30 = "30";
}
