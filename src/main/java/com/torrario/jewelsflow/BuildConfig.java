package com.torrario.jewelsflow;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
