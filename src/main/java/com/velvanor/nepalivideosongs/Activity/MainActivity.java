/*
 * Shows the launcher screen: one list row per category name that Catalogue.categories reads from
 * the videos.json asset, handed to CategoryAdapter.
 */
package com.velvanor.nepalivideosongs.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velvanor.nepalivideosongs.Adapter.CategoryAdapter;
import com.velvanor.nepalivideosongs.Model.Catalogue;
import com.velvanor.nepalivideosongs.R;

/**
 * The launcher screen: the catalogue's categories.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The catalogue is read on the main thread during onCreate, and a missing or malformed
        // videos.json makes Catalogue throw IllegalStateException, so the screen fails to start.
        recyclerView.setAdapter(new CategoryAdapter(this, Catalogue.categories(this)));
    }
}
