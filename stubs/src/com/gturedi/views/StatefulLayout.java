// Stand-in for the StatefulLayout library view (not served from Maven Central): shows its content, or a message, or a message with a retry click.
package com.gturedi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StatefulLayout extends FrameLayout {
    private TextView stateText;

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        showState(null, null);
    }

    public void showEmpty(String message) {
        showState(message, null);
    }

    public void showError(String message, OnClickListener retry) {
        showState(message, retry);
    }


    private void showState(String message, OnClickListener click) {
        if (stateText == null) {
            stateText = new TextView(getContext());
            stateText.setGravity(Gravity.CENTER);
            addView(stateText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == stateText) == (message != null) ? VISIBLE : GONE);
        }
        stateText.setText(message);
        // Retry clicks the bare message text; the library's error view instead shows an icon and a
        // separate retry button.
        stateText.setOnClickListener(click);
    }
}
