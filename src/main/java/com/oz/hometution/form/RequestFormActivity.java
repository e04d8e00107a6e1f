/*
 * Collects a tutor request and sends it to the server. Submit starts the Saripaar validator. A
 * failed check shows one message in a dialog, and a passed check calls sendRequest, which gathers
 * the text fields and the grade and faculty spinners into a tuitionrequest call through
 * ApiRequest. On success the server's message is shown and OK closes the screen; on error the
 * failure text is shown and the form stays open. The validator exists only after initView has run.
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

public class RequestFormActivity extends AbstractActivity implements Validator.ValidationListener {
  @NotEmpty(message = "Name must not be empty")
  @BindView(R.id.et_full_name)
  EditText et_full_name;
  /**
   * The rule accepts text starting with 9 that has at least two characters, such as "98". It
   * rejects "9", "" and "7123".
   */
  @Pattern(message = "Invalid mobile mumber", regex = "^[9].{1,}")
  @BindView(R.id.et_phone_number)
  EditText et_phone_number;
  /**
   * Email, detail and the two spinners carry no rule, so they can be sent blank or with any
   * choice.
   */
  @BindView(R.id.et_email)
  EditText et_email;
  @NotEmpty(message = "Address must not be empty")
  @BindView(R.id.et_address)
  EditText et_address;
  @NotEmpty(message = "District must not be empty")
  @BindView(R.id.et_district)
  EditText et_district;
  @BindView(R.id.grade)
  Spinner grade;
  @BindView(R.id.faculty)
  Spinner faculty;
  @NotEmpty(message = "Subject must not be empty")
  @BindView(R.id.et_subjects)
  EditText et_subjects;
  @BindView(R.id.et_detail)
  EditText et_detail;
  /**
   * Built in initView, so a submit before initView would hit a null validator.
   */
  Validator validator;


  public String getTextOf(EditText text) {
    return text.getText().toString();
  }

  @OnClick(R.id.submit)
  public void submit() {
    // The outcome is reported through the listener callbacks further down, not returned here.
    validator.validate();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_request_form;
  }

  @Override
  public Activity getActivityContext() {
    return this;
  }

  @Override
  public void initView() {
    setupToolbar("Get a tutor", true);
    validator = new Validator(this);
    validator.setValidationListener(this);
  }


  /**
   * The nine arguments must follow tuitionrequest's parameter order. Since all are strings, moving
   * one does not fail to compile and only sends the wrong value. The grade and faculty spinners
   * need a selected item, or getSelectedItem returns null and toString throws.
   */
  public void sendRequest() {
    new ApiRequest()
        .attach(this)
        .showLoading(false)
        .setCall(ApiClient.getApiService().
            tuitionrequest(getTextOf(et_full_name),
                getTextOf(et_phone_number),
                getTextOf(et_email),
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
        // The JSON reply is parsed into BooleanResult, and only its message is used.
        ApiResponseTypes.BooleanResult result = ApiClient.getGson().fromJson(response, ApiResponseTypes.BooleanResult.class);
        new DialogBuilder(getActivityContext(), result.getMessage(), new DialogCallback() {
          @Override
          public void onPositive() {
            // Closes the form once the user confirms the server's message.
            finish();
          }

          @Override
          public void onNegative() {
          }
        }).singleButton().setPositiveText("OK").setCancelable(false).show();

      }

      @Override
      public void onError(String failReason, String type, int code, JsonObject rawJson) {
        // Because no finish call is made, the screen and its typed values stay open so the user
        // can submit again.
        new DialogBuilder(getActivityContext(), failReason, null).singleButton().setPositiveText("OK").setCancelable(false).show();
      }
    });
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // only the first error is shown
    for (ValidationError error : errors) {
      // For a view with one rule this is that rule's message; for a view with more failing rules,
      // the messages are joined.
      String message = error.getCollatedErrorMessage(this);
      new DialogBuilder(getActivityContext(), message, null).singleButton().setPositiveText("OK").setCancelable(false).show();
      break;
    }
  }

  @Override
  public void onValidationSucceeded() {
    // The network call happens only from here, after every annotated rule has passed.
    sendRequest();
  }
}
