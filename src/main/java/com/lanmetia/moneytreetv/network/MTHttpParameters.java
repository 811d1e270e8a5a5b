package com.lanmetia.moneytreetv.network;

import org.apache.http.params.BasicHttpParams;

/**
 * A request's parameters; a null value leaves the parameter out, and getNames() lists them.
 */
public class MTHttpParameters extends BasicHttpParams {
	/**
	 * MTServerTalker casts every params to HttpParamsNames; BasicHttpParams supplies getNames().
	 */
	private static final long serialVersionUID = 1L;
}
