package com.lanmetia.moneytreetv.util;

/**
 * Result ID for {@link MTResultState}.
 */
public class MTResultID {
	
	/** 成功 */
	public static final int SUCCESS = 8200;
	/** 註冊帳號成功 */
	public static final int SUCCESS_REGIST = 8201;
	
	/** 找不到資料 */
	public static final int STOCK_NO_RESULT = 8401;
	/** 執行錯誤 */
	public static final int STOCK_EXCEPTION = 8402;
	/** 錯誤的股票代號 */
	public static final int STOCK_ID_ERROR = 8403;
	/** 日期格式不對 */
	public static final int STOCK_DATE_FORMAT_ERROR = 8404;
	/** 診股結果不知 */
	public static final int STOCK_DIAGNOSIS_OUT = 8405;
	/** 診股指標不知 */
	public static final int STOCK_DIAGNOSIS_INDEX = 8406;
	
	
	/** 該會員帳號已存在 */
	public static final int USER_EXIST = 8300;
	/** 驗證錯誤 */
	public static final int USER_VARIFICATION_ERROR = 8301;
	/** 註冊的帳號和返回的帳號不一致 */
	public static final int USER_NO_RESULT = 8302;
	/** 會員未授權成功 */
	public static final int USER_WITHOUT_AUTHORIZATION = 8303;
	/** 其他意外 */
	public static final int USER_OTHER_EXCEPTION = 8304;
	/** 第一組驗證參數錯誤 */
	public static final int USER_VARIFICATION_SEND_FAILED = 8305;
	/** 密碼錯誤 */
	public static final int USER_PASSWORD_ERROR = 8306;
	/** 卷的種類錯誤 */
	public static final int USER_GRADE_ERROR = 8307;
	/** 送出回饋失敗 */
	public static final int USER_SEND_FEED_FAILED = 8308;
	/** 加自選股失敗 */
	public static final int USER_ADD_STOCK_FAILED = 8309;
	/** 刪除自選股失敗 */
	public static final int USER_DELETE_STOCK_FAILED = 8310;
	/** 更新設定值失敗 */
	public static final int USER_UPDATE_SETTING_FAILED = 8311;
	/** 會員送出之參數不存在 */
	public static final int USER_NO_EXSIT = 8312;
	/** 卷凍結 */
	public static final int USER_FREEZE = 8314;
	
	
	/** 該會員留言板無資料 */
	public static final int NEWS_COMMENTS_NO_RESULT = 8501;
	/** 該會員留言板執行錯誤 */
	public static final int NEWS_COMMENTS_EXCEPTION = 8502;
	
	
	/** 該服務有參數空值 */
	public static final int SERVER_PARAMS_EMPTY = 8998;
	/** 該服務執行錯誤 */
	public static final int SERVER_EXCEPTION = 8999;
	
}
