/*
 * Integer codes for the naming and analysis modes, one code per mode, numbered 0 through 13.
 */
package com.veldalin.lorvero.cores.configs;

/*
 * 姓名红模式枚举
 */
public class NameModeConfig {

    /**
     * NAME_MODE_DEFAULT has the value 1, the same as NAME_MODE_BAZI, so any comparison treats the
     * default and BAZI as one mode.
     */
    public final static int NAME_MODE_DEFAULT = 1;        //默认八字模式
    //算命类型
    public final static int NAME_MODE_BAGUA = 0;        //八卦模式
    public final static int NAME_MODE_BAZI = 1;         //八字模式
    public final static int NAME_MODE_WUGE = 2;         //五格模式
    public final static int NAME_MODE_ZONGHE = 3;       //综合模式
    public final static int NAME_MODE_SHICI = 4;        //诗词取名
    public final static int NAME_MODE_LUNYU = 5;        //论语名
    public final static int NAME_MODE_SHIJING = 6;        //诗经名
    public final static int NAME_MODE_CHUCI = 7;        //楚辞名
    public final static int NAME_MODE_SIZI = 8;        //四字连名
    public final static int NAME_MODE_SHUANGBAOTAI = 9;//双保胎名
    public final static int NAME_MODE_YINGWEN = 10;     //英文起名
    public final static int NAME_MODE_XIAOMING = 11;    //昵称
    public final static int NAME_MODE_BAZI_CESUAN = 12; //拆算
    public final static int NAME_MODE_WUXING_CESUAN = 13; //五行拆算

}
