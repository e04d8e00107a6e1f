/*
 * Builds an OkHttp interceptor that copies each outgoing request and adds identifying headers to
 * the copy. The FCM token is read from preferences, and the access token and course id from
 * AppDatabase, on every call. A new login or course choice therefore reaches the next request
 * without rebuilding the client.
 */
package com.oz.base;

import android.os.Build;
import android.provider.Settings;

import com.oz.base.prefs.PrefsHelper;
import com.oz.database.AppDatabase;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptorFactory {
    // Adds app, device, course and auth headers to every request.
    public static  Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String fcmToken = PrefsHelper.getString(AppController.getAppContext(),
                    "fcmToken", "");
                String token = new AppDatabase().getAccessToken();
                String courseId = new AppDatabase().getCourseId();
                // Only a non-empty token gets the Bearer prefix, so "abc" is sent as "Bearer abc"
                // and an empty token sends an empty Authorization header. getAccessToken must not
                // return null; courseId is different, because it is null-checked below.
                if(!token.isEmpty()) {
                    token = "Bearer "+token;
                }

                Request newRequest = chain.request().newBuilder()


                    .addHeader("Appversion", "0.4.6")
                    .addHeader("Buildid", Build.ID)
                    .addHeader("Androidid", Settings.Secure.getString(AppController.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID))
                    .addHeader("Courseid", courseId==null?"":courseId)
                    .addHeader("Gcm", fcmToken)
                    .addHeader("Devicename", Build.MANUFACTURER + Build.MODEL)
                    .addHeader("Authorization",token)
                    .build();
                return chain.proceed(newRequest);
            }
        };
    }
}
