package com.oz.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.esewa.android.sdk.payment.f_2;
import com.facebook.a.g_2;
import com.facebook.m;
import com.oz.database.DevOpenHelper;
import com.oz.database.tables.DaoMaster;
import com.oz.database.tables.DaoSession;

import org.a.a.e.h;

public class AppController extends Application {
    /**
     * Holds whichever activity was last passed to getInstance.
     */
    public static Activity currentActivity;
    public static Boolean isForeground = false;
    static Context context;
    private static DaoSession database;

    f_2 paymentSdk;

    /**
     * Besides returning the application, this overwrites currentActivity as a side effect.
     */
    public static AppController getInstance(Activity activity) {
        currentActivity = activity;
        return (AppController) activity.getApplication();
    }

    /**
     * Requires onCreate to have opened the database first.
     */
    public static <T> h<T> getDao(Class<T> t) {
        return database.a(t);
    }

    public static Context getAppContext() {
        return context;
    }

    public static DaoSession getDatabase() {
        return database;
    }

    public f_2 getPaymentSdk() {
        return paymentSdk;
    }


    /**
     * MultiDex is installed here so it runs before onCreate loads classes from secondary dex
     * files.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        m.a(getApplicationContext());
        g_2.a(AppController.this);

        // Any failure while opening the database is swallowed. database then stays null, and
        // getDao and getDatabase return or use null.
        try {
            org.a.a.b.a_2 conn = new DevOpenHelper(AppController.this, "plusscience-preparation-db").a();
            database = new DaoMaster(conn).a();
        } catch (Exception ignored) {

        }

        // getPaymentSdk returns null until this line has run in onCreate.
        paymentSdk = new f_2().a("LB0RGBEBBBZZMRYGHw8cBwoeDBYWVzEFH0tZKQcBWVs9O0g8Nl4sOTU8Ozc2Ng==").
            b("SxAKGk8aD1BOUUZQTllEXVxKXERTTg==").
            c("live");

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
