/*
 * Connects the fragment's request and register buttons to its methods, and removes those links
 * again on unbind. The constructor finds each button, keeps the view so unbind can later clear its
 * listener, and sends clicks through a debouncing listener that calls the fragment.
 */
package com.oz.hometution;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oz.plusscience.R;

public class RequestFragment_ViewBinding implements Unbinder {
  private RequestFragment target;

  private View viewRequest;

  private View viewRegister;

  public RequestFragment_ViewBinding(final RequestFragment target, View source) {
    this.target = target;

    viewRequest = Utils.findRequiredView(source, R.id.request, "method 'requestTeacher'");
    // The debouncing listener drops a repeated tap that comes before the first one is handled, so
    // one quick double tap does not open the form twice.
    viewRequest.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestTeacher();
      }
    });
    viewRegister = Utils.findRequiredView(source, R.id.register, "method 'registerTeacher'");
    viewRegister.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerTeacher();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target and both listeners means the buttons no longer hold a reference to the
    // fragment once its views are released.
    target = null;


    viewRequest.setOnClickListener(null);
    viewRequest = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
