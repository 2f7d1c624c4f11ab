/*
 * Tests the video list of the Adhunik Geet category, reached by tapping its row on the category
 * screen. AsyncTask work is collected into the loading list instead of being run. A test therefore
 * first sees the Footer-only list, then runs each task and idles the main looper to deliver
 * onPostExecute. The second test checks the intent a video tap starts, and that the second tap,
 * unlike the first, shows the two ad dialogs.
 */
package com.velvanor.nepalivideosongs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvanor.nepalivideosongs.Adapter.VideoAdapter;
import com.velvanor.nepalivideosongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {
    /**
     * Filled by the overridden AsyncTask executor; JUnit builds a new instance for each test, so a
     * test runs only its own load.
     */
    private final List<Runnable> loading = new ArrayList<>();

    /** The list of the category "Adhunik Geet", as its row on the category screen opens it. */
    private VideoListActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        return Robolectric.buildActivity(VideoListActivity.class, Rows.tap(main, 1)).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFooterWhileLoadingThenTheCategorysVideos() throws Exception {
        // Glide outlives each test, and a load that an earlier test left unfinished would hold
        // this one's thumbnail.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        VideoListActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals("Adhunik Geet", activity.getTitle());
        // Before loading there is a single row: the Footer placed by onCreate.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof VideoAdapter.FooterViewHolder);

        loading.forEach(Runnable::run);
        // Running the background work only posts onPostExecute, and idling the main looper runs
        // it, which replaces the Footer with the videos.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Letters Home", text(row, R.id.name));
        assertEquals("Sample Channel A", text(row, R.id.album));
        assertEquals("2018-02-14", text(row, R.id.date));
        assertEquals("12,400 views", text(row, R.id.views));
        ImageView thumbnail = row.findViewById(R.id.img);
        // The thumbnail arrives asynchronously, so the loop sleeps 50 ms and idles the main looper
        // up to 100 times, about five seconds, until the ImageView has a drawable.
        for (int tries = 0; thumbnail.getDrawable() == null && tries < 100; tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumbnail.getDrawable());
    }

    @Test
    public void tapOpensThePlayerAndEverySecondTapGoesThroughTheAd() {
        VideoListActivity activity = open();
        loading.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = Rows.tap(activity, 2);
        assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("x5KvR3yW8Nf", intent.getStringExtra("VideoId"));
        assertEquals("Monsoon Window", intent.getStringExtra("name"));
        assertEquals("1", intent.getStringExtra("position"));
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // The tap on row 0 is the second tap on this adapter, so it is expected to show two
        // dialogs, the same every-second-tap pattern as on the category screen.
        assertEquals("x3Hc9Vn2sKd", Rows.tap(activity, 0).getStringExtra("VideoId"));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
