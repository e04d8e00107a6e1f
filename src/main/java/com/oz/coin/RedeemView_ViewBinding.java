/*
 * ButterKnife binding for RedeemView: the constructor fills all seven view fields of the holder
 * from the row view, and unbind drops the reference to the holder.
 */
package com.oz.coin;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.oz.plusscience.R;

public class RedeemView_ViewBinding implements Unbinder {
    private RedeemView target;

    public RedeemView_ViewBinding(RedeemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if row_redeem lacks one of these ids or a view has another
        // type.
        target.cntn = Utils.findRequiredViewAsType(source, R.id.cntn, "field 'cntn'", ConstraintLayout.class);
        target.purchase = Utils.findRequiredViewAsType(source, R.id.purchase, "field 'purchase'", TextView.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
        target.packages = Utils.findRequiredViewAsType(source, R.id.packages, "field 'packages'", TextView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.cndn = Utils.findRequiredViewAsType(source, R.id.cndn, "field 'cndn'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only this binding's reference to the holder is cleared; the view fields already set on
        // the holder keep their values.
        target = null;

    }
}
