/*
 * Binds ProfileActivity's fields to views of its layout and sends clicks to its handler methods.
 * The constructor first lets AbstractActivity_ViewBinding bind the base class. It then looks up
 * each required view by id, casts it to the field's type and assigns it on target. Clickable views
 * are kept in the view* fields, and each gets a DebouncingOnClickListener that calls the matching
 * method on target.
 */
package com.oz;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.oz.base.AbstractActivity_ViewBinding;
import com.oz.plusscience.R;

public class ProfileActivity_ViewBinding extends AbstractActivity_ViewBinding {

    /**
     * The activity whose fields are filled and whose methods the listeners call.
     */
    private ProfileActivity target;

    private View viewSubscription;
    private View viewEmail;
    private View viewRestore;
    private View viewBookmarkCount;
    private View viewDailyQuiz;
    private View viewRedeem;
    private View viewReferal;
    private View viewLogout;

    /**
     * view is the root used for all lookups. Utils.findRequired* throws when an id is absent or
     * has a different type, quoting the description string, so a layout missing one of these ids
     * fails here rather than on first use.
     */
    public ProfileActivity_ViewBinding(ProfileActivity target, View view) {
        super(target, view);
        this.target = target;

        target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        // subscription and email are looked up once as plain views, so the same instance serves
        // both as a typed field and as a click target.
        viewSubscription = Utils.findRequiredView(view, R.id.subscription, "field 'subscription' and method 'subscription'");
        target.subscription = Utils.castView(viewSubscription, R.id.subscription, "field 'subscription'", TextView.class);
        // Debouncing keeps a quick double tap from opening the subscription screen twice.
        viewSubscription.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subscription();
            }
        });
        viewEmail = Utils.findRequiredView(view, R.id.email, "field 'email' and method 'email'");
        target.email = Utils.castView(viewEmail, R.id.email, "field 'email'", TextView.class);
        viewEmail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.email();
            }
        });
        target.savedquestion = Utils.findRequiredViewAsType(view, R.id.savedquestion, "field 'savedquestion'", TextView.class);
        target.solved = Utils.findRequiredViewAsType(view, R.id.solved, "field 'solved'", TextView.class);
        target.ptext = Utils.findRequiredViewAsType(view, R.id.ptext, "field 'ptext'", TextView.class);
        target.coins = Utils.findRequiredViewAsType(view, R.id.coins, "field 'coins'", TextView.class);
        target.pimage = Utils.findRequiredViewAsType(view, R.id.pimage, "field 'pimage'", ImageView.class);
        target.linearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.layoutCourse = Utils.findRequiredViewAsType(view, R.id.layout_course, "field 'layoutCourse'", ConstraintLayout.class);
        target.tvCourseName = Utils.findRequiredViewAsType(view, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.tvCourseClass = Utils.findRequiredViewAsType(view, R.id.tv_course_class, "field 'tvCourseClass'", TextView.class);

        // From here on the views have no field in ProfileActivity; they are found only to attach
        // their listeners.
        viewRestore = Utils.findRequiredView(view, R.id.restore, "method 'restore'");
        viewRestore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.restore();
            }
        });
        // The bookmarkcnt view opens saved questions, through savedQuestions.
        viewBookmarkCount = Utils.findRequiredView(view, R.id.bookmarkcnt, "method 'savedQuestions'");
        viewBookmarkCount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.savedQuestions();
            }
        });
        viewDailyQuiz = Utils.findRequiredView(view, R.id.dailyquiz, "method 'dailyquiz'");
        viewDailyQuiz.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dailyquiz();
            }
        });
        viewRedeem = Utils.findRequiredView(view, R.id.redeem, "method 'redeem'");
        viewRedeem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redeem();
            }
        });
        viewReferal = Utils.findRequiredView(view, R.id.referal, "method 'referal'");
        viewReferal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.referal();
            }
        });
        // Maps to Logout, which only logs out after its confirmation dialog is accepted.
        viewLogout = Utils.findRequiredView(view, R.id.logout, "method 'Logout'");
        viewLogout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.Logout();
            }
        });
    }
}
