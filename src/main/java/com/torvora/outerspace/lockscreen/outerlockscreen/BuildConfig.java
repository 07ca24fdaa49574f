package com.torvora.outerspace.lockscreen.outerlockscreen;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
