/*
 * After the base binding has run, this assigns the activity's tab strip and pager fields from the
 * inflated layout. Each lookup requires a view with that id and type, and fails with an exception
 * that names the field if none is found.
 */
package com.oz.hometution;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;

public class HomeTuitionActivity_ViewBinding extends AbstractActivity_ViewBinding {
  private HomeTuitionActivity target;

  public HomeTuitionActivity_ViewBinding(HomeTuitionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }
}
