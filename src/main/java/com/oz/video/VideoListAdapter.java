/*
 * Adapts the shared VideoItem list to three row kinds: videos, image ads and a loading
 * placeholder. The view type comes from each item's type string. A tap on a video either calls
 * playVideo on a hosting YoutubePlayer, or builds an Intent for YoutubePlayer and opens it, on
 * every third tap after trying a rewarded ad. The Intent is kept in pendingIntent so that
 * onRewardedVideoAdClosed can start it after the ad. A rewarded ad is loaded at construction and
 * again after each close.
 */
package com.oz.video;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.oz.AppConfig;
import com.oz.SplashActivity;
import com.oz.base.BaseRecyclerAdapter;
import com.oz.database.AppDatabase;
import com.oz.home.views.ImageAdView;
import com.oz.home.views.LoadingViewHolder;
import com.oz.plusscience.R;
import com.oz.video.player.YoutubePlayer;

import java.util.List;

public class VideoListAdapter extends BaseRecyclerAdapter<VideoItem> implements RewardedVideoAdListener{

    private RewardedVideoAd rewardAd;
    /**
     * getItemViewType and onCreateViewHolder must agree on these three values; any unknown type
     * string is treated as loading.
     */
    public final int TYPE_AD = 2;
    private final int TYPE_LOADING = 0;
    private final int TYPE_VIDEO = 1;
    /**
     * When false, the hosting activity must be a YoutubePlayer, because the click handler casts it
     * to one.
     */
    Boolean openVideoInPlayer = true;
    /**
     * Intent built by the most recent video tap; null until the first tap, and overwritten by each
     * tap.
     */
    Intent pendingIntent = null;



    public VideoListAdapter(Activity activity,Boolean openVideoInPlayer, List<VideoItem> items) {


        this.activity = activity;
        this.openVideoInPlayer = openVideoInPlayer;
        this.items = items;

        MobileAds.initialize(activity,new AppConfig().getAdAppId());

        // The rewarded ad instance is taken after MobileAds.initialize, and this adapter receives
        // its callbacks.
        rewardAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardAd.setRewardedVideoAdListener(this);

        loadRewardAd();
    }

    private void loadRewardAd() {
        rewardAd.loadAd(new AppConfig().getAdUnitId(),
                new AdRequest.Builder().build());
    }

    /**
     * && binds tighter than ||, so the video opens at once when the purchase is active with an
     * expiry (parsed as milliseconds) later than now, or when no ad is loaded. Any exception from
     * the purchase lookup or the parsing also opens it directly.
     */
    private void showRewardAdThenOpen(){
        try {
            // Users with an unexpired subscription, or when no ad is ready, go straight to the video
            if (new AppDatabase().getPurchaseRecord().isActive() && Long.parseLong(new AppDatabase().getPurchaseRecord().getExpiry()) > System.currentTimeMillis() || !rewardAd.isLoaded()) {
                openPendingIntent();
            } else {
                rewardAd.show();
            }
        }catch (Exception e){
            openPendingIntent();
        }
    }

    /**
     * Does nothing if no video has been tapped yet.
     */
    private void openPendingIntent() {
        if(pendingIntent != null)
           activity.startActivity(pendingIntent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Only video rows get a click listener; ad rows are bound by ImageAdView, and loading rows
        // get only the base binding.
        if(holder instanceof VideoListHolder){

            ((VideoListHolder) holder).setThumb(items.get(position).getVideo().getImage());

            ((VideoListHolder) holder).setDetails(items.get(position).getVideo().getTitle(),items.get(position).getVideo().getDescription(),items.get(position).getVideo().getCredit(),items.get(position).getVideo().getDate());

            ((VideoListHolder) holder).rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is fixed when the row is bound, and the click reads items at that
                    // index when it happens.
                    if(openVideoInPlayer) {
                        pendingIntent = new Intent(activity, YoutubePlayer.class)
                                .putExtra("ctitle", items.get(position).getVideo().getTitle())
                                .putExtra("credit", items.get(position).getVideo().getCredit())
                                .putExtra("subid", activity.getIntent().getStringExtra("id"))
                                .putExtra("url", items.get(position).getVideo().getUrl())
                                .putExtra("vidid", items.get(position).getVideo().getVideoId());

                        // Every third video opened tries to show a rewarded ad first
                        if (SplashActivity.splashFlag % 3 == 0){
                            SplashActivity.splashFlag ++;
                            showRewardAdThenOpen();
                        }
                        else{
                            SplashActivity.splashFlag ++;
                            openPendingIntent();
                        }
                    }else {
                        ((YoutubePlayer)activity).playVideo(items.get(position).getVideo().getUrl(), activity.getIntent().getStringExtra("subid"), items.get(position).getVideo().getVideoId(), items.get(position).getVideo().getTitle(), items.get(position).getVideo().getCredit());
                    }
                }
            });
        }else if (holder instanceof ImageAdView)
            ((ImageAdView) holder).bindAd(activity,items.get(position).getAd());


    }

    @Override
    public int getItemViewType(int position) {


        // "loading" and any other string fall to TYPE_LOADING.
        switch (items.get(position).getType()) {
            case "video":
                return TYPE_VIDEO;

            case "ad":
                return TYPE_AD;

            default:
                return TYPE_LOADING;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_VIDEO:
                return new VideoListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video_list, parent, false));
            case TYPE_LOADING:
                return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_loading_small, parent, false));

            case TYPE_AD:
                return new ImageAdView(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_ad_image, parent, false));

            default:
                return null;
        }

    }


    /**
     * Load success and failure need no handling: showRewardAdThenOpen checks isLoaded at tap time.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad is used up, so the next one is requested for the next ad-path tap.
        loadRewardAd();

            // The video opens whether or not the ad was watched to the end, since onRewarded does
            // nothing.
            if(pendingIntent != null)
                activity.startActivity(pendingIntent);

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {

    }





    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
