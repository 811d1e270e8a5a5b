/*
 * Base for decoded server replies: Jackson reads the requestID property to pick the concrete
 * subclass, and every reply carries a message and a result code that filterException turns into an
 * exception.
 */
package com.lanmetia.moneytreetv.pojo;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.lanmetia.moneytreetv.exception.MTException;
import com.lanmetia.moneytreetv.exception.MTResultCode;

/**
 * The requestID value is matched against the type names the listed subtypes declare, such as login
 * on UserPOJO.
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="requestID")
@JsonSubTypes({
	@JsonSubTypes.Type(UserPOJO.class),
	@JsonSubTypes.Type(VideoPOJO.class)
	})
public abstract class BasePOJO {
	private String msg;
	private int resultID;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getResultID() {
		return resultID;
	}

	public void setResultID(int resultID) {
		this.resultID = resultID;
	}
	/**
	 * Throws unless resultID is the success code.
	 * @throws MTException 
	 */
	public void filterException() throws MTException {
		int resultCode = this.resultID;
		switch (resultCode) {
			//Success case
			case MTResultCode.SUCCESS:
				return;
			default:
				throw new MTException(resultCode);
		}
	}
}
