/*
 * Holds the integer codes for gender and naming type, and the naming web API endpoints, each built
 * by appending a path to one shared base. MakeNameService maps each naming type code to one of
 * these endpoints. NameListView compares its type and gender fields against the same codes.
 */
package com.garnelin.config;

public class BabyNameConfig {
	/**
	 * NameListView shows the GENDER_NV icon only for 0 and the other icon for any other value.
	 */
	public static final int GENDER_NV = 0;
	public static final int GENDER_NAN = 1;
	public static final int NAMETYPE_XM = 0;				// 姓名
	public static final int NAMETYPE_EM = 1;				// 英文名
	public static final int NAMETYPE_BAZI = 2;			// 八字
	public static final int NAMETYPE_WUGE = 3;			// 五格
	public static final int NAMETYPE_BAGUA = 4;			// 八卦
	public static final int NAMETYPE_POEM = 5;			// 宝宝诗句起名
	public static final int NAMETYPE_SIZI = 6;			// 四字起名
	public static final int NAMETYPE_SHUANGBAO = 100;			// 双宝起名

	static final String WEBAPI_BASE = "https://api.nameservice.example/";						// web api基本路径
	public static final String WEBAPI_COMPLEXNAME = WEBAPI_BASE + "api/mobile/costcomplexName";				// 八字、五格起名
	public static final String WEBAPI_ENGLISHNAME = WEBAPI_BASE + "api/mobile/costenglishname";					// 宝宝英文名
	public static final String WEBAPI_LITTLENAME = WEBAPI_BASE + "api/mobile/costlittlename";						// 宝宝姓名
	public static final String WEBAPI_DIAGRAMNAME = WEBAPI_BASE + "api/mobile/costdiagramName";					// 易经周易起名
	public static final String WEBAPI_POEMNAME = WEBAPI_BASE + "api/mobile/costpoemname";								// 宝宝诗句起名
	public static final String WEBAPI_FOURWORD = WEBAPI_BASE + "api/mobile/CostFourWordName";							// 四字姓名
	public static final String WEBAPI_TWINSNAME = WEBAPI_BASE + "api/mobile/CostTwinsName";							// 双胞胎姓名
}
