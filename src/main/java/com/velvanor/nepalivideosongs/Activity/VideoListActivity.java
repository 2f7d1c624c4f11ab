/*
 * Shows the videos of one category: the int extra "position" selects the category, and the extra
 * "category" becomes the screen title. The adapter starts on a list that holds only a Footer row.
 * An AsyncTask reads the catalogue off the main thread, then on the main thread replaces that same
 * list's contents with the videos and notifies the adapter.
 */
package com.velvanor.nepalivideosongs.Activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velvanor.nepalivideosongs.Adapter.VideoAdapter;
import com.velvanor.nepalivideosongs.Item;
import com.velvanor.nepalivideosongs.Model.Catalogue;
import com.velvanor.nepalivideosongs.Model.Footer;
import com.velvanor.nepalivideosongs.Model.ListItem;
import com.velvanor.nepalivideosongs.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos of the category given by the extras "category" and "position"; a Footer row shows
 * while they load.
 */
public class VideoListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getStringExtra("category"));
        final int position = getIntent().getIntExtra("position", 0);
        final List<Item> data = new ArrayList<>();
        data.add(new Footer());
        final VideoAdapter adapter = new VideoAdapter(this, data, position, 0);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        new AsyncTask<Void, Void, List<ListItem>>() {
            @Override
            protected List<ListItem> doInBackground(Void... voids) {
                return Catalogue.videos(VideoListActivity.this, position);
            }

            @Override
            protected void onPostExecute(List<ListItem> videos) {
                // Clearing first drops the Footer, so a category with n videos ends with exactly n
                // rows; onPostExecute runs on the main thread, where the adapter may be notified.
                data.clear();
                data.addAll(videos);
                adapter.notifyDataSetChanged();
            }
        }.execute();
    }
}
