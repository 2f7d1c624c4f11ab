/*
 * Shows a list of ListItem videos as animated cards and opens PlayerActivity with the tapped
 * video's details. MyViewHolder looks up the row views and applies a Roboto font, and
 * onBindViewHolder fills in the text and thumbnail, picks a slide direction from the scroll order
 * and attaches a click listener. That listener launches the player directly, with no ad step. The
 * context given to the constructor is used for inflation, font loading, Glide and the launch.
 */
package com.velvanor.nepalivideosongs.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velvanor.nepalivideosongs.Activity.PlayerActivity;
import com.velvanor.nepalivideosongs.Model.ListItem;
import com.velvanor.nepalivideosongs.R;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> {
    /**
     * Last animated position; starting at -1 makes position 0 count as moving down the list.
     */
    private int lastPosition = -1;
    List<ListItem> videos;
    Context context;
    int count = 0;
    private boolean isDataChanged = false;

    /**
     * Overwritten with each item's position as it is bound, so it holds the value of the most
     * recently bound item.
     */
    String pos ;

    public VideoListAdapter(Context context, List<ListItem> videos) {
        this.videos = videos;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name,album,views,date;
        CardView cardviewitem;
        TextView duration;

        public MyViewHolder(View view) {
            super(view);

            img = view.findViewById(R.id.img);
            name = view.findViewById(R.id.name);
            album = view.findViewById(R.id.album);
            views = view.findViewById(R.id.views);
            date = view.findViewById(R.id.date);




            // Loaded from assets once per created holder and applied to all four text views.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
            name.setTypeface(typeface);
            album.setTypeface(typeface);
            views.setTypeface(typeface);
            date.setTypeface(typeface);
        }
    }


    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_videolist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (!isDataChanged) {
            // For example, after row 3, row 4 slides up from the bottom and row 2 drops from the
            // top.
            Animation animation = AnimationUtils.loadAnimation(context,
                    (position > lastPosition) ? R.anim.up_from_bottom
                            : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }

        // The item is looked up by the holder's adapter position instead of the position argument.
        final ListItem items = videos.get(holder.getAdapterPosition());
        holder.name.setText(items.getTitle());
        holder.album.setText(items.getChanneltitle());
        holder.date.setText(items.getPublishdate());
        holder.views.setText(items.getViews());
        // The thumbnail is loaded from getUrl, the same value sent as the "URL" extra.
        Glide.with(context).load(items.getUrl()).into(holder.img);
        pos = items.getPosition();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // No NEW_TASK flag is added here, so the launch depends on context being an Activity
              // context.
              Intent  intent = new Intent(context,PlayerActivity.class);
                intent.putExtra("channelId",items.getChannelid());
                intent.putExtra("VideoId",items.getVideoid());
                intent.putExtra("URL",items.getUrl());
                intent.putExtra("category",items.getCategory());
                intent.putExtra("description",items.getDescription());
                intent.putExtra("channelTitle",items.getChanneltitle());
                intent.putExtra("name",items.getTitle());
                // Sends the tapped item's own position, unlike VideoAdapter, which sends one
                // adapter-wide pos.
                intent.putExtra("position",items.getPosition());
                context.startActivity(intent);
            }
        });
        if (position == videos.size() - 1)
            isDataChanged = false;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
