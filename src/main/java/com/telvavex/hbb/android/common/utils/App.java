/*
 * Holds the process's Application as a static Context, fetched once by reflection on the
 * framework's ActivityThread while the class initialises; a null result stays null.
 */
package com.telvavex.hbb.android.common.utils;

import android.app.Application;
import android.content.Context;

/**
 * The running application's context for helpers that have none handed to them
 * (SingletonToastUtils). It is the Application object of the process, read from the framework
 * when this class is first loaded.
 */
public class App {

    public static final Context INSTANCE = currentApplication();

    private static Context currentApplication() {
        try {
            Object application = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Application) application;
        } catch (Exception e) {
            // This is thrown during static initialisation, so the first use of INSTANCE fails with
            // ExceptionInInitializerError, and the class can't be used afterwards.
            throw new IllegalStateException("No application is running", e);
        }
    }
}
