/*
 * Starts the login, home or course selection screen with an explicit intent. Course selection also
 * gets a "showBack" extra, which CourseSelectionActivity reads to show or hide its toolbar back
 * icon.
 */
package com.oz.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.oz.courseselection.CourseSelectionActivity;
import com.oz.home.HomeActivity;
import com.oz.login.LoginActivity;

public class Navigator {

    public void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void openHome(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    public void openCourseSelection(Activity activity, boolean showBack) {
        activity.startActivity(new Intent(activity, CourseSelectionActivity.class).putExtra("showBack", showBack));
    }
}
