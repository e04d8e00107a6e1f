/*
 * Fills each @BindView field of the request form and connects its submit button, after super has
 * run the base binding. Each view is required to exist with the declared type, otherwise an
 * exception naming the field is thrown. A submit click goes through a debouncing listener to
 * target.submit.
 */
package com.oz.hometution.form;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;

public class RequestFormActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private RequestFormActivity target;

  private View viewSubmit;

  public RequestFormActivity_ViewBinding(final RequestFormActivity target, View source) {
    super(target, source);

    this.target = target;

    // All nine fields are bound as required, and sendRequest reads every one of them, so
    // activity_request_form must contain each id.
    target.et_full_name = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'et_full_name'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_district = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'et_district'", EditText.class);
    // Bound as Spinner, so a wrong widget type fails here at binding time instead of later in
    // sendRequest.
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", Spinner.class);
    target.faculty = Utils.findRequiredViewAsType(source, R.id.faculty, "field 'faculty'", Spinner.class);
    target.et_subjects = Utils.findRequiredViewAsType(source, R.id.et_subjects, "field 'et_subjects'", EditText.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    viewSubmit = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    // The debouncing listener ignores a repeated tap made before the first one is handled, which
    // keeps a double tap from sending the request twice.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }
}
