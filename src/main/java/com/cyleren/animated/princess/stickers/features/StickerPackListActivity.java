/*
 * Shows the packs passed in the "sticker_pack_list" extra as rows of title and publisher, and
 * opens StickerPackDetailsActivity for the chosen row. The same ArrayList backs both the adapter
 * and the click handler, so a row's position picks the same pack in both. Each click first goes to
 * InterstitialAdManager.showAd and then starts the details screen with the up button turned on. A
 * banner is loaded into the list's ad view at the end of onCreate.
 */
package com.cyleren.animated.princess.stickers.features;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.animated.princess.stickers.R;
import com.cyleren.animated.princess.stickers.ads_utils.BannerAdLoader;
import com.cyleren.animated.princess.stickers.ads_utils.InterstitialAdManager;
import com.cyleren.animated.princess.stickers.model.StickerPack;

import java.util.ArrayList;

/**
 * Lists the packs that MainActivity hands on; choosing one opens its details.
 */
public class StickerPackListActivity extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sticker_pack_list );

        ArrayList<StickerPack> stickerPackList = getIntent().getParcelableArrayListExtra( "sticker_pack_list" );
        ListView listView = findViewById( R.id.sticker_pack_list );
        listView.setAdapter( new ArrayAdapter<StickerPack>( this, R.layout.sticker_packs_list_item, stickerPackList ) {
            @Override
            public View getView( int position, View convertView, ViewGroup parent ) {
                // convertView is not reused, so every call inflates a new row and fills both text
                // views from the pack at this position.
                View row = getLayoutInflater().inflate( R.layout.sticker_packs_list_item, parent, false );
                StickerPack stickerPack = getItem( position );
                ((TextView) row.findViewById( R.id.sticker_pack_title )).setText( stickerPack.name );
                ((TextView) row.findViewById( R.id.sticker_pack_publisher )).setText( stickerPack.publisher );
                return row;
            }
        } );
        listView.setOnItemClickListener( ( parent, view, position, id ) -> {
            // Each choice counts towards the interstitial.
            InterstitialAdManager.showAd( this );
            Intent intent = new Intent( this, StickerPackDetailsActivity.class );
            // true tells the details screen that it was reached from this list, so it shows an up
            // arrow leading back here.
            intent.putExtra( "show_up_button", true );
            // position counts rows from 0, matching getItem in the adapter above, so row 1 opens
            // the second pack.
            intent.putExtra( "sticker_pack", stickerPackList.get( position ) );
            startActivity( intent );
        } );

        new BannerAdLoader( this, findViewById( R.id.adViewStickerList ) ).loadBannerAd();
    }
}
