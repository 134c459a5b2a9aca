/*
 * Loads a banner into a given AdView and retries after failures, up to a cap. loadBannerAd
 * installs a listener that reuses one AdRequest: each failure below the cap increments retryCount
 * and loads again, and each success resets the count.
 */
package com.cyleren.animated.princess.stickers.ads_utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerAdLoader {
    private static final String TAG = "BannerAdLoader";

    private final Context context;
    private final AdView adView;
    private final int maxRetryCount;
    /**
     * Shared with the listener. With the default cap of 3, one call can make up to four load
     * attempts before retries stop.
     */
    private int retryCount = 0;

    public BannerAdLoader( Context context, AdView adView, int maxRetryCount ) {
        this.context = context;
        this.adView = adView;
        this.maxRetryCount = maxRetryCount;
    }

    public BannerAdLoader( Context context, AdView adView ) {
        this( context, adView, 3 ); // Default to 3 retries
    }

    public void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener( new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d( TAG, "Ad loaded successfully" );
                // Resetting gives later failures, such as a failed refresh, a full set of retries
                // again.
                retryCount = 0; // Reset retry count on success
            }

            @Override
            public void onAdFailedToLoad( LoadAdError adError ) {
                Log.e( TAG, "Ad failed to load: " + adError.getMessage() );

                if (retryCount < maxRetryCount) {
                    retryCount++;
                    Log.d( TAG, "Retrying to load ad... Attempt: " + retryCount );
                    adView.loadAd( adRequest ); // Retry
                } else {
                    Log.e( TAG, "Max retry attempts reached. Stopping retries." );
                }
            }
        } );

        adView.loadAd( adRequest );
    }
}
