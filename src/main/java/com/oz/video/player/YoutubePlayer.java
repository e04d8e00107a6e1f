package com.oz.video.player;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.oz.base.AbstractActivity;
import com.oz.plusscience.R;

public class YoutubePlayer extends AbstractActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Video", true);
        playVideo(getIntent().getStringExtra("url"), getIntent().getStringExtra("subid"), getIntent().getStringExtra("vidid"),
                getIntent().getStringExtra("ctitle"), getIntent().getStringExtra("credit"));
    }

    public void playVideo(String url, String subid, String vidid, String title, String credit) {
        ((TextView) findViewById(R.id.video_title)).setText(title);
        ((TextView) findViewById(R.id.video_credit)).setText(credit);
        WebView web = findViewById(R.id.video_web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
    }
}
