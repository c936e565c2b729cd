/*
 * Keeps settings in static fields, so they last only as long as the process and every screen sees
 * the same values. Nothing here stores them on disk. Setters only overwrite, and getBaseURL
 * returns null until setBaseURL has run.
 */
package com.elvetor.yogatamil.app;

/**
 * Settings the app keeps while it runs: the splash sets the language and the base URL of the
 * videos, and the detail screens and stage pages read the base URL back.
 */
public class AppPreferences {
    private static String localeLanguage;
    private static String baseURL;
    private static boolean appActivated;

    public static void setLocaleLanuguage(String language) {
        localeLanguage = language;
    }

    public static void setBaseURL(String url) {
        baseURL = url;
    }

    public static String getBaseURL() {
        return baseURL;
    }

    public static boolean isAppActivated() {
        return appActivated;
    }
}
