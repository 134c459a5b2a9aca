// Stand-in for the Google Mobile Ads SDK, not served here: what ads_utils calls, and the layout's
// constructor. With no ad network, a request loads while the device reports a connected network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    public void setAdListener( AdListener adListener ) {
        this.adListener = adListener;
    }

    /**
     * Unlike the real SDK, nothing is fetched: the active network alone decides the result,
     * success adds a "Test ad" view, and an unset listener throws.
     */
    public void loadAd( AdRequest adRequest ) {
        NetworkInfo network = ((ConnectivityManager) getContext().getSystemService( Context.CONNECTIVITY_SERVICE )).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        // Like the real SDK, the result arrives on the main thread after this call returns.
        new Handler( Looper.getMainLooper() ).post( () -> {
            if (!connected) {
                adListener.onAdFailedToLoad( new LoadAdError( "no network connection" ) );
                return;
            }
            if (getChildCount() == 0) {
                TextView box = new TextView( getContext() );
                box.setText( "Test ad" );
                box.setBackgroundColor( Color.YELLOW );
                addView( box );
            }
            adListener.onAdLoaded();
        } );
    }
}
