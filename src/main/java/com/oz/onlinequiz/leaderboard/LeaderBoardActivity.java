/*
 * Placeholder screen whose only own setup is a toolbar titled Leaderboard.
 */
package com.oz.onlinequiz.leaderboard;

import com.oz.base.PlaceholderActivity;

public class LeaderBoardActivity extends PlaceholderActivity {

    @Override
    public void initView() {
        setupToolbar("Leaderboard", true);
    }
}
