/*
 * Wraps one Retrofit call that returns a JsonObject, adding a progress dialog, a connectivity
 * check and a fixed mapping of HTTP status codes onto an ApiCallback. Calls chain in order:
 * attach(activity) first, because it creates the dialog that the showLoading methods and execute
 * use, then optionally a showLoading variant, then setCall, then execute. The loading flag is set
 * only by the showLoading methods and tells each completion path whether to dismiss the dialog.
 * Statuses 401 and 402 are handled here and never reach the callback.
 */
package com.oz.base.baseutils.retrofit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.oz.model.PurchaseError;
import com.oz.base.Navigator;
import com.oz.base.baseutils.NetworkUtils;
import com.oz.database.AppDatabase;
import com.oz.plusscience.R;
import com.oz.subscription.purchasedialog.PurchaseDialog;
import com.oz.utils.DialogBuilder;
import com.oz.utils.DialogCallback;

import dmax.dialog.SpotsDialog;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiRequest {

    Activity activity;
    AlertDialog dialog;
    Gson gson = null;
    Call<JsonObject> call;
    /**
     * Stays false unless a showLoading variant runs, so execute leaves an unshown dialog alone.
     */
    Boolean loading = false;

    public ApiRequest attach(Activity activity) {
        this.activity = activity;
        dialog = new SpotsDialog(activity, R.style.CustomDialog);
        // SpotsDialog sets its message on its own view, which exists once the dialog is created.
        dialog.create();
        gson=ApiClient.getGson();
        return this;
    }

    /**
     * setCall must have run first; the call is dereferenced as soon as the device is connected.
     * The error type strings are "ND" for 204, "S" for 400, "D" for other statuses and transport
     * failures, and "N" for offline.
     */
    public ApiRequest execute(final ApiCallback callback) {
        if (NetworkUtils.isConnected(activity)) {
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (loading) {
                        dialog.dismiss();
                    }

                    // 401 and 402 end here without invoking the callback, so a caller's own
                    // progress state is not reset for those statuses.
                    switch (response.code()) {
                        case 200:
                            callback.onSuccess(response.body());
                            break;
                        case 401:
                            // Stored app data is cleared before the dialog appears, and the only
                            // button opens login and finishes the current activity.
                            AppDatabase.clearData(activity);
                            new DialogBuilder(activity, "Unauthorized login detected. You will be logged out of the app.",
                                    new DialogCallback() {
                                        @Override
                                        public void onPositive() {
                                            new Navigator().openLogin(activity);
                                            activity.finish();
                                        }

                                        @Override
                                        public void onNegative() {

                                        }
                                    }).singleButton().setPositiveText("OK").setCancelable(false).show();
                            break;
                        case 204:
                            // Retrofit gives a 204 a null body, so onError receives null data
                            // here.
                            callback.onError(activity.getString(R.string.no_data), "ND", response.code(), response.body());
                            break;
                        case 400:
                            // If the error body is empty or cannot be read or parsed, the generic
                            // retry message is kept.
                            String error = activity.getResources().getString(R.string.please_try_again);
                            try {
                                // The server's message replaces the generic text only when the
                                // error body parses into a non-null TableDetailResult.
                                ApiResponseTypes.TableDetailResult errorResult = ApiClient.getGson().fromJson(response.errorBody().string(), ApiResponseTypes.TableDetailResult.class);
                                if (errorResult != null)
                                    error = errorResult.getMessage();
                            } catch (IOException | JsonParseException e) {
                                e.printStackTrace();
                            }
                            callback.onError(error, "S", response.code(), response.body());
                            break;
                        case 402:
                            try {
                                // The parsed error's type is passed to PurchaseDialog as the
                                // "type" extra; NEW_TASK lets the activity context start it
                                // outside its usual task stack.
                                PurchaseError errr = ApiClient.getGson().fromJson(response.errorBody().string(), PurchaseError.class);
                                activity.startActivity(new Intent(activity, PurchaseDialog.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type",errr.getType()));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            callback.onError(activity.getString(R.string.please_try_again), "D", response.code(), response.body());
                            break;
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    if (loading) {
                        dialog.dismiss();
                    }
                    // Transport failures report code 0, which is distinct from any HTTP status.
                    callback.onError(activity.getString(R.string.please_try_again), "D", 0, null);

                }
            });
        } else {
            if (loading) {
                dialog.dismiss();
            }
            // With no connection nothing is enqueued; code 1 marks this offline case.
            callback.onError(activity.getString(R.string.connect_to_internet), "N", 1, null);
        }
        return this;
    }

    /**
     * Shows the dialog with the fixed "Loading ..." text; cancelable controls both the back key
     * and touches outside the dialog.
     */
    public ApiRequest showLoading(Boolean cancelable) {
        loading = true;
        dialog.setMessage("Loading ...");
        dialog.show();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * The same as the one-argument overload, but with a caller-supplied message.
     */
    public ApiRequest showLoading(String message, Boolean cancelable) {
        loading = true;
        dialog.setMessage(message);
        dialog.show();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public ApiRequest setCall(Call<JsonObject> call) {
        this.call = call;
        return this;
    }

    /**
     * Calling this before setCall does nothing. Cancelling an enqueued Retrofit call routes it to
     * onFailure, which reports code 0.
     */
    public void cancel() {
        if (call != null)
            call.cancel();
    }

    /**
     * Always non-cancelable, so the dialog stays until the request completes.
     */
    public ApiRequest showDefaultLoading() {
        loading = true;
        dialog.setMessage("Loading ...");
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return this;
    }
}
