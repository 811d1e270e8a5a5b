/*
 * Turns a JSON reply into the BasePOJO subclass named by its requestID, returning null for null or
 * empty input.
 */
package com.lanmetia.moneytreetv.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lanmetia.moneytreetv.pojo.BasePOJO;

import org.xml.sax.helpers.DefaultHandler;

public class MTBeanFactory extends DefaultHandler{
	public static Object getBean(String jsonData){
		if (jsonData==null||jsonData.equals("")) {
			return null;
		}
		return MTJSONUtil.convertJsonToObj(jsonData,  new TypeReference<BasePOJO>(){});
	}
}
