package com.seltanor.checkers;

import android.app.Activity;

/**
 * Stand-in for the ad service, which is not part of this build: it shows and fetches no ads, and
 * takes the calls MainActivity makes so that the app runs without it.
 */
public class AdsManager {
    private final Activity activity;
    private String bannerAdUnitId;
    private String interstitialAdUnitId;

    public AdsManager(Activity activity) {
        this.activity = activity;
    }

    public void setBannerAdUnitId(String id) {
        bannerAdUnitId = id;
    }

    public void setInterstitialAdUnitId(String id) {
        interstitialAdUnitId = id;
    }

    public void initConsent(boolean underAge) {
    }

    public void showInterstitial(int value) {
    }

    public void pauseBanner() {
    }

    public void resumeBanner() {
    }

    public void destroyBanner() {
    }
}
