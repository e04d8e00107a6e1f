/*
 * Placeholder screen whose only setup is a toolbar titled Saved Questions.
 */
package com.oz.savedquestion;

import com.oz.base.PlaceholderActivity;

public class SavedQuestionActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Saved Questions", true);
    }
}
