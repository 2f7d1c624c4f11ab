/*
 * Binds a mixed list of Item objects to rows: ListItem entries become video cards with thumbnail,
 * title, channel, date and view count, and Footer entries become a progress-bar row.
 * getItemViewType maps each entry's class to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only the video rows and attaches a click handler that opens
 * PlayerActivity. Clicks share the count field with showFacebookInterstitial, so some launches go
 * through an interstitial before the player starts. The four-argument constructor is the one that
 * sets the context, pos and progress dialog that the binding and click code read.
 */
package com.velvanor.nepalivideosongs.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.velvanor.nepalivideosongs.Activity.PlayerActivity;
import com.velvanor.nepalivideosongs.Item;
import com.velvanor.nepalivideosongs.Model.Footer;
import com.velvanor.nepalivideosongs.Model.ListItem;
import com.velvanor.nepalivideosongs.R;
import com.velvanor.nepalivideosongs.RecyclerViewOnItemClickListener;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries are expected to be ListItem or Footer; any other Item subtype makes getItemViewType
     * throw.
     */
    private List<Item> data;
    Context mContext;
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private final static int TYPE_FOOTER = 1;
    private final static int TYPE_ITEM = 0;
    /**
     * Set only by the two-argument constructor and handed to each VideoViewHolder.
     */
    private RecyclerViewOnItemClickListener recyclerViewOnItemClickListener;
    /**
     * Click state across all rows: 0 before any click, 1 after a direct launch, 3 after an ad
     * launch; the value 1 selects the ad path.
     */
    int count = 0;
    /**
     * One value for the whole adapter, sent as the "position" extra (converted to a String) with
     * every video, whichever row is tapped.
     */
    int pos = 0;

    /**
     * Public switch read in onAdLoaded; when false, a loaded ad is not shown and the player starts
     * at once.
     */
    public boolean canLoadInterstitial = true;
    ProgressDialog progressDialog;


    /**
     * Stores only the data and the item click listener; mContext, pos and progressDialog keep
     * their default values.
     */
    public VideoAdapter(List<Item> data, RecyclerViewOnItemClickListener recyclerViewOnItemClickListener) {
        this.data = data;
        this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;
    }

    /**
     * Sets the context used for Glide loads and launches, the pos sent with every video, and the
     * dialog shown while an ad loads.
     */
    public VideoAdapter(Context mContext, List<Item> data, int pos, int isPlayListSize) {
        this.mContext = mContext;
        this.data = data;
        this.pos = pos;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Ads Loading....");
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from an instance check; for example, a Footer at the end of data yields
        // TYPE_FOOTER, so a spinner row shows there.
        if (data.get(position) instanceof ListItem)
            return TYPE_ITEM;

        else if (data.get(position) instanceof Footer)
            return TYPE_FOOTER;

        else
            throw new RuntimeException("ItemViewType unknown");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        if (viewType == TYPE_ITEM) {
            // Inflation uses the parent's context rather than mContext, so this step works
            // whichever constructor was used.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_videolist, parent, false);
            // Footer is the fallback for every viewType other than TYPE_ITEM.
            viewHolder = new VideoViewHolder(view, recyclerViewOnItemClickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_layout, parent, false);
            viewHolder = new FooterViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder's class picks the branch; footer holders get no binding and keep the inflated
        // spinner.
        if (holder instanceof VideoViewHolder) {
            // A VideoViewHolder is created only for TYPE_ITEM, which getItemViewType returns only
            // for a ListItem, so this cast matches the entry.
            final ListItem model = (ListItem) data.get(position);
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;


            videoViewHolder.name.setText(model.getTitle());
            videoViewHolder.album.setText(model.getChanneltitle());
            videoViewHolder.date.setText(model.getPublishdate());
            videoViewHolder.views.setText(model.getViews());
            // Glide loads the thumbnail from getImage into this holder's ImageView in the
            // background.
            Glide.with(mContext).load(model.getImage()).into(videoViewHolder.img);
            videoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every second click goes through an interstitial ad first
                    if (count == 1) {
                        // Setting 3 rather than 0 means the next click falls to the else branch
                        // and resets count to 1.
                        count = 3;
                        progressDialog.show();
                        // Both branches build the same intent; only the launch path differs.
                        Intent intent=new Intent(mContext, PlayerActivity.class);
                        intent.putExtra("channelId",model.getChannelid());
                        intent.putExtra("VideoId",model.getVideoid());
                        intent.putExtra("URL",model.getUrl());
                        intent.putExtra("category",model.getCategory());
                        intent.putExtra("description",model.getDescription());
                        intent.putExtra("channelTitle",model.getChanneltitle());
                        intent.putExtra("name",model.getTitle());
                        intent.putExtra("position",String.valueOf(pos));
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                        // Activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The player starts later, from the ad listener, once the ad flow ends.
                        showFacebookInterstitial(intent);

                    } else {
                        count = 1;

                        Intent intent=new Intent(mContext, PlayerActivity.class);
                        intent.putExtra("channelId",model.getChannelid());
                        intent.putExtra("VideoId",model.getVideoid());
                        intent.putExtra("URL",model.getUrl());
                        intent.putExtra("category",model.getCategory());
                        intent.putExtra("description",model.getDescription());
                        intent.putExtra("channelTitle",model.getChanneltitle());
                        intent.putExtra("name",model.getTitle());
                        intent.putExtra("position",String.valueOf(pos));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        mContext.startActivity(intent);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the footer's ProgressBar so other code can reach it through getProgressBar.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public ProgressBar getProgressBar(){
            return progressBar;
        }

        public FooterViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.footer);
        }
    }

    /**
     * Static holder for video rows that keeps references to the row's views and stores the click
     * listener passed in.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        TextView album ;
        TextView views ;
        TextView date ;

        TextView duration;
        private RecyclerViewOnItemClickListener recyclerViewOnItemClickListener;

        public VideoViewHolder(View v, RecyclerViewOnItemClickListener recyclerViewOnItemClickListener) {
            super(v);
            img = v.findViewById(R.id.img);
            name = v.findViewById(R.id.name);
            album = v.findViewById(R.id.album);
            views = v.findViewById(R.id.views);
            date = v.findViewById(R.id.date);
            this.recyclerViewOnItemClickListener = recyclerViewOnItemClickListener;

        }


    }


    /**
     * Creates a new interstitial on each call and starts the intent when the ad flow ends: after
     * dismissal, on a load error, or straight away when the loaded ad may not be shown. A
     * placement id of "NA" or any exception skips the ad and launches directly.
     */
    public void showFacebookInterstitial(final Intent intent) {

        try {
            final InterstitialAd facebookAd = new InterstitialAd(mContext, "YOUR_PLACEMENT_ID");
            final InterstitialAdListener listener = new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    progressDialog.dismiss();
                    intentAfterInterstitial(intent);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    progressDialog.dismiss();
                    intentAfterInterstitial(intent);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    if (facebookAd.isAdLoaded() && canLoadInterstitial) {
                        facebookAd.show();
                    } else {
                        progressDialog.dismiss();
                        intentAfterInterstitial(intent);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // The listener is attached through the load config, so its callbacks are tied to the
            // loadAd call below.
            final InterstitialAd.InterstitialLoadAdConfig loadAdConfig = facebookAd.buildLoadAdConfig()
                    .withAdListener(listener).build();

            if (!facebookAd.getPlacementId().equals("NA")) {
                facebookAd.loadAd(loadAdConfig);
            } else {
                intentAfterInterstitial(intent);
            }

        } catch (Exception e) {
            intentAfterInterstitial(intent);
            e.printStackTrace();
        }
    }


    /**
     * Shared launch point for every ad outcome; it depends on the NEW_TASK flag set on the intent
     * in onBindViewHolder.
     */
    public void intentAfterInterstitial(final Intent intent) {

        mContext.startActivity(intent);

    }
}
