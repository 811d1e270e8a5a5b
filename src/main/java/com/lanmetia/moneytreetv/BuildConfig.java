package com.lanmetia.moneytreetv;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
