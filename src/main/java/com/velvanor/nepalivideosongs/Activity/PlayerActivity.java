/*
 * Plays one video in an embedded WebView, shows its name, channel and description from the intent
 * extras, and lists every video of the same category below it. The category index arrives as the
 * String extra "position", which is turned back into an int for Catalogue.videos to build the
 * ListItem rows for VideoListAdapter.
 */
package com.velvanor.nepalivideosongs.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.velvanor.nepalivideosongs.Adapter.VideoListAdapter;
import com.velvanor.nepalivideosongs.Model.Catalogue;
import com.velvanor.nepalivideosongs.R;

/**
 * Plays the video given by the extra "VideoId" and lists the other videos of its category, the
 * one at the extra "position".
 */
public class PlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();

        WebView webView = findViewById(R.id.webView);
        // JavaScript is enabled before loadUrl so that the loaded embed page can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + intent.getStringExtra("VideoId"));

        ((TextView) findViewById(R.id.videoName)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.channelTitle)).setText(intent.getStringExtra("channelTitle"));
        ((TextView) findViewById(R.id.description)).setText(intent.getStringExtra("description"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The position is read as a String, the form ListItem keeps it in, so a missing extra
        // makes Integer.parseInt throw NumberFormatException; VideoListActivity reads its own
        // position with getIntExtra instead.
        int position = Integer.parseInt(intent.getStringExtra("position"));
        recyclerView.setAdapter(new VideoListAdapter(this, Catalogue.videos(this, position)));
    }
}
