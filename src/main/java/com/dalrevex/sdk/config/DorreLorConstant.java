/*
 * Holds SDK-wide constants. These are the server host and version, the client version, three key
 * strings, the splash frame name prefix, enums for request, callback and exit kinds, and integer
 * channel ids. UrlConfig builds every endpoint from SERVER_HOST and SERVER_VERSION, PLPlatformInfo
 * takes CLIENT_VERSION as its starting version, and SplashActivity names its frames with
 * ANIM_PREFIX.
 */
package com.dalrevex.sdk.config;

public class DorreLorConstant {
	/**
	 * Read once, when the class is initialised, from the system property "dorrelor.server.host",
	 * with a fallback host when the property is unset. Setting the property after the class has
	 * loaded does not change the URLs that UrlConfig builds.
	 */
	public static final String SERVER_HOST = System.getProperty("dorrelor.server.host", "sdk-server.example");
	/**
	 * Becomes the first path segment of every URL built in UrlConfig, so changing it moves all
	 * endpoints at once.
	 */
	public static final String SERVER_VERSION = "v20";
	/**
	 * Copied into each new PLPlatformInfo as its version until setVersion replaces it.
	 */
	public static final String CLIENT_VERSION = "2.0.2";
	public static final String APPID = "USAppId";
	public static final String APPKEY = "USAppKey";
	public static final String SUB_CHANNEL_ID = "USSubChannelId";
	/**
	 * SplashActivity appends a 1-based frame index to this prefix to form drawable resource names.
	 */
	public static final String ANIM_PREFIX = "dorrelor_splash_";


	/**
	 * Plain enum with no stored values, so ordinal() depends on declaration order, and reordering
	 * the entries changes those numbers.
	 */
	public enum HTTP_TYPE {
		INIT, LOGIN, PAYMENT, EXIT, OTHER;
	}

	public enum CALL_BACK_TYPE {
		INIT, LOGIN, ANTI_ADDICTION, PAYMENT, BUY_FLOW, SWITCH_ACCOUNT, EXIT;
	}

	/**
	 * Each constant carries a fixed code, 101, 102 or 103, that getCode returns regardless of
	 * declaration order.
	 */
	public enum EXIT_TYPE {
		SWITCH_ACCOUNT(101), LOGOUT(102), EXIT(103);

		private EXIT_TYPE(int code) {
			this.code = code;
		}

		private int code;

		public int getCode() {
			return code;
		}
	}

	/**
	 * Channel ids are plain ints. Passed as channelId to UrlConfig.getInitUrl or getAuthUrl, an id
	 * becomes a path segment, so 1001 yields ".../ch1001/init.php". Every value in this class is
	 * distinct, and 1023 is not assigned. A duplicate would make two names resolve to the same
	 * server path.
	 */
	public static final int PL_CHID_360 = 1001;
	public static final int PL_CHID_91 = 1002;
	public static final int PL_CHID_XIAOMI = 1003;
	public static final int PL_CHID_GFAN = 1004;
	public static final int PL_CHID_DUOKU = 1005;
	public static final int PL_CHID_DANGLE = 1006;
	public static final int PL_CHID_WANDOUJIA = 1007;
	public static final int PL_CHID_UC = 1008;
	public static final int PL_CHID_HUAWEI = 1009;
	public static final int PL_CHID_QQ = 1010;
	public static final int PL_CHID_YIYONGHUI = 1011;
	public static final int PL_CHID_ZTE = 1012;
	public static final int PL_CHID_NDUO = 1013;
	public static final int PL_CHID_ANZHI = 1014;
	public static final int PL_CHID_YINGYONGHUI = 1015;
	public static final int PL_CHID_YOUYI = 1016;
	public static final int PL_CHID_MUMAYI = 1017;
	public static final int PL_CHID_LENOVO = 1018;
	public static final int PL_CHID_NEARME = 1019;
	public static final int PL_CHID_37WAN = 1020;
	public static final int PL_CHID_4399 = 1021;
	public static final int PL_CHID_WYX = 1022;
	public static final int PL_CHID_MPK = 1024;
	public static final int PL_CHID_YAYAWAN = 1025;
	public static final int PL_CHID_TAOBAO = 1026;
	public static final int PL_CHID_FEILIU = 1027;
	public static final int PL_CHID_LIQU = 1028;
	public static final int PL_CHID_51VAPP = 1029;
	public static final int PL_CHID_FENGKU = 1030;
	public static final int PL_CHID_SHIZIMAO = 1031;
	public static final int PL_CHID_YIYOU = 1032;
	public static final int PL_CHID_OPEAR = 1033;
	public static final int PL_CHID_WANPUSHIJI = 1034;
	public static final int PL_CHID_NETEASE = 1035;
	public static final int PL_CHID_SONY = 1036;
	public static final int PL_CHID_COOLPAD = 1037;
	public static final int PL_CHID_VIVO = 1038;
	public static final int PL_CHID_IAPPPAY = 1039;
	public static final int PL_CHID_UUC = 1040;
	public static final int PL_CHID_MUZHIWAN = 1041;
	public static final int PL_CHID_KUDONG = 1042;
	public static final int PL_CHID_PIPAW = 1043;
	public static final int PL_CHID_49APP = 1044;
	public static final int PL_CHID_DIANJIN = 1045;
	public static final int PL_CHID_BAORUAN = 1046;
	public static final int PL_CHID_3GMENHU = 1047;
	public static final int PL_CHID_EWAN = 1048;
	public static final int PL_CHID_GGG = 1049;
	public static final int PL_CHID_V5GAME = 1050;
	public static final int PL_CHID_178 = 1051;
	public static final int PL_CHID_17173 = 1052;
	public static final int PL_CHID_265G = 1053;
	public static final int PL_CHID_35I = 1054;
	public static final int PL_CHID_CHANGMENG = 1055;
	public static final int PL_CHID_ANFAN = 1056;
	public static final int PL_CHID_IDIAN = 1057;
	public static final int PL_CHID_BUS = 1058;
	public static final int PL_CHID_BAINA = 1059;
	public static final int PL_CHID_IFENG = 1060;
	public static final int PL_CHID_HTC = 1061;
	public static final int PL_CHID_GOMO = 1062;
	public static final int PL_CHID_KUWO = 1063;
	public static final int PL_CHID_IDREAMSKY = 1064;
	public static final int PL_CHID_PPS = 1065;
	public static final int PL_CHID_PPTV = 1066;
	public static final int PL_CHID_RENREN = 1067;
	public static final int PL_CHID_155 = 1068;


	/**
	 * These groups are not in numeric order, but together they assign each id from 1069 to 1095
	 * exactly once.
	 */
	public static final int PL_CHID_BILIBILI = 1084;
	public static final int PL_CHID_KUHU = 1083;
	public static final int Pl_CHID_CHUANGSHEN = 1094;
	public static final int PL_CHID_QINGTIAN = 1082;
	public static final int PL_CHID_YXPAI = 1087;
	public static final int PL_CHID_FLYME = 1089;
	public static final int PL_CHID_JINSHAN = 1088;
	public static final int PL_CHID_BAIDU = 1090;
	public static final int PL_CHID_TYD = 1086;
	public static final int PL_CHID_XHB = 1091;
	public static final int PL_CHID_QIXIAZI = 1093;
	public static final int PL_CHID_CHAIMI = 1092;
	public static final int PL_CHID_CHANGYOU = 1095;
	public static final int PL_CHID_SCLOUDM = 1085;

	public static final int PL_CHID_YOUKU = 1079;
	public static final int PL_CHID_LEYO = 1080;
	public static final int PL_CHID_ANYU = 1081;

	public static final int PL_CHID_XUNLEI = 1077;
	public static final int PL_CHID_YOULONG = 1078;
	/**
	 * The 1200-series ids come in pairs one apart: 1200 and 1201, 1210 and 1211, 1220 and 1221.
	 */
	public static final int PL_CHID_CMGAME = 1201;
	public static final int PL_CHID_CTGAME = 1211;
	public static final int PL_CHID_CUGAME = 1221;
	public static final int PL_CHID_SAMSUNG = 1069;
	public static final int PL_CHID_CMMARKET = 1200;
	public static final int PL_CHID_51MRP = 1070;
	public static final int PL_CHID_SOGOU = 1071;
	public static final int PL_CHID_SOHU = 1072;
	public static final int PL_CHID_251WAN = 1073;
	public static final int PL_CHID_POP18 = 1074;
	public static final int PL_CHID_WONIU = 1075;
	public static final int PL_CHID_CTSTORE = 1210;
	public static final int PL_CHID_WUKONG = 1076;
	public static final int PL_CHID_CUSTORE = 1220;
	/**
	 * 2023 is the only id outside the 1001–1221 range used by the others.
	 */
	public static final int PL_CHID_BAIDUYUN = 2023;


}
