/*
 * Single access point for local data. The user, coins, purchases, items and table versions live in
 * greenDAO tables reached through AppController, while the selected course, notice and app info
 * live in PrefsHelper. syncData and restoreProgress each run an ApiRequest bound to an activity,
 * store the answer's items through storeItems and report back through a ResultCallback. clearData
 * empties both stores together.
 */
package com.oz.database;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.oz.base.AppController;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.base.baseutils.NetworkUtils;
import com.oz.base.prefs.PrefsHelper;
import com.oz.callback.ResultCallback;
import com.oz.database.tables.CoinRecord;
import com.oz.database.tables.DaoSession;
import com.oz.database.tables.ItemRecord;
import com.oz.database.tables.ItemRecordDao;
import com.oz.database.tables.PurchaseRecord;
import com.oz.database.tables.PurchaseRecordDao;
import com.oz.database.tables.TableRecord;
import com.oz.database.tables.UserProfile;

import java.util.List;

import retrofit2.Call;

/**
 * The stored user, course, purchases, items and settings: greenDAO tables plus PrefsHelper.
 */
public class AppDatabase {

    public UserProfile getUser() {
        // Takes only the first row; saveUser clears the table before inserting, so at most one
        // user is stored.
        List<UserProfile> users = AppController.getDao(UserProfile.class).limit(1).list();
        return users.isEmpty() ? null : users.get(0);
    }

    public void saveUser(UserProfile user) {
        // Deleting first keeps the table to a single row, the one just inserted.
        AppController.getDatabase().getUserProfileDao().deleteAll();
        AppController.getDatabase().getUserProfileDao().insert(user);
    }

    /**
     * "" when no user is stored.
     */
    public String getAccessToken() {
        UserProfile user = getUser();
        // A stored user whose token is null also yields an empty string, through safeString.
        return user == null ? "" : NetworkUtils.safeString(user.getToken());
    }

    public String getCourseId() {
        // The default here is null rather than empty, and isCourseSelected depends on that to tell
        // whether a course was ever saved.
        return PrefsHelper.getString(AppController.getAppContext(), "courseid", null);
    }

    public String getCourseName() {
        return PrefsHelper.getString(AppController.getAppContext(), "coursename", "");
    }

    public boolean isCourseSelected() {
        return getCourseId() != null;
    }

    public void saveCourse(String id, String name) {
        PrefsHelper.save(AppController.getAppContext(), "courseid", id);
        PrefsHelper.save(AppController.getAppContext(), "coursename", name);
    }

    /**
     * Same single-row read as getUser; null when no coin record is stored.
     */
    public CoinRecord getCoinRecord() {
        List<CoinRecord> records = AppController.getDao(CoinRecord.class).limit(1).list();
        return records.isEmpty() ? null : records.get(0);
    }

    /**
     * The newest purchase, or one with no type and expiry "0" when there is none.
     */
    public PurchaseRecord getPurchaseRecord() {
        // Sorted by Id descending with limit 1, so the row with the highest id is returned.
        List<PurchaseRecord> records = AppController.getDao(PurchaseRecord.class)
                .orderDesc(PurchaseRecordDao.Properties.Id).limit(1).list();
        // The fallback spares callers a null check: no type, expiry "0", flag false.
        return records.isEmpty() ? new PurchaseRecord(null, null, "0", false) : records.get(0);
    }

    /**
     * The server sends all of the user's purchases, so they replace the stored ones.
     */
    public void save(List<PurchaseRecord> records) {
        AppController.getDatabase().getPurchaseRecordDao().deleteAll();
        AppController.getDatabase().getPurchaseRecordDao().insertInTx(records);
    }

    public void saveTables(List<TableRecord> tables) {
        if (tables != null) {
            // insertOrReplace overwrites an entry whose key is already stored and adds new ones; a
            // null list is skipped.
            AppController.getDatabase().getTableRecordDao().insertOrReplaceInTx(tables);
        }
    }

    public long getStoredRecordCount() {
        return AppController.getDatabase().getTableRecordDao().count();
    }

    public long getStoredItemCount() {
        return AppController.getDatabase().getItemRecordDao().count();
    }

    public long getSavedQuestionCount() {
        // Counts only the stored items whose Saved flag is true; getSolvedCount does the same with
        // Solved.
        return AppController.getDao(ItemRecord.class).where(ItemRecordDao.Properties.Saved.eq(true)).count();
    }

    public long getSolvedCount() {
        return AppController.getDao(ItemRecord.class).where(ItemRecordDao.Properties.Solved.eq(true)).count();
    }

    public void saveAppInfo(Context context, String key, String value) {
        // A null key is skipped, since it cannot name a preference.
        if (key != null) {
            PrefsHelper.save(context, key, value);
        }
    }

    public void saveNotice(String notice, String noticeDetail) {
        PrefsHelper.save(AppController.getAppContext(), "notice", notice);
        PrefsHelper.save(AppController.getAppContext(), "noticedetail", noticeDetail);
    }

    /**
     * Fetches the items of the selected course (all items when none is selected) and stores them.
     */
    public void syncData(Activity activity, ResultCallback callback) {
        // With a course saved, the setup request carries its id; otherwise the variant without an
        // argument is used.
        Call<JsonObject> call = isCourseSelected()
                ? ApiClient.getApiService().getSetupData(getCourseId())
                : ApiClient.getApiService().getSetupData();
        storeItems(activity, call, callback);
    }

    /**
     * Fetches the user's saved and solved items and stores them with their flags.
     */
    public void restoreProgress(Activity activity, ResultCallback callback) {
        storeItems(activity, ApiClient.getApiService().syncProgress(), callback);
    }

    /**
     * Shared by both sync paths. On success the JSON is parsed as an item list and written with
     * insertOrReplaceInTx, so items already stored under the same key are overwritten, and the
     * callback gets the server's message. On error only the message is passed on; the type, code
     * and body are dropped.
     */
    private void storeItems(Activity activity, Call<JsonObject> call, final ResultCallback callback) {
        new ApiRequest().attach(activity).setCall(call).execute(new ApiCallback() {
            @Override
            public void onSuccess(JsonObject result) {
                ApiResponseTypes.ItemListResult items = ApiClient.getGson().fromJson(result, ApiResponseTypes.ItemListResult.class);
                AppController.getDatabase().getItemRecordDao().insertOrReplaceInTx(items.getData());
                callback.onSuccess(items.getMessage());
            }

            @Override
            public void onError(String message, String type, int code, JsonObject body) {
                callback.onError(message);
            }
        });
    }

    /**
     * Empties every table and every setting.
     */
    public static void clearData(Context context) {
        // The tables are cleared through the app's shared session, while the preferences are
        // cleared through the given context.
        DaoSession session = AppController.getDatabase();
        session.getUserProfileDao().deleteAll();
        session.getCoinRecordDao().deleteAll();
        session.getPurchaseRecordDao().deleteAll();
        session.getItemRecordDao().deleteAll();
        session.getTableRecordDao().deleteAll();
        // Clearing preferences also removes "courseid", so isCourseSelected returns false
        // afterwards.
        PrefsHelper.getPrefs(context).edit().clear().apply();
    }
}
