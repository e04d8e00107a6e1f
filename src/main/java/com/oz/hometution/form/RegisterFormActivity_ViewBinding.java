/*
 * Fills each @BindView field of the registration form and connects the submit button, after the
 * base binding has run through super. Every lookup needs a view with the given id and the right
 * type. A missing or mismatched view throws an exception that names the field, which stops binding
 * before the form can be used. A submit click goes through a debouncing listener to target.submit,
 * which starts validation.
 */
package com.oz.hometution.form;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;

public class RegisterFormActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private RegisterFormActivity target;

  private View viewSubmit;

  public RegisterFormActivity_ViewBinding(final RegisterFormActivity target, View source) {
    super(target, source);

    this.target = target;

    // These ids must exist in activity_register_form, since every field is bound as required. The
    // activity later reads all of them in sendRegistration, so a view left unbound would fail at
    // that point.
    target.et_full_name = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'et_full_name'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    // The three spinners are looked up as Spinner, so a different widget under these ids fails
    // here rather than later, when sendRegistration calls getSelectedItem.
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", Spinner.class);
    target.et_qualification = Utils.findRequiredViewAsType(source, R.id.et_qualification, "field 'et_qualification'", EditText.class);
    target.et_experience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'et_experience'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_district = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'et_district'", EditText.class);
    target.grade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'grade'", Spinner.class);
    target.faculty = Utils.findRequiredViewAsType(source, R.id.faculty, "field 'faculty'", Spinner.class);
    target.et_subjects = Utils.findRequiredViewAsType(source, R.id.et_subjects, "field 'et_subjects'", EditText.class);
    target.et_detail = Utils.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    // The submit view is kept in a field so its listener stays reachable from this binding.
    viewSubmit = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    // The debouncing listener drops a second tap that comes before the first has been handled, so
    // a quick double tap does not start two validation runs or two uploads.
    viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }
}
