package com.syledor.lawGuide;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
