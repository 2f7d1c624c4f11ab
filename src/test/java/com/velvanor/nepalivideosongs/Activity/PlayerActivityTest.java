/*
 * Opens the player the way a user reaches it, through the category screen and then the Dohori
 * video list. The tests then check the loaded embed URL, the texts shown, and the intent that
 * tapping the related-video list starts.
 */
package com.velvanor.nepalivideosongs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvanor.nepalivideosongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /** The player of "Riverside Duet", as its row in the list of "Dohori" opens it. */
    private PlayerActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running AsyncTask work inline makes VideoListActivity's load finish during setup, so the
        // row at index 1 already exists when Rows.tap looks for it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        VideoListActivity list =
                Robolectric.buildActivity(VideoListActivity.class, Rows.tap(main, 2)).setup().get();
        return Robolectric.buildActivity(PlayerActivity.class, Rows.tap(list, 1)).setup().get();
    }

    private static String text(PlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void playsTheVideoAndShowsItsNameChannelAndDescription() {
        PlayerActivity activity = open();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://www.youtube.com/embed/x7MnB5eC2Xj", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("Riverside Duet", text(activity, R.id.videoName));
        assertEquals("Sample Channel B", text(activity, R.id.channelTitle));
        assertEquals("A made-up Dohori video for trying the app.", text(activity, R.id.description));
    }

    @Test
    public void tapOnTheCategorysListOpensThatVideoWithoutTheAd() {
        PlayerActivity activity = open();
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Tapping a related video is expected to start another PlayerActivity with the tapped
        // row's id and name and the category index "2"; a second tap on the same row gives the
        // same video id.
        Intent first = Rows.tap(activity, 0);
        assertEquals(PlayerActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("x6LpS1aU4Gh", first.getStringExtra("VideoId"));
        assertEquals("2", first.getStringExtra("position"));
        assertEquals("Answer Me Back", first.getStringExtra("name"));
        assertEquals("x6LpS1aU4Gh", Rows.tap(activity, 0).getStringExtra("VideoId"));
        // Comparing against the count taken after open isolates these two taps, and the equality
        // shows that neither tap on the player's list went through the ad.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
