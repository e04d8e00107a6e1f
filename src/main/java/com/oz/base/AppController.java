/*
 * Sets up process-wide state when the app starts. It saves the application context, starts the
 * Facebook SDK and app-event logging, opens the greenDAO database and builds the eSewa payment
 * configuration for the live environment. Static getters then give the context, DAO session and
 * query builders to any code that has no reference to the Application.
 */
package com.oz.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.esewa.android.sdk.payment.ESewaConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.oz.database.DevOpenHelper;
import com.oz.database.tables.DaoMaster;
import com.oz.database.tables.DaoSession;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class AppController extends Application {
    public static Activity currentActivity;
    public static Boolean isForeground = false;
    static Context context;
    private static DaoSession database;

    ESewaConfiguration paymentSdk;

    /**
     * Records the calling activity in currentActivity as a side effect, then casts its
     * Application; the cast holds only while AppController is the running application class.
     */
    public static AppController getInstance(Activity activity) {
        currentActivity = activity;
        return (AppController) activity.getApplication();
    }

    public static <T> QueryBuilder<T> getDao(Class<T> t) {
        return database.queryBuilder(t);
    }

    public static Context getAppContext() {
        return context;
    }

    public static DaoSession getDatabase() {
        return database;
    }

    public ESewaConfiguration getPaymentSdk() {
        return paymentSdk;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can be
        // loaded during the rest of startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(AppController.this);

        // If opening the database throws, the exception is dropped and database stays null.
        // getDatabase then returns null and getDao throws a NullPointerException.
        try {
            Database conn = new DevOpenHelper(AppController.this, "plusscience-preparation-db").getWritableDb();
            database = new DaoMaster(conn).newSession();
        } catch (Exception ignored) {

        }

        paymentSdk = new ESewaConfiguration().clientId("LB0RGBEBBBZZMRYGHw8cBwoeDBYWVzEFH0tZKQcBWVs9O0g8Nl4sOTU8Ozc2Ng==").
            secretKey("SxHAOr4aM9UEZIPHOcbDLYcENXLYRy==").
            environment("live");

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
