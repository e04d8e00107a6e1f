/*
 * Collects a tutor's registration details and sends them to the server. Tapping submit runs the
 * Saripaar validator over the annotated fields. On failure a dialog shows one message; on success
 * sendRegistration reads every text field and spinner and hands the call to ApiRequest. The
 * reply's message is shown in a dialog whose OK closes the screen, and an error shows the failure
 * reason and keeps the form open. initView must run before submit, because it creates the
 * validator.
 */
package com.oz.hometution.form;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.oz.base.AbstractActivity;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.plusscience.R;
import com.oz.utils.DialogBuilder;
import com.oz.utils.DialogCallback;

import java.util.List;

public class RegisterFormActivity extends AbstractActivity implements Validator.ValidationListener {
    @BindView(R.id.gender)
    Spinner gender;
    @BindView(R.id.faculty)
    Spinner faculty;
    @BindView(R.id.grade)
    Spinner grade;
    @NotEmpty(message = "Name must not be empty")
    @BindView(R.id.et_full_name)
    EditText et_full_name;
    /**
     * The pattern needs a leading 9 followed by at least one more character of any kind. For
     * example, "98" passes, while "9", "" and "8123" fail; length and digits are not checked
     * otherwise.
     */
    @Pattern(message = "Invalid mobile mumber", regex = "^[9].{1,}")
    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    /**
     * Email, experience, detail and the three spinners have no rule, so they may be sent empty or
     * at any selection.
     */
    @BindView(R.id.et_email)
    EditText et_email;
    @NotEmpty(message = "Qualification must not be empty")
    @BindView(R.id.et_qualification)
    EditText et_qualification;
    @BindView(R.id.et_experience)
    EditText et_experience;
    @NotEmpty(message = "Address must not be empty")
    @BindView(R.id.et_address)
    EditText et_address;
    @NotEmpty(message = "District must not be empty")
    @BindView(R.id.et_district)
    EditText et_district;
    @NotEmpty(message = "Subject must not be empty")
    @BindView(R.id.et_subjects)
    EditText et_subjects;
    @BindView(R.id.et_detail)
    EditText et_detail;
    /**
     * Created in initView and null until then. It reads the rule annotations on this activity's
     * fields.
     */
    Validator validator;


    public String getTextOf(EditText text) {
        return text.getText().toString();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Nothing is sent here. The result comes back through onValidationFailed or
        // onValidationSucceeded, because initView registered this activity as the listener.
        validator.validate();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_form;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Register as a tutor", true);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }


    /**
     * The arguments must stay in the order of registerteacher's parameters. All of them are
     * strings, so a swapped pair still compiles and sends values under the wrong names. Each
     * spinner must have a selection, since getSelectedItem returns null on an empty spinner and
     * toString would then throw.
     */
    public void sendRegistration() {
        new ApiRequest()
                .attach(this)
                .showLoading(false)
                .setCall(ApiClient.getApiService().
                        registerteacher(getTextOf(et_full_name),
                                getTextOf(et_phone_number),
                                getTextOf(et_email),
                                gender.getSelectedItem().toString(),
                                getTextOf(et_qualification),
                                getTextOf(et_experience),
                                getTextOf(et_address),
                                getTextOf(et_district),
                                grade.getSelectedItem().toString(),
                                faculty.getSelectedItem().toString(),
                                getTextOf(et_subjects),
                                getTextOf(et_detail)
                        )
                ).execute(new ApiCallback() {
            @Override
            public void onSuccess(JsonObject response) {
                // Gson maps the reply JSON onto BooleanResult. Only its message is read, so the
                // same dialog appears whatever the result says.
                ApiResponseTypes.BooleanResult result = ApiClient.getGson().fromJson(response, ApiResponseTypes.BooleanResult.class);
                new DialogBuilder(getActivityContext(), result.getMessage(), new DialogCallback() {
                    @Override
                    public void onPositive() {
                        // The form closes only after the user taps OK on the server's message.
                        finish();
                    }

                    @Override
                    public void onNegative() {
                    }
                }).singleButton().setPositiveText("OK").setCancelable(false).show();

            }

            @Override
            public void onError(String failReason, String type, int code, JsonObject rawJson) {
                // No callback is passed and nothing calls finish, so the screen stays open with
                // the user's input for another submit. The dialog cannot be cancelled, so it must
                // be closed with OK.
                new DialogBuilder(getActivityContext(), failReason, null).singleButton().setPositiveText("OK").setCancelable(false).show();
            }
        });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // only the first error is shown
        for (ValidationError error : errors) {
            // The collated message joins the messages of every rule that failed on this view. Each
            // annotated field here has one rule, so it is that rule's text.
            String message = error.getCollatedErrorMessage(this);
            new DialogBuilder(getActivityContext(), message, null).singleButton().setPositiveText("OK").setCancelable(false).show();
            break;
        }
    }

    @Override
    public void onValidationSucceeded() {
        // This is the only path that sends the form to the server, so a request goes out only
        // after every rule has passed.
        sendRegistration();
    }
}
