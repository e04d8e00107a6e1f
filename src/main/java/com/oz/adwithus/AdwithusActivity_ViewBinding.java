/*
 * Binds AdwithusActivity's title to the R.id.title TextView after the base class has bound the
 * toolbar views, and clears it again on unbind.
 */
package com.oz.adwithus;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;

public class AdwithusActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private AdwithusActivity target;

  public AdwithusActivity_ViewBinding(AdwithusActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AdwithusActivity target = this.target;
    // A second unbind throws because the first one nulled target; the subclass field is cleared
    // before super.unbind clears the base fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    super.unbind();
  }
}
