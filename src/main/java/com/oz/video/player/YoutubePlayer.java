/*
 * Reads url, subid, vidid, ctitle and credit from the launching intent, shows the title and
 * credit, and loads the url in a WebView. It then fills a one-column list below from the videos
 * API. The items list is the one given to the adapter, so the API callback appends to it and then
 * notifies the adapter.
 */
package com.oz.video.player;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.oz.base.AbstractActivity;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.plusscience.R;
import com.oz.video.VideoItem;
import com.oz.video.VideoListAdapter;

import java.util.ArrayList;

/**
 * Plays a video above the first page of the list it was opened from; a tap on a row plays that
 * video in place.
 */
public class YoutubePlayer extends AbstractActivity {

    /**
     * Filled only by the loadVideos callback and never cleared.
     */
    ArrayList<VideoItem> items = new ArrayList<>();
    VideoListAdapter adapter;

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

        RecyclerView videolist = findViewById(R.id.videolist);
        // A grid with a span count of 1 lays the rows out as a single column.
        videolist.setLayoutManager(new GridLayoutManager(getActivityContext(), 1));
        adapter = new VideoListAdapter(this, false, items);
        videolist.setAdapter(adapter);
        // Loading starts only after the adapter exists, because the callback calls
        // notifyDataSetChanged on it.
        loadVideos();
    }

    private void loadVideos() {
        // Without a subid extra the request asks for popular videos; otherwise it asks for that
        // subject's videos.
        String subid = getIntent().getStringExtra("subid");
        new ApiRequest()
                .attach(getActivityContext())
                .setCall(ApiClient.getApiService().getVideos(null, subid, "0", subid == null ? "popular" : "subject", null))
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject result) {
                        // Each Chapter in the result's data becomes a row of type video, in the
                        // order of the answer.
                        ApiResponseTypes.ChapterListResult listResult = ApiClient.getGson().fromJson(result, ApiResponseTypes.ChapterListResult.class);
                        for (int i = 0; i < listResult.getData().size(); i++) {
                            items.add(new VideoItem("video", listResult.getData().get(i)));
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String errorMessage, String type, int responseCode, JsonObject apiResponse) {
                    }
                });
    }

    public void playVideo(String url, String subid, String vidid, String title, String credit) {
        ((TextView) findViewById(R.id.video_title)).setText(title);
        ((TextView) findViewById(R.id.video_credit)).setText(credit);
        WebView web = findViewById(R.id.video_web);
        // JavaScript is enabled and a plain WebViewClient is set, so pages and their redirects
        // load inside this WebView rather than in an external browser.
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(url);
    }
}
