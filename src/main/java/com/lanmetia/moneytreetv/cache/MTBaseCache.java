/*
 * Declares an empty cache class with no fields, constructors or methods of its own.
 */
package com.lanmetia.moneytreetv.cache;

public class MTBaseCache {
}
