// Stand-in for the Google Mobile Ads SDK, not served here: only what ads_utils calls. With no ad
// network, a request loads while the device reports a connected network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * adUnitId and adRequest are ignored; the active network alone decides the result.
     */
    public static void load( Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback ) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService( Context.CONNECTIVITY_SERVICE )).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        new Handler( Looper.getMainLooper() ).post( () -> {
            if (connected) {
                loadCallback.onAdLoaded( new InterstitialAd() );
            } else {
                loadCallback.onAdFailedToLoad( new LoadAdError( "no network connection" ) );
            }
        } );
    }

    public void setFullScreenContentCallback( FullScreenContentCallback fullScreenContentCallback ) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Unlike the SDK, nothing is displayed: the shown callback runs at once and the dismissal is
     * posted.
     */
    public void show( Activity activity ) {
        fullScreenContentCallback.onAdShowedFullScreenContent();
        new Handler( Looper.getMainLooper() ).post( fullScreenContentCallback::onAdDismissedFullScreenContent );
    }
}
