/*
 * Shows a list of category strings as animated cards with a background drawable, and opens
 * VideoListActivity for the tapped category. onCreateViewHolder inflates a card and MyViewHolder
 * applies a custom font to it; onBindViewHolder sets the text, background and slide animation,
 * then attaches a click handler. The click handler and showFacebookInterstitial share the count
 * field and progressDialog: some clicks launch the activity at once, and others first load an
 * interstitial and start the activity from its listener through intentAfterInterstitial. Every
 * launch goes through the context passed to the constructor.
 */
package com.velvanor.nepalivideosongs.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.velvanor.nepalivideosongs.Activity.VideoListActivity;
import com.velvanor.nepalivideosongs.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
    Context context;
    ArrayList<String> categories;
    /**
     * Position of the last animated row; starting at -1 makes the first bound row, position 0,
     * count as moving down the list.
     */
    private int lastPosition = -1;
    /**
     * Click state shared by every row's listener: 0 before any click, 1 after the first, 3 after
     * the second, back to 1 after the third, so only the value 1 sends a click through the ad.
     */
    int count = 0;
    /**
     * Public switch read in onAdLoaded; when false, a loaded ad is not shown and the activity
     * starts at once.
     */
    public boolean canLoadInterstitial = true;
    private boolean isDataChanged = false;
    /**
     * Indexed by position % 7 in onBindViewHolder, so indexes 0 to 6 are used; for example,
     * position 9 gets index 2.
     */
    private final int[] backgroundColors = {
            R.drawable.a,
            R.drawable.b,
            R.drawable.c,
            R.drawable.d,
            R.drawable.e,
            R.drawable.a,
            R.drawable.b,
            R.drawable.c

    };
    /**
     * One dialog per adapter, shown while an ad loads and dismissed by the listener callbacks that
     * end the ad flow.
     */
    ProgressDialog progressDialog ;



    public CategoryAdapter(Context context, ArrayList<String> categories) {
        this.categories = categories;
        this.context = context;
        // Building the dialog needs the context, so it is created once here rather than on each
        // click.
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ads Loading....");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        CardView cardviewitem;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            cardviewitem = view.findViewById(R.id.cardviewitem);

            // The font is loaded from assets for each holder created; it reads the outer adapter's
            // context, which is why this holder is a non-static inner class.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/teenbd.ttf");
            name.setTypeface(typeface);
        }

    }


    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (!isDataChanged) {
            // Rows bound at a higher position than the last animated one slide up from the bottom,
            // and the others drop from the top; for example, after row 5, row 6 uses
            // up_from_bottom and row 4 uses down_from_top.
            Animation animation = AnimationUtils.loadAnimation(context,
                    (position > lastPosition) ? R.anim.up_from_bottom
                            : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
        holder.name.setText(categories.get(position));
        // Copied into a final local so the anonymous listener below can read the category bound
        // now.
        final String cat = categories.get(position);
        holder.name.setBackgroundDrawable(
                ContextCompat.getDrawable(context, backgroundColors[position % 7]));


        // Binding a recycled holder replaces its previous listener, so a click opens the category
        // of the row's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every second click goes through an interstitial ad first
                if (count==1) {
                    // Setting 3 rather than 0 means the next click takes the else branch and
                    // resets count to 1.
                    count = 3;
                    // Shown before the ad loads; the dismissed, error and loaded-but-not-shown
                    // callbacks dismiss it before starting the activity.
                    progressDialog.show();
                    Intent intent = new Intent(context, VideoListActivity.class);
                    intent.putExtra("category", cat);
                    // Both branches send the same extras, the category text and its adapter
                    // position; only the way of launching differs.
                    intent.putExtra("position", position);
                    showFacebookInterstitial(intent);
                } else{
                    count = 1;
                    Intent intent = new Intent(context, VideoListActivity.class);
                    intent.putExtra("category", cat);
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            }
        });
        if (position == categories.size() - 1)
            isDataChanged = false;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Builds a new interstitial on each call and defers the launch until the ad flow ends: after
     * the ad is dismissed, on a load error, or straight away when the loaded ad may not be shown.
     * If the placement id is "NA" or any step throws, the intent starts immediately, so the
     * activity still opens.
     */
    public void showFacebookInterstitial(final Intent intent) {

        try {
            final InterstitialAd facebookAd = new InterstitialAd(context, "YOUR_PLACEMENT_ID");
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
     * Shared end point for every outcome of showFacebookInterstitial; it launches through the
     * adapter's context.
     */
    public void intentAfterInterstitial(final Intent intent) {
        context.startActivity(intent);
    }
}
