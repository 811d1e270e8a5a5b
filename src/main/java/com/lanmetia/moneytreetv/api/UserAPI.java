/*
 * Wraps the user account endpoints: registration, verification codes, password recovery, login and
 * logout, settings, purchase upgrade, profile info and notification preferences. Each method
 * builds a new MTHttpParameters, fills in its fields and passes them with a task ID, URL and verb
 * to the server talker, and the listener receives the result. URLs come from setBaseUri, run by
 * the BaseAPI constructor, so they are ready once the object exists. Methods without an authToken
 * parameter identify the user by userName instead; the others send authToken.
 */
package com.lanmetia.moneytreetv.api;

import com.lanmetia.moneytreetv.inteface.OnResponseListener;
import com.lanmetia.moneytreetv.network.MTHttpParameters;

public class UserAPI extends BaseAPI{
	/**
	 * Value sent as settingType by userNotification, which posts to the same /user/setting
	 * endpoint as setting.
	 */
	public static final  String SETTING_TYPE_NOTIFICATION = "notify";
	
	/**
	 * Task IDs passed to the talker; fastRegister reuses USER_REGIST, so a register response and a
	 * fast register response carry the same base ID.
	 */
	public static class TASKID{
		public static final String USER_REGIST = "USER_REGIST";
		public static final String USER_REGIST_CODE = "USER_REGIST_CODE";
		public static final String USER_SEND_CODE = "USER_SEND_CODE";
		public static final String USER_VALIDATE_CODE = "USER_VALIDATE_CODE";
		public static final String USER_PASSWORD_RETRIEVE  = "USER_PASSWORD_RETRIEVE";
		public static final String USER_LOGIN = "USER_LOGIN";
		public static final String USER_LOGOUT = "USER_LOGOUT";
		public static final String USER_SETTING = "USER_SETTING";
		public static final String USER_PURUPGRADE = "USER_PURUPGRADE";
		public static final String USER_INFO = "USER_INFO";
		public static final String USER_NOTIFICATION = "USER_NOTIFICATION";
	}
	
	private String mUserRegisterCodeUrl;
	private String mUserRegisterUrl;
	private String mUserFastRegisterUrl;
	private String mUserSendCodeUrl;
	private String mUserValidateCodeUrl;
	private String mUserLoginUrl;
	private String mUserLogoutUrl;
	private String mUserRetrievePasswordUrl;
	private String mUserSettingUrl;
	private String mUserPurupgradeUrl;
	private String mUserInfoUrl;
	private String mUserNotificationUrl;
	
	/**
	 * A new instance is assigned on each call; the field keeps only the last request's parameters.
	 */
	private MTHttpParameters params;
	
	/**
	 * Posts name, password and code to /user/register; the extra is appended to the task ID, so
	 * extra "a" gives "USER_REGISTa" and null gives "USER_REGISTnull".
	 */
	public void register(OnResponseListener listener, String userName,
			String password, String code, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("userName", userName);
		params.setParameter("password",password);
		params.setParameter("code", code);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_REGIST + extraNotRequired,
				mUserRegisterUrl, "POST",
				params, false);
	}
	
	public void registerCode(OnResponseListener listener,
			String userName, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("userName", userName);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_REGIST_CODE + extraNotRequired,
				mUserRegisterCodeUrl, "POST",
				params, false);
	}
	
	/**
	 * Same task ID as register, but posted to /user/fastregist with no code field.
	 */
	public void fastRegister(OnResponseListener listener, String userName,
			String password, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("userName", userName);
		params.setParameter("password", password);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_REGIST + extraNotRequired,
				mUserFastRegisterUrl, "POST",
				params, false);
	}
	
	public void sendCode(OnResponseListener listener, String userName,
			Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("userName",userName);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_SEND_CODE + extraNotRequired,
				mUserSendCodeUrl, "POST",
				params, false);
	}
	
	/**
	 * Posts to /user/password/validatecode, the same path family as retrieve.
	 */
	public void validatacode(OnResponseListener listener, String userName,
			String code, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("userName", userName);
		params.setParameter("code",code);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_VALIDATE_CODE + extraNotRequired,
				mUserValidateCodeUrl, "POST",
				params, false);
		
	}
	
	public void retrieve(OnResponseListener listener, String userName,
			String password, String code, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("userName", userName);
		params.setParameter("password", password);
		params.setParameter("code", code);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_PASSWORD_RETRIEVE + extraNotRequired,
				mUserRetrievePasswordUrl, "POST",
				params, false);
	}
	
	/**
	 * Sends device identity (UUID, type name, OS and OS version) along with the credentials; the
	 * parameter named diviceUUID is sent under the key "deviceUUID".
	 */
	public void login(OnResponseListener listener, String userName,
			String password, String diviceUUID, String deviceTypeName,
			String os, String osVer, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("userName", userName);
		params.setParameter("password", password);
		params.setParameter("deviceUUID", diviceUUID);
		params.setParameter("deviceTypeName", deviceTypeName);
		params.setParameter("os", os);
		params.setParameter("osVer", osVer);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_LOGIN + extraNotRequired,
				mUserLoginUrl, "POST",
				params, false);
		
	}
	
	public void loginout(OnResponseListener listener, String authToken,
			Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_LOGOUT + extraNotRequired,
				mUserLogoutUrl, "POST",
				params, false);
		
	}
	
	public void setting(OnResponseListener listener, String authToken,
			String settingType, String settingValue, Object extraNotRequired){

		params = new MTHttpParameters();
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		params.setParameter("settingType", settingType);
		params.setParameter("settingValue", settingValue);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_SETTING + extraNotRequired,
				mUserSettingUrl, "POST",
				params, false);
	}
	
	/**
	 * Takes no extraNotRequired, so its task ID is always the bare USER_PURUPGRADE.
	 */
	public void purupgrade(OnResponseListener listener, String authToken,
			String receipt){
		params = new MTHttpParameters();
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		params.setParameter("receipt", receipt);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_PURUPGRADE,
				mUserPurupgradeUrl, "POST",
				params, false);
		
	}
	
	/**
	 * Accepts extraNotRequired but leaves it out of the task ID.
	 */
	public void userInfo(OnResponseListener listener, String authToken,
			Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter(AUTHTOKEN_FIELD,authToken);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_INFO,
				mUserInfoUrl, "GET",
				params, false);
	}
	
	/**
	 * Fixes settingType to "notify" and sends allow through setIntParameter, so allow 1 yields
	 * settingType=notify and settingValue=1 on /user/setting; extraNotRequired is ignored.
	 */
	public void userNotification(OnResponseListener listener, String authToken,
			int allow, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		params.setParameter("settingType", SETTING_TYPE_NOTIFICATION);
		params.setIntParameter("settingValue", allow);
		
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.USER_NOTIFICATION,
				mUserNotificationUrl, "POST",
				params, false);
	}
	
	/**
	 * Runs super first so mBaseUri is current, then derives all twelve endpoint URLs;
	 * mUserNotificationUrl and mUserSettingUrl resolve to the same path.
	 */
	@Override
	public void setBaseUri(String uri){
		super.setBaseUri(uri);
		
		mUserFastRegisterUrl = mBaseUri + "/user/fastregist";
		mUserSendCodeUrl = mBaseUri + "/user/sendcode";
		mUserValidateCodeUrl = mBaseUri + "/user/password/validatecode";
		mUserRetrievePasswordUrl = mBaseUri + "/user/password/retrieve";
		mUserLoginUrl = mBaseUri + "/user/login";
		mUserLogoutUrl = mBaseUri + "/user/logout";
		mUserSettingUrl = mBaseUri + "/user/setting";
		mUserPurupgradeUrl = mBaseUri + "/user/purupgrade";
		mUserInfoUrl = mBaseUri + "/user/info";
		mUserRegisterCodeUrl = mBaseUri + "/user/registercode";
		mUserRegisterUrl = mBaseUri + "/user/register";
		mUserNotificationUrl = mBaseUri + "/user/setting";
	}
}
