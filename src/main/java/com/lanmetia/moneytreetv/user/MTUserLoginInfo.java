/*
 * Keeps the logged-in user's session in one shared object backed by the private SharedPreferences
 * file named after the app package. Most getters reread their key from preferences on each call
 * and overwrite the field, while the setters for status, level, level name, type and expiry date
 * write through at once with commit. Username and token are written only by login and cleared by
 * logout, so setUserName and setAuthToken must come before login for new values to be stored. The
 * first getInstance call needs a non-null Context, since the write paths use it unchecked.
 */
package com.lanmetia.moneytreetv.user;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class MTUserLoginInfo {
	public final static int NON_VIP = 1;
	public final static int VIP_LEVEL_1 = 2;
	public final static int VIP_LEVEL_2 = 3;
	public final static int VIP_LEVEL_3 = 4;
	/**
	 * Created on the first getInstance call and never replaced, so Context arguments on later
	 * calls are ignored.
	 */
	private static MTUserLoginInfo sInfo;
	private String userName;
	private String passWord;
	private String authToken;
	private int userStatus;
	private String userType;
	private String expPurDate;
	private int userLv;
	private String userLvName;
	/**
	 * Rereads key_user_status_id whenever a Context is set, giving 0 if it was never stored;
	 * without a Context it returns the last field value.
	 */
	public int getUserStatus() {
		if (mContext != null) {
			mSharedPreferences = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE);
			userStatus   = mSharedPreferences.getInt("key_user_status_id", 0);
		}
		return userStatus;
	}

	/**
	 * Commits synchronously, so a following getUserStatus reads back the new value.
	 */
	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
		mSharedPreferences = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putInt("key_user_status_id", userStatus);
		editor.commit();
	}

	private MTUserLoginInfo(Context c) {
		mContext = c;
	}
	public static MTUserLoginInfo getInstance(Context c) {
		if (sInfo == null) {
			sInfo = new MTUserLoginInfo(c);
		}
		return sInfo;
	}

	public String getUserName() {
		if (mContext != null) {
			mSharedPreferences = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE);
			userName = mSharedPreferences.getString("key_username",
					null);
		}
		return userName;
	}

	/**
	 * Held in memory only until login stores it; calling getUserName first overwrites this field
	 * with the stored name.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassWord() {
		return passWord;
	}

	/**
	 * Never written to preferences; isLogined reads key_password, but the login check ignores it.
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	public String getAuthToken() {
		return getAuthToken(false);
	}

	/**
	 * Returns the cached token when non-empty; otherwise loads key_authtoken into the cache and
	 * returns null if absent. A stored empty string is returned and cached, so the next call reads
	 * preferences again.
	 */
	private String getAuthToken(boolean needEncode){

		String resultToken = null;
		if (authToken != null && !authToken.equals("")) {
			resultToken = authToken;
		} else {
			if (mSharedPreferences == null) {
				mSharedPreferences = mContext.getSharedPreferences(
						mContext.getPackageName(), Context.MODE_PRIVATE);
			}
			resultToken= mSharedPreferences.getString("key_authtoken", null);
			authToken = resultToken;
			if (resultToken == null) {
				return null;
			}
		}
		
		// With needEncode the token is URL-encoded as UTF-8, so a+b/c becomes a%2Bb%2Fc, while the
		// cache keeps the raw form.
		if (needEncode) {
			try {
				resultToken = URLEncoder.encode(authToken, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return resultToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}



	SharedPreferences mSharedPreferences;
	private Context mContext;
	private boolean isLogined = false;
	/**
	 * Returns true at once if login set the flag; otherwise counts the user as logged in when
	 * preferences hold a non-empty username and token, which carries the state across restarts.
	 */
	public boolean isLogined() {
		if (isLogined) {
			return isLogined;
		}
		mSharedPreferences = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		String spUserName = mSharedPreferences.getString("key_username",
				null);
		String spPassword = mSharedPreferences.getString("key_password",
				null);
		String spAuthToken = mSharedPreferences.getString("key_authtoken",
				null);
		return isUserLogin(spUserName, spPassword, spAuthToken);
	}

	/**
	 * If preferences lack a full username and token pair, stores the in-memory pair and sets the
	 * flag; otherwise copies the stored pair into memory and leaves the flag unchanged.
	 */
	public void login() {
		mSharedPreferences = mContext.getSharedPreferences(
				mContext.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		String spUserName = mSharedPreferences.getString("key_username",
				null);
		String spPassword = mSharedPreferences.getString("key_password",
				null);
		String spAuthToken = mSharedPreferences.getString("key_authtoken",
				null);
		if (!isUserLogin(spUserName, spPassword, spAuthToken)) {
			editor.putString("key_username", userName);
			editor.putString("key_authtoken", authToken);
			editor.commit();
			isLogined = true;
		} else {
			userName 	= spUserName;
			authToken   = spAuthToken;
		}
	}

	/**
	 * True only when both name and token are non-null and non-empty; the password argument is not
	 * consulted.
	 */
	private boolean isUserLogin(String spUserName, String spPassword,
			String spAuthToken) {
		if (spUserName != null && !spUserName.equals("") && spAuthToken != null && !spAuthToken.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Writing null removes the token key, so isLogined then answers false; the in-memory name is
	 * set from the value read before this edit.
	 */
	public void logout() {
		if (mSharedPreferences == null) {
			mSharedPreferences = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		String spUserName = mSharedPreferences.getString("key_username",
				null);
		editor.putString("key_username", userName);
		editor.putString("key_authtoken", null);
		editor.commit();
		userName  = spUserName;
		passWord  = null;
		authToken = null;
		isLogined = false;
	}

	public int getUserLv() {
		if (mContext != null) {
			mSharedPreferences = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE);
			// Defaults to 0 when unset, below NON_VIP.
			userLv = mSharedPreferences.getInt("key_userlv",0);
		}
		return userLv;
	}

	public void setUserLv(int userLv) {
		this.userLv = userLv;
		mSharedPreferences = mContext
				.getSharedPreferences(mContext.getPackageName(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putInt("key_userlv", userLv);
		editor.commit();
	}

	public String getUserLvName() {
		if (mContext != null) {
			mSharedPreferences = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE);
			userLvName = mSharedPreferences.getString("key_userlv_name", "");

		}
		return userLvName;
	}

	public void setUserLvName(String userLvName) {
		this.userLvName = userLvName;
		mSharedPreferences = mContext
				.getSharedPreferences(mContext.getPackageName(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("key_userlv_name", userLvName);
		editor.commit();
	}
	
	public String getUserType() {
		if (mContext != null) {
			mSharedPreferences = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE);
			userType = mSharedPreferences.getString("key_user_type", "");
		}
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
		mSharedPreferences = mContext
				.getSharedPreferences(mContext.getPackageName(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("key_user_type", userType);
		editor.commit();
	}

	/**
	 * Unlike the other getters, a non-empty cached value is returned without rereading, and only
	 * an empty one falls back to key_exp_pur_date, defaulting to an empty string.
	 */
	public String getExpPurDate() {
		if (expPurDate != null && !expPurDate.equals("")) {
			return expPurDate;
		}
		if (mContext != null) {
			mSharedPreferences = mContext.getSharedPreferences(
					mContext.getPackageName(), Context.MODE_PRIVATE);
			expPurDate = mSharedPreferences.getString("key_exp_pur_date", "");
		}
		return expPurDate;
	}

	/**
	 * A non-empty value set here makes later getExpPurDate calls skip preferences.
	 */
	public void setExpPurDate(String expPurDate) {
		this.expPurDate = expPurDate;
		mSharedPreferences = mContext
				.getSharedPreferences(mContext.getPackageName(),
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString("key_exp_pur_date", expPurDate);
		editor.commit();
	}
}
