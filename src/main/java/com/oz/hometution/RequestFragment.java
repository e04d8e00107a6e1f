/*
 * Shows two buttons that each open a form screen: one to register as a tutor, one to request a
 * tutor. Clicks reach registerTeacher and requestTeacher through RequestFragment_ViewBinding, and
 * each method starts its form activity from the host activity.
 */
package com.oz.hometution;

import android.app.Activity;
import android.content.Intent;

import butterknife.OnClick;

import com.oz.hometution.form.RegisterFormActivity;
import com.oz.hometution.form.RequestFormActivity;

public class RequestFragment extends com.oz.base.BaseFragment {
    @OnClick(com.oz.plusscience.R.id.register)
    public void registerTeacher() {
        startActivity(new Intent(getHostActivity(), RegisterFormActivity.class));
    }

    @OnClick(com.oz.plusscience.R.id.request)
    public void requestTeacher() {
        startActivity(new Intent(getHostActivity(), RequestFormActivity.class));
    }

    @Override
    public int getLayoutId() {
        return com.oz.plusscience.R.layout.fragment_tution_request;
    }

    /**
     * getActivity returns null while the fragment is not attached, so the intents built here need
     * the fragment to be attached.
     */
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Nothing to prepare here, because both buttons get their click listeners from the binding
     * class.
     */
    @Override
    public void initView() {

    }
}
