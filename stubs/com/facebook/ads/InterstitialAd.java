// Stand-in for the ad SDK's InterstitialAd: no ad network is reachable from this host, so loadAd
// delivers a blank ad at once, and show displays it as an empty dialog and closes it at once.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public class LoadConfigBuilder {
        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public String getPlacementId() {
        return placementId;
    }

    public void loadAd() {
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Dialog ad = new Dialog(context);
        ad.show();
        listener.onInterstitialDisplayed(this);
        ad.dismiss();
        listener.onInterstitialDismissed(this);
    }
}
