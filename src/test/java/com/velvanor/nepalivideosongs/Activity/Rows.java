package com.velvanor.nepalivideosongs.Activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.velvanor.nepalivideosongs.R;

/**
 * Taps a row of a screen's list, as its user would, and returns the intent that it started.
 */
class Rows {

    static Intent tap(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
