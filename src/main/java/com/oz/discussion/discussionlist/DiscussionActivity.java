/*
 * Sets the placeholder screen's toolbar title to "Discussion", passing true as setupToolbar's
 * flag.
 */
package com.oz.discussion.discussionlist;

import com.oz.base.PlaceholderActivity;

public class DiscussionActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Discussion", true);
    }
}
