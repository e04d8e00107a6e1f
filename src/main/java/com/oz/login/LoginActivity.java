/*
 * Signs a user in: the login button sends the typed email and password to the login endpoint, and
 * on success the user data from the response is saved to the local database and the app restarts
 * at the splash screen, while on failure a dialog shows the server's message.
 */
package com.oz.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.oz.SplashActivity;
import com.oz.base.AbstractActivity;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.database.AppDatabase;
import com.oz.plusscience.R;
import com.oz.utils.DialogBuilder;

public class LoginActivity extends AbstractActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Login", false);
        final EditText email = findViewById(R.id.et_login_email);
        final EditText password = findViewById(R.id.et_login_password);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email is trimmed of surrounding spaces, but the password is sent exactly as
                // typed, so leading or trailing spaces stay part of it.
                login(email.getText().toString().trim(), password.getText().toString());
            }
        });
    }

    private void login(String email, String password) {
        new ApiRequest()
                .attach(getActivityContext())
                .showDefaultLoading()
                .setCall(ApiClient.getApiService().loginUser("", "", "", email, password))
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // The JSON object is parsed as TableDetailResult, and its data is what
                        // gets stored as the user.
                        ApiResponseTypes.TableDetailResult detailResult = ApiClient.getGson().fromJson(result, ApiResponseTypes.TableDetailResult.class);
                        new AppDatabase().saveUser(detailResult.getData());
                        // finish() removes this screen, so pressing back from the splash screen
                        // does not return to the login form.
                        startActivity(new Intent(getActivityContext(), SplashActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(String message, String type, int code, JsonObject body) {
                        // The dialog has only an OK button; type, code and body are not used here.
                        new DialogBuilder(getActivityContext(), message, null).singleButton().setPositiveText("OK").show();
                    }
                });
    }
}
