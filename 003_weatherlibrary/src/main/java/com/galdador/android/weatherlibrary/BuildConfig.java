package com.galdador.android.weatherlibrary;

public final class BuildConfig
{
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galdador.android.weatherlibrary";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1501071;
    public static final String VERSION_NAME = "1.00.0001";
}
