package com.torvito.lumbernew;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
