/*
 * Shows the signed-in user's profile and sends its tap targets to other screens. initView fills
 * name, email, subscription and the saved and solved counts from AppDatabase. It loads the picture
 * with Glide or shows the name's initial, and uses AppConfig to choose between the course panel
 * and the default panel. onResume refreshes the coin label each time the screen returns to the
 * foreground. The argument-free @OnClick methods are wired to their views by
 * ProfileActivity_ViewBinding; they copy the user code, open other activities, share the app, log
 * out after confirmation or restore progress.
 */
package com.oz;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.oz.base.AbstractActivity;
import com.oz.base.Navigator;
import com.oz.callback.ResultCallback;
import com.oz.coin.RedeemActivity;
import com.oz.dailyquiz.CoinActivity;
import com.oz.database.AppDatabase;
import com.oz.database.tables.CoinRecord;
import com.oz.database.tables.UserProfile;
import com.oz.plusscience.R;
import com.oz.savedquestion.SavedQuestionActivity;
import com.oz.subscription.SubscriptionActivity;
import com.oz.utils.DialogBuilder;
import com.oz.utils.DialogCallback;

public class ProfileActivity extends AbstractActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.subscription)
    TextView subscription;
    @BindView(R.id.savedquestion)
    TextView savedquestion;
    @BindView(R.id.solved)
    TextView solved;
    @BindView(R.id.ptext)
    TextView ptext;
    @BindView(R.id.coins)
    TextView coins;
    @BindView(R.id.pimage)
    ImageView pimage;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.layout_course)
    ConstraintLayout layoutCourse;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_class)
    TextView tvCourseClass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Profile", true);
        // With no stored user the fields keep their layout defaults and neither panel's visibility
        // is changed.
        if (new AppDatabase().getUser() != null) {
            UserProfile profile = new AppDatabase().getUser();
            name.setText(profile.getName());
            subscription.setText(profile.getSubscription());
            savedquestion.setText("" + new AppDatabase().getSavedQuestionCount());
            solved.setText("" + new AppDatabase().getSolvedCount());
            email.setText(profile.getEmail());
            if (profile.getImageUrl() != null) {
                // The picture is circle-cropped; if loading fails, the initial is shown in ptext
                // instead.
                Glide.with(getActivityContext()).load(profile.getImageUrl()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide put the loaded image into pimage as usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Falls back to the name's initial when the picture cannot be loaded
                        ptext.setText(profile.getName().substring(0, 1).toUpperCase());
                        // Returning false lets Glide carry on with its own failure handling for
                        // pimage.
                        return false;
                    }
                }).apply(new RequestOptions().circleCrop()).into(pimage);
            } else {
                ptext.setText(profile.getName().substring(0, 1).toUpperCase());
            }

            // Course-based apps swap the default panel for one showing the selected course name;
            // tapping it reopens course selection.
            if (new AppConfig().isCourseBased()) {
                linearLayout.setVisibility(View.GONE);
                layoutCourse.setVisibility(View.VISIBLE);
                tvCourseName.setText(new AppDatabase().getCourseName());
                layoutCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Navigator().openCourseSelection(getActivityContext(), true);
                    }
                });
            } else {
                layoutCourse.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CoinRecord coinRecord = new AppDatabase().getCoinRecord();
        if (coinRecord != null) {
            try {
                // The coin count is stored as text, so it is parsed before choosing the unit.
                int points = Integer.parseInt(coinRecord.getCoins());

                // Plural only above one: 5 gives "5 pts", while 1 and 0 give "1 pt" and "0 pt".
                coins.setText(points > 1 ? points + " pts" : points + " pt");
            } catch (Exception e) {
                // A value that does not parse as an integer is shown as "0 pt"; when no coin
                // record exists, the label is left as it was.
                coins.setText(0 + " pt");
            }
        }
    }

    /**
     * Copies the part of the email label after its first colon, so "Code:AB12" copies "AB12". With
     * no colon, indexOf returns -1, the substring starts at 0 and the whole text is copied.
     */
    @OnClick
    public void email() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String userCode;
        try {
            userCode = email.getText().toString().substring(email.getText().toString().indexOf(":") + 1);
        } catch (Exception e) {
            userCode = email.getText().toString();
        }
        ClipData clip = ClipData.newPlainText("User Code", userCode);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(ProfileActivity.this, "User code copied!!", Toast.LENGTH_SHORT).show();
    }

    @OnClick
    public void savedQuestions() {
        startActivity(new Intent(getActivityContext(), SavedQuestionActivity.class));
    }

    @OnClick
    public void redeem() {
        startActivity(new Intent(getActivityContext(), RedeemActivity.class));
    }

    @OnClick
    public void dailyquiz() {
        startActivity(new Intent(getActivityContext(), CoinActivity.class));
    }

    /**
     * Shares the text from AppConfig.getShareMessage through the system chooser, so the user picks
     * the target app.
     */
    @OnClick
    public void referal() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String msg = new AppConfig().getShareMessage(this, null);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share app");
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(sendIntent, "Share to"));
    }

    @OnClick
    public void subscription() {
        startActivity(new Intent(getActivityContext(), SubscriptionActivity.class));
    }

    /**
     * Asks for confirmation first. Only the positive button clears local data and then opens the
     * login screen, in that order; cancelling does nothing.
     */
    @OnClick
    public void Logout() {
        new DialogBuilder(ProfileActivity.this, "Are you sure you want to logout?", new DialogCallback() {
            @Override
            public void onPositive() {
                AppDatabase.clearData(getActivityContext());
                new Navigator().openLogin(getActivityContext());
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }

    /**
     * On success the saved and solved counts are read again so the restored progress shows at
     * once, then the message appears in a one-button dialog. Errors only show the dialog.
     */
    @OnClick
    public void restore() {
        new AppDatabase().restoreProgress(getActivityContext(), new ResultCallback() {
            @Override
            public void onSuccess(String message) {
                savedquestion.setText("" + new AppDatabase().getSavedQuestionCount());
                solved.setText("" + new AppDatabase().getSolvedCount());
                new DialogBuilder(getActivityContext(), message, null)
                        .singleButton()
                        .setPositiveText("OK")
                        .show();
            }

            @Override
            public void onError(String message) {
                new DialogBuilder(
                        getActivityContext(),
                        message,
                        null)
                        .singleButton()
                        .setPositiveText("OK")
                        .show();
            }
        });
    }
}
