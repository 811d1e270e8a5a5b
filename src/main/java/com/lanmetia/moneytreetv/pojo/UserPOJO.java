/*
 * Login reply: registered under the type name login, so a reply whose requestID is login decodes
 * into this class, carrying user fields beside the inherited message and result code.
 */
package com.lanmetia.moneytreetv.pojo;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * Jackson matches this name against the requestID property declared on BasePOJO.
 */
@JsonTypeName(value="login")
public class UserPOJO extends BasePOJO{
	private String authToken;
	private int userStatusID;
	private String userTypeName;
	/**
	 * Numeric fields stay 0 when the reply omits them, since Jackson leaves unset primitives at
	 * their default.
	 */
	private int      userLv;
	private String expPurDate;
	private String userLvName;
	public String getAuthToken() {
		return authToken;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	public int getUserStatusID() {
		return userStatusID;
	}
	public void setUserStatusID(int userStatusID) {
		this.userStatusID = userStatusID;
	}
	public String getUserTypeName() {
		return userTypeName;
	}
	public void setUserTypeName(String userTypeName) {
		this.userTypeName = userTypeName;
	}
	public int getUserLv() {
		return userLv;
	}
	public void setUserLv(int userLv) {
		this.userLv = userLv;
	}
	public String getExpPurDate() {
		return expPurDate;
	}
	public void setExpPurDate(String expPurDate) {
		this.expPurDate = expPurDate;
	}
	public String getUserLvName() {
		return userLvName;
	}
	public void setUserLvName(String userLvName) {
		this.userLvName = userLvName;
	}
}
