/*
 * Tests the video list reached from home, the player it opens and the player's own list. It covers
 * page contents with an ad row, the extras passed to the player, playing another video in place,
 * paging on scroll until no further page comes, and the empty state. waitForPage treats a page as
 * loaded once the swipe refresh indicator stops. row forces a layout so that a holder exists for a
 * position before it is read or clicked.
 */
package com.oz.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.oz.AppTestCase;
import com.oz.Launch;
import com.oz.home.HomeActivity;
import com.oz.home.views.ImageAdView;
import com.oz.home.views.LoadingViewHolder;
import com.oz.plusscience.R;
import com.oz.video.player.YoutubePlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VideoListActivityTest extends AppTestCase {

    /**
     * Logs in, taps the videos button on home and returns the list screen once its first page has
     * loaded.
     */
    private VideoListActivity openFromHome() throws Exception {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_videos).performClick();
        VideoListActivity screen = (VideoListActivity) Launch.open(nextScreen());
        waitForPage(screen);
        return screen;
    }

    private static void waitForPage(final VideoListActivity screen) throws InterruptedException {
        // A page counts as loaded when the refresh indicator stops.
        waitFor(() -> !screen.swipe_reload.isRefreshing());
    }

    /**
     * Scrolls the list to the row and lays it out at once, so the row is bound before any answer arrives.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Measuring at the list's current size with EXACTLY specs keeps the list from resizing
        // during this layout.
        list.measure(MeasureSpec.makeMeasureSpec(list.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(list.getHeight(), MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsAPageWithItsAdAndATapPlaysTheVideo() throws Exception {
        VideoListActivity screen = openFromHome();
        // Five rows are in the adapter; the texts compared below cover two videos and one ad.
        assertEquals(5, screen.videolist.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Vectors in two minutes", "Adding and resolving vectors.", "Physics Club", "2020-01-05",
                "Projectile motion", "Range and time of flight.", "Physics Club", "2020-01-12",
                "Advertise with us", "Reach thousands of students."), Launch.texts(screen.videolist));
        // Row 2 is an ad holder, not a video row.
        assertTrue(row(screen.videolist, 2) instanceof ImageAdView);

        row(screen.videolist, 1).itemView.performClick();
        Intent intent = nextScreen();
        assertEquals(YoutubePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("Projectile motion", intent.getStringExtra("ctitle"));
        assertEquals("Physics Club", intent.getStringExtra("credit"));
        assertTrue(intent.hasExtra("subid"));
        // subid is present but null, and the two asserts together check both.
        assertNull(intent.getStringExtra("subid"));
        assertEquals("https://example.com/videos/v2", intent.getStringExtra("url"));
        assertEquals("v2", intent.getStringExtra("vidid"));

        YoutubePlayer player = (YoutubePlayer) Launch.open(intent);
        // The first three texts of the player are its header label, the title and the credit.
        assertEquals(Arrays.asList("Video", "Projectile motion", "Physics Club"), Launch.texts(player.getWindow().getDecorView()).subList(0, 3));
        assertEquals("https://example.com/videos/v2", shadowOf((WebView) player.findViewById(R.id.video_web)).getLastLoadedUrl());
    }

    @Test
    public void thePlayerListsTheVideosAndPlaysATappedOneInPlace() throws Exception {
        login();
        // Gives the player the same extras the list sends, without going through the list.
        YoutubePlayer player = (YoutubePlayer) Launch.open(new Intent(RuntimeEnvironment.getApplication(), YoutubePlayer.class)
                .putExtra("ctitle", "Projectile motion").putExtra("credit", "Physics Club").putExtra("subid", (String) null)
                .putExtra("url", "https://example.com/videos/v2").putExtra("vidid", "v2"));
        RecyclerView list = player.findViewById(R.id.videolist);
        // The player's own list fills asynchronously, so it is polled until it has four rows.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Mole concept", "Counting particles by weighing.", "Chem Corner", "2020-02-02"), Launch.texts(row(list, 3).itemView));

        // Tapping a row in the player loads the new URL into the same web view and starts no new
        // screen within the wait passed to nextStarted.
        row(list, 3).itemView.performClick();
        assertEquals(Arrays.asList("Mole concept", "Chem Corner"), Arrays.asList(((TextView) player.findViewById(R.id.video_title)).getText().toString(),
                ((TextView) player.findViewById(R.id.video_credit)).getText().toString()));
        assertEquals("https://example.com/videos/v5", shadowOf((WebView) player.findViewById(R.id.video_web)).getLastLoadedUrl());
        assertNull(Launch.nextStarted(200));
    }

    @Test
    public void scrollingToTheBottomAppendsTheNextPageUntilNextpageIsZero() throws Exception {
        VideoListActivity screen = openFromHome();
        // A large scroll reaches the bottom and requests the next page, and a loading row sits at
        // position 5 until that page arrives.
        screen.videolist.scrollBy(0, 100000);
        assertTrue(row(screen.videolist, 5) instanceof LoadingViewHolder);
        waitForPage(screen);
        List<String> titles = new ArrayList<>();
        // Each row is laid out before its first text is read, because only bound holders can be
        // read.
        for (int i = 0; i < screen.videolist.getAdapter().getItemCount(); i++) {
            titles.add(Launch.texts(row(screen.videolist, i).itemView).get(0));
        }
        // Eight rows: the first page's five followed by three more.
        assertEquals(Arrays.asList("Vectors in two minutes", "Projectile motion", "Advertise with us", "Ohm's law", "Mole concept",
                "Find a home tutor", "Cell division", "Photosynthesis"), titles);

        // Scrolling up and then to the bottom again fetches no further page: the count stays 8 and
        // no load is running.
        screen.videolist.scrollBy(0, -300);
        screen.videolist.scrollBy(0, 100000);
        assertEquals(8, screen.videolist.getAdapter().getItemCount());
        assertFalse(screen.swipe_reload.isRefreshing());
    }

    @Test
    public void noVideosShowsTheEmptyState() throws Exception {
        // An empty videos array yields the no-data text inside the stateful view.
        backend.data().add("videos", new JsonArray());
        VideoListActivity screen = openFromHome();
        waitFor(() -> Launch.texts(screen.stateful).contains("No data found"));
    }
}
