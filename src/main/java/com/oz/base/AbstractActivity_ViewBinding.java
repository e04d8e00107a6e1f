/*
 * Connects AbstractActivity's title, icon, shadow and toolbar fields to views found in source, and
 * routes icon clicks to endActivity. unbind nulls those fields, detaches the click listener and
 * marks the binding as cleared, so it can run only once.
 */
package com.oz.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oz.plusscience.R;

public class AbstractActivity_ViewBinding implements Unbinder {
  private AbstractActivity target;

  private View iconView;

  public AbstractActivity_ViewBinding(final AbstractActivity target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // Looked up once as a plain View and kept in iconView. The same instance is then cast into the
    // field, carries the click listener and can have that listener removed in unbind.
    iconView = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'endActivity'");
    target.iv_icon = Utils.castView(iconView, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // endActivity twice.
    iconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.endActivity();
      }
    });
    target.shadow_toolbar = Utils.findRequiredView(source, R.id.shadow_toolbar, "field 'shadow_toolbar'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_tool_bar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AbstractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.iv_icon = null;
    target.shadow_toolbar = null;
    target.toolbar = null;

    // Removing the listener drops the anonymous class's reference to target.
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
