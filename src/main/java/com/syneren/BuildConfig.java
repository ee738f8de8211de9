package com.syneren;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
