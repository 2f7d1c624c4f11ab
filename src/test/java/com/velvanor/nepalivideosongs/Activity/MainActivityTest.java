/*
 * Checks that tapping a category row starts VideoListActivity with that category's name and index,
 * and counts the dialogs shown to see when an interstitial ad comes in between. The expected
 * pattern is that the first tap shows no dialog and the second shows a loading dialog and then the
 * ad. With canLoadInterstitial turned off, only the loading dialog appears.
 */
package com.velvanor.nepalivideosongs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velvanor.nepalivideosongs.Adapter.CategoryAdapter;
import com.velvanor.nepalivideosongs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void assertOpens(Intent intent, String category, int position) {
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(category, intent.getStringExtra("category"));
        // Using -1 as the default makes a missing extra fail the comparison instead of matching
        // position 0.
        assertEquals(position, intent.getIntExtra("position", -1));
    }

    @Test
    public void tapOpensTheCategorysVideoList() {
        assertOpens(Rows.tap(activity, 2), "Dohori", 2);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void everySecondTapOpensTheListThroughTheAd() {
        Rows.tap(activity, 0);
        assertOpens(Rows.tap(activity, 1), "Adhunik Geet", 1);
        // The "Ads Loading...." dialog, dismissed, then the ad.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getShownDialogs().get(0).isShowing());

        // The third tap adds no dialog and the fourth adds two more, so the ad comes on every
        // even-numbered tap.
        assertOpens(Rows.tap(activity, 3), "Teej Geet", 3);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertOpens(Rows.tap(activity, 4), "Bhajan", 4);
        assertEquals(4, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutInterstitialsTheSecondTapStillOpensTheList() {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((CategoryAdapter) list.getAdapter()).canLoadInterstitial = false;
        Rows.tap(activity, 0);
        assertOpens(Rows.tap(activity, 1), "Adhunik Geet", 1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
