/*
 * Keeps at most one preloaded interstitial ad in static state shared by every caller, and shows it
 * on every Nth counted request. showAd counts requests. When the count reaches the frequency, or
 * the caller skips counting, it calls showAdImmediately, which shows the cached ad or starts a
 * load. loadAd fills mInterstitialAd and then attaches a full-screen callback that clears the
 * cache once the ad is shown and loads a replacement after dismissal or a failed show. isLoading
 * and the null check in loadAd keep load requests from overlapping.
 */
package com.cyleren.animated.princess.stickers.ads_utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.cyleren.animated.princess.stickers.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialAdManager {
    private static final String TAG = "InterstitialAdManager";
    private static final int DEFAULT_AD_FREQUENCY = 2;

    private static InterstitialAd mInterstitialAd;
    private static int adFrequency = DEFAULT_AD_FREQUENCY;
    private static int clickCounter = 0;
    private static boolean isLoading = false;

    /**
     * Values of zero or below are ignored, which keeps the modulo in showAd from dividing by zero.
     */
    public static void setAdFrequency(int frequency) {
        if (frequency > 0) {
            adFrequency = frequency;
        }
    }

    public static boolean isAdAvailable() {
        return mInterstitialAd != null;
    }

    public static void showAd(final Activity activity) {
        showAd(activity, false);
    }


    public static void showAd(final Activity activity, boolean isWithoutCount) {
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "Activity is null or finishing, cannot show ad");
            return;
        }
        Log.d(TAG, "showAd: called from " + activity.getLocalClassName() + " | isWithoutCount: " + isWithoutCount);
        if (isWithoutCount){
            showAdImmediately(activity);
            return;
        }
        // With the default frequency of 2, the first call sets the counter to 1 and only preloads.
        // The second call sets it to 2, shows the ad and resets it to 0. If no ad is ready at that
        // point, the counter still resets and a load starts instead.
        clickCounter++;
        // Show ad based on click frequency
        if (clickCounter % adFrequency == 0) {
            showAdImmediately(activity);
            clickCounter = 0; // Reset counter
        } else if (!isAdAvailable() && !isLoading) {
            // Preload ad for next show
            loadAd(activity);
        }
    }

    private static void showAdImmediately(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            Log.d(TAG, "Showing Interstitial Ad");
        } else {
            Log.d(TAG, "Ad not ready, loading new ad");
            loadAd(activity);
        }
    }

    private static void loadAd(Context context) {
        // Skips a new request while one is already in flight or an ad is already cached.
        if (isLoading || mInterstitialAd != null) {
            return;
        }

        isLoading = true;
        AdRequest adRequest = new AdRequest.Builder().build();

        // The callbacks keep the application context, not an activity, for the reloads after
        // dismissal or a failed show.
        final Context appContext = context.getApplicationContext();
        InterstitialAd.load(appContext, appContext.getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        isLoading = false;
                        Log.d(TAG, "Interstitial Ad Loaded");

                        // Set up full screen callback
                        setupFullScreenContentCallback(appContext);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "Interstitial Ad failed to load: " + loadAdError.getMessage());
                        mInterstitialAd = null;
                        isLoading = false;
                    }
                });
    }

    /**
     * Must run only after mInterstitialAd is assigned, as onAdLoaded does, because it dereferences
     * the field.
     */
    private static void setupFullScreenContentCallback(final Context context) {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.d(TAG, "Interstitial Ad Dismissed");
                mInterstitialAd = null;

                // Load the next ad
                loadAd(context);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e(TAG, "Interstitial Ad Failed to Show: " + adError.getMessage());
                mInterstitialAd = null;

                // Try to load next ad
                loadAd(context);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                Log.d(TAG, "Interstitial Ad Shown");
                // Clearing the field here makes isAdAvailable false while the ad is on screen.
                // When the ad is later dismissed, loadAd then finds the cache empty and does not
                // skip the reload.
                mInterstitialAd = null;
            }
        });
    }
}
