/*
 * Shows a paged list of videos with ads mixed in, fetched through ApiRequest and drawn by a
 * VideoListAdapter that shares the same items list. initView sets up the banner ad and list, posts
 * the first load, and wires pull-to-refresh and a bottom-of-list scroll listener. Both paths end
 * in loadVideos, whose success callback appends videos, inserts ads and stores the next page token
 * in nextPage. The token "0" has two roles: set before a load, it asks for the first page and
 * clears the list on success; returned by the server, it makes loadMore stop.
 */
package com.oz.video;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.JsonObject;
import com.gturedi.views.StatefulLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.oz.AppConfig;
import com.oz.base.AbstractActivity;
import com.oz.base.baseutils.retrofit.ApiCallback;
import com.oz.base.baseutils.retrofit.ApiClient;
import com.oz.base.baseutils.retrofit.ApiRequest;
import com.oz.base.baseutils.retrofit.ApiResponseTypes;
import com.oz.plusscience.R;

import java.util.ArrayList;

public class VideoListActivity extends AbstractActivity {

    @BindView(R.id.videolist)
    RecyclerView videolist;
    @BindView(R.id.swipe_reload)
    SwipyRefreshLayout swipe_reload;
    @BindView(R.id.stateful)
    StatefulLayout stateful;


    /**
     * The request currently in flight, kept so that starting a new load cancels the previous one
     * first.
     */
    ApiRequest apiRequest;

    /**
     * The same list object is handed to the adapter, so every change here must be followed by an
     * adapter notify call. It holds "video", "ad" and "loading" entries.
     */
    ArrayList<VideoItem> items = new ArrayList<>();
    VideoListAdapter adapter;
    GridLayoutManager layoutManager;
    /**
     * Page token sent with each request; "0" means the first page, and a "0" from the server means
     * there is no further page.
     */
    String nextPage="0";

    @BindView(R.id.adView)
    AdView mAdView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    @Override
    public void initView() {
        setupToolbar("Videos", true);
        MobileAds.initialize(this,new AppConfig().getAdAppId());
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // A span count of 1 makes the grid a single-column list.
        layoutManager = new GridLayoutManager(getActivityContext(), 1);
        videolist.setLayoutManager(layoutManager);

        // Passing true makes a tap on a video start the player activity instead of calling
        // playVideo on this activity.
        adapter = new VideoListAdapter(this, true, items);
        videolist.setAdapter(adapter);

        // Posted so the first load and its spinner start once the view is attached, not inside
        // initView.
        swipe_reload.post(new Runnable() {
            @Override
            public void run() {
            loadVideos();
            }
        });

        swipe_reload.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {

                // Only a pull from the top restarts at page zero; a bottom pull does nothing in
                // this listener.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    nextPage = "0";
                    loadVideos();
                }
            }
        });

        setupScrollListener();


    }


    private void setupScrollListener() {
        videolist.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Reached the bottom of the list: request the next page
                if (!recyclerView.canScrollVertically(1)) {
                    try {
                        if (items.get(items.size() - 1) != null) {
                            onLoadMoreRequested();
                        }
                    }catch (Exception e){

                    }
                }
            }
        });
    }


    private void loadVideos() {

        // Hides any earlier empty or error state so the list and spinner show during the new load.
        stateful.showContent();

        swipe_reload.setRefreshing(true);

        if (apiRequest != null)
            apiRequest.cancel();

        // The intent's "id" is sent in two arguments; with no id the list type is "popular",
        // otherwise "subject".
        apiRequest = new ApiRequest()
                .attach(getActivityContext())
                .setCall(ApiClient.getApiService().getVideos(null, getIntent().getStringExtra("id"), nextPage,getIntent().getStringExtra("id")==null?"popular":"subject",null))
                .execute(new ApiCallback() {
                    @Override
                    public void onSuccess(JsonObject result) {

                        // A first-page response replaces the list instead of appending to it.
                        if(nextPage.equals("0"))
                            items.clear();

                        // Drops the trailing placeholder that loadMore added, so new rows follow
                        // the last real item.
                        removeLoadingItem();

                        swipe_reload.setRefreshing(false);
                        ApiResponseTypes.ChapterListResult listResult = ApiClient.getGson().fromJson(result, ApiResponseTypes.ChapterListResult.class);

                        for (int i = 0; i < listResult.getData().size(); i++) {
                            items.add(new VideoItem("video", listResult.getData().get(i)));
                        }
                        // Ads are inserted at the positions given by the server
                        for (int i = 0; i < listResult.getPaging().getAds().size(); i++) {
                            int ad_pos = listResult.getPaging().getAds().get(i).getPosition();
                            try {
                                if (!items.get(ad_pos).getType().equals("ad"))
                                    items.add(ad_pos, new VideoItem("ad", listResult.getPaging().getAds().get(i)));
                            }catch (Exception e){

                            }
                        }

                        // A full refresh is used because the list may have been cleared or had
                        // rows inserted in the middle.
                        adapter.notifyDataSetChanged();

                        // Stored only after the list is updated; the next loadMore reads it.
                        nextPage = listResult.getPaging().getNextPage();
                    }

                    @Override
                    public void onError(String errorMessage, String type, int responseCode, JsonObject apiResponse) {
                        swipe_reload.setRefreshing(false);

                        removeLoadingItem();


                        // Once pages are showing, a failed later page only removes the placeholder
                        // and the list stays visible.
                        if (items.isEmpty()) {
                            // A 204 response is shown as an empty list, not an error.
                            if (responseCode == 204)
                                stateful.showEmpty(errorMessage);
                            else {
                                stateful.showError(errorMessage, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // nextPage is unchanged, so the retry asks for the same
                                        // page that failed.
                                        swipe_reload.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadVideos();
                                            }
                                        });
                                    }
                                });
                            }

                        }

                    }
                });

    }

    public void onLoadMoreRequested() {loadMore();}

   public void loadMore(){
        // A trailing "loading" item marks a page request in progress, so repeated scroll events
        // add no second placeholder or request.
        if (items.size()>0 && !items.get(items.size() - 1).getType().equals("loading")) {
            // "0" here means the last response reported no further page, so only the spinner is
            // stopped.
            if (!nextPage.equals("0")) {
                // The adapter maps this "loading" type to its loading row.
                items.add(new VideoItem("loading"));
                adapter.notifyItemInserted(items.size() - 1);
                loadVideos();
            }else
            {
                swipe_reload.setRefreshing(false);

            }
        }
    }

   /**
    * Removes only a trailing placeholder. After removal, items.size() equals the old last index:
    * with 11 items, index 10 is removed and position 10 is notified.
    */
   public void removeLoadingItem(){
       if(items.size()>0){
           if (items.get(items.size() - 1).getType().equals("loading")) {
               items.remove(items.size() - 1);
               adapter.notifyItemRemoved(items.size());
           }


       }
    }
}
