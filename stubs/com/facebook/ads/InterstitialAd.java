// Stand-in for the ad SDK's InterstitialAd: no ad network is reachable from this host, so loadAd
// delivers a blank ad at once to the listener of the load config that it is given, and show
// displays the ad as an empty dialog and closes it at once.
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

    public class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener adListener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(adListener);
        }
    }

    public class InterstitialLoadAdConfig {
        private final InterstitialAdListener adListener;

        private InterstitialLoadAdConfig(InterstitialAdListener adListener) {
            this.adListener = adListener;
        }
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public String getPlacementId() {
        return placementId;
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        loaded = true;
        listener = config.adListener;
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
