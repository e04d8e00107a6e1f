/*
 * Decides the first screen on launch: update, login, course selection or home. initView sends the
 * user to the update screen when the stored minversion is above 24 and to login when no access
 * token is stored; otherwise it calls loadAppConfig. loadAppConfig fetches the remote config,
 * stores it, and branches to the update screen, syncData or navigateNext; a failed request goes
 * straight to navigateNext. syncData downloads data with a retry dialog on failure and opens home
 * when done.
 */
package com.oz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.oz.base.Navigator;
import com.oz.base.AbstractActivity;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.base.prefs.PrefsHelper;
import com.oz.callback.ResultCallback;
import com.oz.database.AppDatabase;
import com.oz.plusscience.R;
import com.oz.update.UpdateActivity;
import com.oz.utils.DialogBuilder;
import com.oz.utils.DialogCallback;
import com.wang.avi.AVLoadingIndicatorView;

public class SplashActivity extends AbstractActivity {
    public static int splashFlag = 0;
    @BindView(R.id.view_loading)
    AVLoadingIndicatorView view_loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_init_setup;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Mentor", false);
        // minversion is written by loadAppConfig and by MyFirebaseMessagingService. Because this
        // check runs before the fetch, a value saved during this launch only takes effect on a
        // later start.
        if (getIntPref("minversion") > 24) {
            startActivity(new Intent(getActivityContext(), UpdateActivity.class)
                    .putExtra("skip", false));
            finish();
        } else if (new AppDatabase().getAccessToken().isEmpty()) {
            // The delay of 500 ms is posted on the loading view; finish then removes the splash
            // from the back stack so Back does not return to it.
            view_loading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Navigator().openLogin(getActivityContext());
                    finish();
                }
            }, 500);
        } else {
            loadAppConfig();
        }
    }

    private void loadAppConfig() {
        new ApiRequest()
                .attach(getActivityContext())
                .setCall(ApiClient.getApiService().checkupdate())
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // Each optional setting below is saved in its own try, so a missing value
                        // skips only that setting and the rest are still stored.
                        ApiResponseTypes.TableDetailResult detailResult = ApiClient.getGson().fromJson(result, ApiResponseTypes.TableDetailResult.class);
                        new AppDatabase().saveTables(detailResult.getTables());
                        new AppDatabase().saveAppInfo(getActivityContext(), detailResult.getConfig().getAppInfoKey(), detailResult.getConfig().getAppInfoValue());
                        try {
                            PrefsHelper.save(getApplicationContext(), "minversion", detailResult.getConfig().getMinVersion().intValue());
                        } catch (Exception e) {
                        }
                        try {
                            PrefsHelper.save(getApplicationContext(), "startdelaymins", detailResult.getConfig().getReminder().getStartDelayMins().intValue());
                            PrefsHelper.save(getApplicationContext(), "repeatmins", detailResult.getConfig().getReminder().getRepeatMins().intValue());
                        } catch (Exception e) {
                        }
                        try {
                            PrefsHelper.save(getApplicationContext(), "showdialog", detailResult.getConfig().isShowDialog());
                        } catch (Exception e) {
                        }
                        if (detailResult.getConfig().getNotice() != null) {
                            new AppDatabase().saveNotice(detailResult.getConfig().getNotice(), detailResult.getConfig().getNoticeDetail());
                        }
                        // "1" offers an optional update, "2" forces it
                        if (detailResult.getConfig().getUpdateType().trim().equals("1") || detailResult.getConfig().getUpdateType().trim().equals("2")) {
                            startActivity(new Intent(getActivityContext(), UpdateActivity.class)
                                    .putExtra("skip", detailResult.getConfig().getUpdateType().trim().equals("1")));
                            finish();
                        } else if (detailResult.getConfig().isSyncRequired() && new AppDatabase().isCourseSelected() == new AppConfig().isCourseBased()) {
                            syncData();
                        } else {
                            navigateNext();
                        }

                    }

                    @Override
                    public void onError(String message, String type, int code, JsonObject body) {
                        // Errors are not shown; launch continues with whatever is already stored
                        // locally.
                        navigateNext();
                    }
                });
    }

    /**
     * Shows the loader while AppDatabase.syncData runs; success opens home after 500 ms. Failure
     * shows a one-button dialog whose Retry calls syncData again, with no limit on attempts.
     */
    private void syncData() {
        view_loading.setVisibility(View.VISIBLE);
        new AppDatabase().syncData(getActivityContext(), new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                view_loading.setVisibility(View.GONE);
                view_loading.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Navigator().openHome(getActivityContext());
                        finish();
                    }
                }, 500);
            }

            @Override
            public void onError(String message) {
                view_loading.setVisibility(View.GONE);
                DialogBuilder dialog = new DialogBuilder(getActivityContext(),
                        message + "Please retry",
                        new DialogCallback() {
                            @Override
                            public void onPositive() {
                                syncData();
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                dialog.singleButton();
                dialog.setPositiveText("Retry");
                dialog.show();
            }
        });
    }

    /**
     * Course-based apps without a selected course go to course selection before anything else;
     * otherwise the stored record and item counts decide between home and a sync.
     */
    public void navigateNext() {
        if (!new AppDatabase().isCourseSelected() && new AppConfig().isCourseBased()) {
            view_loading.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Navigator().openCourseSelection(getActivityContext(), false);
                    finish();
                }
            }, 500);
        } else {
            // Without any locally stored data a sync is needed before opening the home screen
            if (new AppDatabase().getStoredRecordCount() > 0 || new AppDatabase().getStoredItemCount() > 0) {
                view_loading.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new Navigator().openHome(getActivityContext());
                        finish();
                    }
                }, 500);
            } else {
                syncData();
            }
        }
    }
}
