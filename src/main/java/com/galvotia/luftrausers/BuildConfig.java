package com.galvotia.luftrausers;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
