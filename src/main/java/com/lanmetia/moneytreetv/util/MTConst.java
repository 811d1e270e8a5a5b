/*
 * Collects the app's shared constants (endpoint paths, request-type tags, preference and intent
 * keys, input limits, request and result codes, colors) and a few static helpers that need a
 * Context. SERVER_PATH is joined from SERVER_IP once, when the class initializes, so the
 * moneytree.server system property must be set before any code first touches MTConst.
 * GOLD_EYE_SWITCH is shared mutable state: setGoldEyeLv stores a comma-separated level list that
 * isSeeGoldEye later scans, so the setter must run first. getUUUid and getAppVersionName fall back
 * to a default on empty lookups, and dialPhone shows a toast when the dial intent fails.
 */
package com.lanmetia.moneytreetv.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

/**
 * 
 * 常量类
 */
public class MTConst {
	
	/**
	 * DEBUG and DBGALL are compile-time constants, so Java inlines them into every class that
	 * reads them; after changing either, those classes must be recompiled, and branches guarded by
	 * a false value can be dropped at compile time.
	 */
	public static final boolean DEBUG = false;
	
	public static final boolean DBGALL = false;
	
	/**
	 * 应用VERSION
	 */
	public static String VERSION;

	/**
	 * APP_KEY
	 */
	public static final String APP_KEY = "MoneyTree";
	
	/**
	 * 排行榜行情
	 */
	public static final String S_STOCK_CHANGE = "/stock/getchange?";

	/**
	 * 市场股票
	 */
	public static final String S_MARKET_STOCK = "/stock/marketstock?";
	
	/**
	 * 图表数据
	 */
	public static final String S_K_LINE_LIST = "/stock/klineinfo?";

	/**
	 * 分时数据
	 */
	public static final String S_TIME_BASE_LINE_LIST = "/stock/timebasedinfo?";

	/**
	 * 自选股
	 */
	public static final String S_USERSTOCK_LIST = "/user/stock/list?";

	/**
	 * 望气诊股 股列表
	 */
	public static final String S_DIAGNOSIS = "/diagnose/info?";

	/**
	 * 自选股 | 诊股股票
	 */
	public static final String S_STOCK_INFO = "/stock/info";

	/**
	 * 望气诊股和自选股的交换
	 */
	public static final String S_SAVE_USERSTOCK = "/user/stock/synlist";
	
	/**
	 * Paths ending in '?', like this one, are ready for a query string to be appended directly,
	 * while those without it, such as S_SELECTOR_STOCK and S_PRODUCT_LIST, end at the bare path.
	 */
	public static final String S_FINANCIAL_REPORT = "/stock/getfinancialreport?";
	/**
	 * 公司经营类别
	 */
	public static final String S_SELECTOR_STOCK = "/stock/selector";

	/**
	 * 产品列表
	 */
	public static final String S_PRODUCT_LIST = "/pay/productlist";
	
	public static final String SHARE_WEIXIN_APPID = "YOUR_WEIXIN_APPID";
	

	/**
	 * 获取用户信息
	 */
	public static final String S_USER_LOGIN = "/user/login";

	/**
	 * 快速注册
	 */
	public static final String S_FASTREGIST = "/user/fastregist";

	/**
	 * 获取验证码
	 */
	public static final String S_SEND_CODE = "/user/sendcode";

	/**
	 * 修改密碼--校验验证码
	 */
	public static final String S_VALIDATE_CODE = "/user/password/validatecode";

	/**
	 * 修改密碼
	 */
	public static final String S_RETRIEVE = "/user/password/retrieve";

	/**
	 * 获取新闻列表
	 */
	public static final String S_NEWS = "/n/list?";

	/**
	 * 获取新闻详细信息
	 */
	public static final String S_NEWS_DETAIL = "/n/newsinfo?";
	
	/**
	 * 提交新闻评论(新闻留言)
	 */
	public static final String S_COMMENT_ADD = "/n/comment/add";
	
	/**
	 * 新闻评论
	 */
	public static final String S_COMMENT_LIST = "/n/comment/list?";
	
	/** 头条新闻 */
	public static final String S_HEADER_NEWS = "/n/headnews";
	
	/** 问题反馈 */
	public static final String S_SUGGESTION = "/user/suggestion/provide";

	/**
	 * 新闻转发
	 */
	public static final String S_NEWS_TRANSFER = "/n/transfer";
	
	public static final String EVENT_FORWARD = "com_moneytree_event_forward";

	/**
	 * TYPE 大盘股票信息
	 */
	public static final String TYPE_MAKETSTOCK_LIST = "TYPE_MAKETSTOCK_LIST";

	/**
	 * TYPE 新闻列表
	 */
	public static final String TYPE_NEWS_LIST = "TYPE_NEWS_LIST";

	/**
	 * TYPE 新闻详情
	 */
	public static final String TYPE_NEWS_DETAIL = "TYPE_NEWS_DETAIL";

	/**
	 * TYPE 新闻 评论列表
	 */
	public static final String TYPE_NEWS_COMMENT_LIST = "TYPE_NEWS_COMMENT_LIST";
	
	/**
	 * TYPE 新闻 评论detail
	 */
	public static final String TYPE_NEWS_COMMENT_DETAIL = "TYPE_NEWS_COMMENT_DETAIL";

	/**
	 * TYPE 新闻 评论添加
	 */
	
	public static final String TYPE_NEWS_COMMENT_ADD = "TYPE_NEWS_COMMENT_ADD";
	
	/**
	 * TYPE 股票列表
	 */
	public static final String TYPE_STOCK_LIST = "TYPE_STOCK_LIST";

	/**
	 * TYPE 新闻图片
	 */
	public static final String TYPE_NEWS_IMGS = "TYPE_NEWS_IMGS";

	/**
	 * TYPE 热门列表
	 */
	public static final String TYPE_OBJECT_HOT_LIST = "TYPE_OBJECT_HOT_LIST";

	/**
	 * TYPE 列表
	 */
	public static final String TYPE_OBJECT_LIST = "TYPE_OBJECT_LIST";

	/**
	 * TYPE 自选股股票列表
	 */
	public static final String TYPE_USER_STOCK_LIST = "TYPE_USER_STOCK_LIST";

	/**
	 * TYPE 定制股票列表
	 */
	public static final String TYPE_CUSTOMIZE_STOCK_LIST = "TYPE_CUSTOMIZE_STOCK_LIST";

	/**
	 * Each TYPE_ value is the same text as its constant name, so two tags could only collide if
	 * two constants shared a name, which Java does not allow.
	 */
	public static final String TYPE_USER_TIGHT_LIST = "TYPE_USER_TIGHT_LIST";

	public static final String TYPE_USER_ALL_LIST = "TYPE_USER_ALL_LIST";

	/**
	 * TYPE 登录机制 |用户信息
	 */
	public static final String TYPE_LOGIN = "TYPE_LOGIN";

	/**
	 * TYPE 用户状态
	 */
	public static final String TYPE_USER_STATUS = "TYPE_USER_STATUS";

	/**
	 * TYPE 搜索股票列表
	 */
	public static final String TYPE_SEARCH_STOCK_LIST = "TYPE_SEARCH_STOCK_LIST";

	/**
	 * TYPE 快速注册
	 */
	public static final String TYPE_FAST_REGIST = "TYPE_FAST_REGIST";

	/**
	 * TYPE 短信验证码
	 */
	public static final String TYPE_SEND_CODE = "TYPE_SEND_CODE";

	/**
	 * TYPE 校验验证码是否正确
	 */
	public static final String TYPE_VALIDATE_CODE = "TYPE_VALIDATE_CODE";

	/**
	 * TYPE 修改密碼
	 */
	public static final String TYPE_RETRIEVE = "TYPE_RETRIEVE";

	/**
	 * TYPE 问题反馈
	 */
	public static final String TYPE_SUGGESTION = "TYPE_SUGGESTION";

	/**
	 * TYPE 诊股
	 */
	public static final String TYPE_DIAGNOSIS = "TYPE_DIAGNOSIS";

	/**
	 * TYPE 获取自选股列表样型
	 */
	public static final String TYPE_UPDATE_STOCK_LIST = "TYPE_UPDATE_STOCK_LIST";
	
	/**
	 * TYPE 个股详情
	 */
	public static final String TYPE_STOCK_DETAIL = "TYPE_STOCK_DETAIL";

	/**
	 * TYPE K线区列表
	 */
	public static final String TYPE_K_LINE_INFO_LIST = "TYPE_K_LINE_INFO_LIST";

	/**
	 * TYPE K线 分时线
	 */
	public static final String TYPE_TIME_BASE_LINE_INFO_LIST = "TYPE_TIME_BASE_LINE_INFO_LIST";
	
	/**
	 * TYPE  股票分时走势
	 */
	public static final String TYPE_TIME_BASE_INFO_LIST = "TYPE_TIME_BASE_INFO_LIST";
	
	/**
	 * TYPE 股票当日成交走势
	 */
	public static final String TYPE_TRAN_BASE_INFO_LIST = "TYPE_TRAN_BASE_INFO_LIST";

	/**
	 * TYPE 财报
	 */
	public static final String TYPE_FINANCIAL_REPORT = "TYPE_FINANCIAL_REPORT";
	
	/**
	 * TYPE 用户信息
	 */
	public static final String TYPE_USER_INFO = "TYPE_USER_INFO";

	/**
	 * 用户ID
	 */
	public static final String KEY_SETTING_USER_ID = "key_setting_user_id";

	/**
	 * 用户信息
	 */
	public static final String KEY_SETTING_USER_INFO = "key_setting_userinfo";

	/**
	 * 用户等级
	 */
	public static final String KEY_SETTING_USER_GRADE = "key_setting_user_grade";

	/**
	 * 用户到期日期
	 */
	public static final String KEY_SETTING_USER_EXPPURDATE = "key_setting_exp_pur_date";

	/**
	 * 用户类别
	 */
	public static final String KEY_SETTING_USER_TYPE = "key_setting_usertype";

	/**
	 * 重要信息提醒
	 */
	public static final String KEY_SETTING_IMPORTANT = "key_setting_important_msg";

	/**
	 * 推荐股票信息
	 */
	public static final String KEY_SETTING_RECOMMEND = "key_setting_recommend_stock_msg";

	/**
	 * 定制股票信息
	 */
	public static final String KEY_SETTING_CUTOMIZE = "key_setting_cutomize_stock_msg";

	/**
	 * 推送通知
	 */
	public static final String KEY_SETTING_NOTIFICATION ="key_setting_notification";
	/**
	 * 推送通知设置值
	 */
	public static final String KEY_SETTING_NOTIFICATION_VALUE ="setting_notification_value";

	/**
	 * 好评
	 */
	public static final String KEY_SETTING_GOOD_COMMENT = "key_setting_good_comment";

	/**
	 * 问题反馈
	 */
	public static final String KEY_SETTING_FEEDBACK = "key_setting_feedback";

	/**
	 * 关于
	 */
	public static final String KEY_SETTING_ABOUT = "key_setting_about";
	
	/**
	 * 广告
	 */
	public static final String KEY_SETTING_ADS = "key_setting_ads";

	/**
	 * 空字符串 
	 */
	public static final String EMPTY_STRING = "";

	/**
	 * 用户状态标识
	 */
	public static final String KEY_USER_STATUS_ID = "key_user_status_id";

	/**
	 * 市场ID
	 */
	public static final String KEY_MARKET_ID = "key_market_id";

	/**
	 * 用户认证token
	 */
	public static final String KEY_AUTHTOKEN = "key_authtoken";

	/**
	 * 用户名
	 */
	public static final String KEY_USERNAME = "key_username";
	
	/**
	 * 密码
	 */
	public static final String KEY_PASSWORD = "key_password";
	
	/**
	 * 用户等级
	 */
	public static final String KEY_USERLV = "key_userlv";
	
	/**
	 * 用户等级名称
	 */
	public static final String KEY_USERLVNAME = "key_userlv_name";

	/**
	 * 用户类别
	 */
	public static final String KEY_USERTYPE = "key_user_type";
	
	/**
	 * JSON数据
	 */
	public static final String KEY_JSON = "key_json";
	
	/**
	 * 导入指定文件KEY
	 */
	public static final String KEY_CONTENT = "content";
	
	/**
	 * 下载标志
	 */
	public static final String KEY_DOWNLOADFLAG = "downloadflag";
	
	/**
	 * 解压标志
	 */
	public static final String KEY_UNZIPFLAG = "unzipflag";

	/**
	 * 金睛眼开关
	 */
	public static final String KEY_GOLD_EYE = "GOLDEYE_SWITCH";
	
	/**
	 * NEWS_ISSUE_TIME string 发布时间
	 */
	public static final String NEWS_ISSUE_TIME = "NEWS_ISSUE_TIME";

	/**
	 * NEWS_SOURCE string 新闻来源
	 */
	public static final String NEWS_SOURCE = "NEWS_SOURCE";

	/**
	 * NEWS_TITLE string 新闻标题
	 */
	public static final String NEWS_TITLE = "NEWS_TITLE";

	/**
	 * NEWS_NEWS_URL string 新闻URL
	 */
	public static final String NEWS_NEWS_URL = "NEWS_NEWS_URL";

	/**
	 * NEWS_COMMENT string 新闻评论
	 */
	public static final String NEWS_COMMENT = "NEWS_COMMENT";
	
	/**
	 * NEWS_TRANSFER
	 */
	public static final String NEWS_TRANSFER = "NEWS_TRANSFER";

	/**
	 * NEWS_ID string 新闻ID
	 */
	public static final String NEWS_ID = "NEWS_ID";

	/** Alipay回调地址 */ 
	public static String ALIPAY_CALLBACK = "http://web.stockapp.example/pay/mobilecallback";

	/** 咨询电话 */
	public static final String SALE_TEL = "40000000";

	/**
	 * 下载地址
	 */
	public static final String DOWNLOAD_URL = "http://download.stockapp.example/det.html";

	/** 
	 * 服务器地址; the system property moneytree.server points a run at another server.
	 */
	private static String SERVER_IP = System.getProperty("moneytree.server", "http://api.stockapp.example");

	/**
	 * 	公司网络地址
	 */
	public static final String COMPANY_WEB_INDEX = "http://www.company.example/";

	/**
	 * 客户端操作系统
	 */
	public static final String OS = "android";

	/**
	 * 付费
	 */
	public static final String INTENT_TO_PAY = "intent_to_pay";

	/**
	 * 服务端地址
	 */
	public static final String SERVER_PATH = SERVER_IP + "/mintcode/webservices";
	
	/**
	 * 本地页面地址
	 */
	public static final String ASSETS_TOS = "file:///android_asset/TOS.html"; 
	public static final String ASSETS_EMPTY = "file:///android_asset/EMPTY.html"; 
	public static final String ABOUT_BLANK = "about:blank";

	/**
	 * 证券编号长度
	 */
	public static final int STOCK_ID_LENGTH = 6;

	/**
	 * 是否诊股
	 */
	public static final String KEY_IS_DIAGNOSIS = "key_is_diagnosis";

	/**
	 * 过期日期
	 */
	public static final String KEY_EXPPURDATE = "key_exp_pur_date";

	/**
	 * 首次进入K线页面显示的是  天
	 */
	public static final String KDAY = "kday";
	/**
	 * 首次进入K线页面显示的是  周
	 */
	public static final String KWEEK = "kweek";
	/**
	 * 首次进入K线页面显示的是  月
	 */
	public static final String KMONTH = "kmonth";


	/** KDayInfo 数据KEY**/
	public static final String KEY_KDAY_LINE_INFO = "com.mintcode.moneytree.KEY_KDAY_LINE_INFO";
	/** KWeekInfo 数据KEY**/
	public static final String KEY_KWEEK_LINE_INFO = "com.mintcode.moneytree.KEY_KWEEK_LINE_INFO";
	/** KMonthInfo 数据KEY**/
	public static final String KEY_KMONTH_LINE_INFO = "com.mintcode.moneytree.KEY_KMONTH_LINE_INFO";

	/** K线 数据 KEY*/
	public static final String KEY_K_LINE_INFO = "KEY_K_LINE_INFO";
	/** K线 类型 KEY*/
	public static final String KEY_DISPLAY_TYPE = "KEY_K_LINE_TYPE";
	/** 股票名称 KEY*/
	public static final String KEY_STOCK_NAME = "key_stock_name";
	/** 股票收盘价 KEY*/
	public static final String KEY_STOCK_CLOSE = "key_stock_close";
	/** 股票ID KEY*/
	public static final String KEY_STOCK_ID = "key_stock_id";

	/** 网页标题 KEY*/
	public static final String KEY_WEB_TITLE = "KEY_WEB_TITLE";
	/** 网页地址 KEY*/
	public static final String KEY_WEB_URL = "KEY_WEB_URL";

	/** H5中间路径 KEY*/
	public static final String KEY_H5_PATH = "KEY_H5_PATH";
	/** 指数上证*/
	public static final String SZZS = "000001";
	/** 指数深成*/
	public static final String SZCZ = "399001";
	public static final String KEY_MARKET_ID_LIST = "key_market_id_list";



	public static final String MAPKEY_DIAGNOSIS_LIST = "MAPKEY_DIAGNOSIS_LIST";
	public static final String MAPKEY_DIAGNOSIS_LIST_INDEX = "MAPKEY_DIAGNOSIS_LIST_INDEX";
	public static final String KEY_STOCK_INDEX = "KEY_STOCK_INDEX";

	/** BS点信息*/
	public static final String KEY_BS_INFO = "KEY_BS_INFO";

	/** 股票ID集合 KEY*/
	public static final String KEY_STOCK_ID_LIST = "key_stock_id_list";

	/** 关键字 KEY*/
	public static final String KEY_WORDS = "KEY_WORDS";


	/** 大盘 上证指数*/
	public static final Integer MARKET_SZZS = 0;

	/** 大盘 深圳城指*/
	public static final Integer MARKET_SZCZ = 1;

	/**
	 * STOCK_MULTIABLE and STOCK_RANK take 2 and 3 after MARKET_SZZS (0) and MARKET_SZCZ (1), so
	 * none of these four values coincide; STOCK_SHANGHAI and STOCK_SHENZHEN reuse 0 and 1.
	 */
	public static final int STOCK_MULTIABLE = 2;

	public static final int STOCK_RANK = 3;

	/** 上海*/
	public static final int STOCK_SHANGHAI = 0;

	/** 深圳*/
	public static final int STOCK_SHENZHEN = 1;

	/** 竖屏*/
	public static final int PORTRAIT = 1;

	/** 横屏*/
	public static final int LANDSCAPE = 2;

	/** 用户类别*/
	public static final int USER_NORMAL = 1;

	/** 用户类别*/
	public static final int USER_VIP = 2;

	/** 用户类别*/
	public static final int USER_PROFESSIONAL = 3;

	/** 用户类别*/
	public static final String USER_NORMAL_STR = "大众";

	/** 用户类别*/
	public static final String USER_VIP_STR = "加V";

	/** 用户类别*/
	public static final String USER_PROFESSIONAL_STR = "专业";

	/** 开关 ON */
	public static final String ON = "ON";

	/** 开关 OFF */
	public static final String OFF = "OFF";

	/** 激活状态 未激活 */
	public static final int ACTIVE_UNACTIVED = 1;
	/** 激活状态 已激活 */
	public static final int ACTIVE_ACTIVED = 2;
	/** 激活状态 已过期 */
	public static final int ACTIVE_OUT_OF_DATE = 3;

	/** 新闻类别 重要资讯 */
	public static final String NEWS_TYPE_NEWS_IMP = "0";
	/** 新闻类别  个性定制*/
	public static final String NEWS_TYPE_NEWS_CUSTOMIZE = "1";
	/** 新闻类别  盘前分析+头条 */
	public static final String NEWS_TYPE_NEWS_SS = "2";
	/** 新闻类别  视频解盘 */
	public static final String NEWS_TYPE_NEWS_VIDEO = "3";
	/** 新闻类别  精选个股 */
	public static final String NEWS_TYPE_NEWS_STOCK = "4";
	/** 新闻类别  市场快报 */
	public static final String NEWS_TYPE_NEWS_NOTICE = "5";
	/** 新闻类别  研究报告 */
	public static final String NEWS_TYPE_NEWS_RESEARCH = "6";
	
	public static final String CLASS_NAME = "CLASS_NAME";

	/**
	 * 每次加载新闻条数
	 */
	public static final int LOAD_NEWS_COUNT = 20;

	/**
	 * 每次加载评论条数
	 */
	public static final int LOAD_COMMENTS_COUNT = 30;

	/**
	 * 每次加载股票条数
	 */
	public static final int LOAD_STOCK_COUNT = 50;

	/**
	 * 密码最小长度
	 */
	public static final int PASSWORD_LENGTH_MIN = 6;

	/**
	 * 密码最大长度
	 */
	public static final int PASSWORD_LENGTH_MAX = 12;

	/**
	 * 用户名最小长度
	 */
	public static final int USERNAME_LENGTH_MIN = 7;

	/**
	 * 用户名最大长度
	 */
	public static final int USERNAME_LENGTH_MAX = 18;

	/**
	 * 评论最小长度
	 */
	public static final int COMMENT_LENGTH_MIN = 2;

	/**
	 * 反馈最大长度
	 */
	public static final int FEEDBACK_TEXT_MAX_LENGTH = 140;

	public static final float PASS_VALUE = 60F;

	/** 单位 万 */
	public static final float UNIT_TEN_THOUSAND = 10000F;

	/** 单位 亿 */
	public static final float UNIT_100_MILLION = 100000000F;

	/** 0 */
	public static final int ZERO = 0;

	/** 开始加载 */
	public static final int STATUS_LOADING = 0;

	/** 加载结束 */
	public static final int STATUS_LOAD_FINISH = 1;

	/** 读取超时 */
	public static final int SOCKET_TIMEOUT = 45 * 1000;

	/** 连接超时 */
	public static final int CONNECTION_TIMEOUT = 45 * 1000;

	/**
	 * Android replaces a posted notification that reuses an id, so these two ids (0 and 1) must
	 * stay different for both notifications to be shown side by side.
	 */
	public static final int NOTIFICATION_TOAST_ID = 0;
	public static final int NOTIFICATION_MESSAGE_ID = 1;

	/**
	 * 60 * 1000 is computed in int arithmetic as 60000 and then widened to long; a product past
	 * Integer.MAX_VALUE, about 24.8 days in milliseconds, would need a long operand to avoid
	 * overflow.
	 */
	public static final long TIME_ONE_MINUTE = 60 * 1000;

	/**
	 * 登录
	 */
	public static final int REQUEST_CODE_LOGIN = 0x100;
	/**
	 * Each result code follows its request code: login 0x100 with 0x101 for success and 0x102 for
	 * failure, pay 0x200 with 0x201 and 0x202. The two flows therefore use separate ranges and can
	 * be told apart by value alone.
	 */
	public static final int RESULT_CODE_LOGIN_SUCCESS = 0x101;
	public static final int RESULT_CODE_LOGIN_FAILURE = 0x102;
	
	/** 付费 */
	public static final int REQUEST_CODE_PAY = 0x200;
	public static final int RESULT_CODE_PAY_SUCCESS = 0x201;
	public static final int RESULT_CODE_PAY_FAILURE = 0x202;

	//====================preference setting==========================
	public static final String PREFER_DIAGNOSIS_STOCK = "diagnosis_stock";
	public static final String PREFER_ALARM_LIST = "alarm_list";

	public static final String PREFER_CUSTOM_STOCK = "custom_stock";
	/**
	 * PREFER_FIRST_LOAD is the SharedPreferences file name that isFirstLogin opens, and the tag
	 * passed to it is used as the key inside that file.
	 */
	public static final String PREFER_FIRST_LOAD = "first_load";


	/**
	 * 股票列表
	 */
	public static final String PREFER_FILE_STOCK_LIST = "file_stock_list";

	/**
	 * 股票列表更新时间
	 */
	public static final String PREFER_FILE_STOCK_LIST_UPDATETIME = "file_stock_list_updatetime";

	public static final String KEY_DIAGNOSIS_PAGER_INDEX = "KEY_DIAGNOSIS_PAGER_INDEX";
	public static final String KEY_DIAGNOSIS_SOURCE_INDEX = "KEY_DIAGNOSIS_SOURCE_INDEX";
	public static final int DIAGNOSIS_SOURCE_ACT = 1;
	public static final int DIAGNOSIS_SOURCE_GOLDEYE = 2;
	public static final int DIAGNOSIS_SOURCE_GOLD = 3;

	//==============================LIGHT STYLE====================================
	public static final int COLOR_BUTTON_TEXT_GRAY = Color.argb(255, 189, 189, 189);
	/**
	 * Color.argb takes alpha, red, green and blue from 0 to 255 and packs them into one ARGB int;
	 * 189 and 128 give light and mid gray at full opacity.
	 */
	public static final int COLOR_GRAY = Color.argb(255, 128, 128, 128);
	public static final int COLOR_WHITE = Color.argb(255, 255, 255, 255);
	/**
	 * Alpha 20 out of 255 is about 7.8% opacity, rounded to the 8% in the name, which gives a
	 * faint white overlay.
	 */
	public static final int COLOR_PER_8_WHITE = Color.argb(20, 255, 255, 255);
	/**
	 * Alpha 0 makes the color fully transparent whatever its RGB values, here white.
	 */
	public static final int COLOR_TRANSPARENT = Color.argb(0, 255, 255, 255);

	@TargetApi(9)
	public static String getUUUid(Context context){
		int sdk = android.os.Build.VERSION.SDK_INT;
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceUUID = tm.getDeviceId();

		// Null and "" both count as missing; any other value, even whitespace, is returned
		// unchanged.
		if (deviceUUID == null || deviceUUID.equals("")){
			// Build.SERIAL first appeared in API 9, so the sdk check keeps this branch from
			// running on older releases where the field is absent.
			if (sdk >= 9) {  // android 2.3以上用SERIAL来标识 唯一性无法保证
				deviceUUID = Build.SERIAL;
				MTLog.d("MTConst deviceUUid", "Build.SERIAL" + deviceUUID);
			}
			// 还为空则用android_id
			if (deviceUUID == null || deviceUUID.equals("")){
				// Reached when the serial is also missing, and on any API below 9, because
				// deviceUUID is still empty there.
				deviceUUID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				MTLog.d("MTConst deviceUUid", "ANDROID_ID" + deviceUUID);
			}

			// Last resort, so this path never returns null or an empty string; every device that
			// ends here shares the same "guest" value.
			if (deviceUUID == null || deviceUUID.equals("")){
				deviceUUID = "guest";
			}
		}
		return deviceUUID;
	}

	/**
	 * 是否显示金睛眼
	 */
	public static String GOLD_EYE_SWITCH = "";

	/**
	 * Stores the raw comma-separated level list that isSeeGoldEye reads; the value is kept exactly
	 * as given, so any spacing or formatting in it affects matching.
	 */
	public static void setGoldEyeLv(String lv){
		GOLD_EYE_SWITCH = lv;
	}
	/**
	 * 是否显示金睛眼 1 大众 2：加V 3：专业
	 */
	public static boolean isSeeGoldEye(int level){
		// Converts level to text and compares it with each comma-separated entry of
		// GOLD_EYE_SWITCH by exact string equality. With "2,3", level 2 finds "2" and returns
		// true, while level 1 matches nothing and returns false; an entry such as " 3" with a
		// space never matches 3. An empty switch splits into one empty entry, so every level gives
		// false, and a null switch throws inside the try and also ends in false.
		try {
			String lv = String.valueOf(level);
			String[] gold_level = GOLD_EYE_SWITCH.split(",");
			for(int i = 0; i < gold_level.length; i++){
				String temp = gold_level[i];
				if(temp.equals(lv))
					return true;
			}
		} catch (Exception e) {
		}
		// Reached when no entry matched or the lookup threw.
		return false;
	}
	/**
	 * Opens the phone dialer prefilled with SALE_TEL, returning early if the trimmed number is
	 * empty.
	 */
	public static void dialPhone(Context context)
	{
		String phone_num = SALE_TEL;
		phone_num = phone_num.trim();
		if (phone_num == null || phone_num.equals(""))
			return;
		try
		{
			Intent intent = new Intent();
			// ACTION_DIAL only shows the number in the dialer and leaves placing the call to the
			// user, so no call permission is needed.
			intent.setAction(Intent.ACTION_DIAL);
			intent.setData(Uri.parse("tel:" + phone_num));
			// Throws when no installed app handles the tel: intent; the catch turns that into a
			// long toast asking the user to call the number by hand.
			context.startActivity(intent);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			Toast.makeText(context, 
					"很抱歉,您未安装拨号软件,请拨打40000000联系我们", 
					Toast.LENGTH_LONG).show();
		}
	}

	/** 是否首次登录 */
	private static boolean isFirstLogin(Context context, String appmTag){
		// Opens the private preferences file named by PREFER_FIRST_LOAD and reads the flag keyed
		// by appmTag. The default of true means a tag never stored before counts as a first login,
		// so false must be written under the same tag to end that state.
		SharedPreferences setting = context.getSharedPreferences(
				PREFER_FIRST_LOAD, Context.MODE_PRIVATE);
		return setting.getBoolean(appmTag, true);
	}

	/**
	 * Groups intent action strings; CONNECTIVITY_CHANGE_ACTION is the platform broadcast sent when
	 * network connectivity changes.
	 */
	public static class Action{
		/**连接网络状态的Action*/
		public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
	}
	/**
	 * Reads versionName from this app's own PackageInfo, with flags 0 so no extra sections are
	 * loaded. Returns "" when the name is null or empty, and also when the lookup throws, because
	 * versionName keeps its "" start value if the exception comes before the assignment.
	 */
	public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // Turns a null versionName into "" so callers can use the result without a null check.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // The error is only logged; control then falls through to return the current
            // versionName.
            MTLog.e("VersionInfo" + e);
        }
        return versionName;
    }
}
