/*
 * Displays one sticker pack taken from the launching intent's "sticker_pack" extra. onCreate fills
 * in the name, publisher and tray image, then adds one ImageView per sticker file to a grid, and
 * finally asks BannerAdLoader for a banner. Every image goes through showImage, which reads it
 * from the assets folder named by the pack's identifier, the same path StickerPackValidator
 * checks. The up arrow appears only when the intent sets "show_up_button", and pressing it acts
 * like the back button.
 */
package com.cyleren.animated.princess.stickers.features;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.animated.princess.stickers.R;
import com.cyleren.animated.princess.stickers.ads_utils.BannerAdLoader;
import com.cyleren.animated.princess.stickers.model.StickerPack;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one pack: its tray image, name, publisher and every sticker.
 */
public class StickerPackDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_sticker_pack_details );

        // Only a pack chosen from the list has a screen to go back to.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled( getIntent().getBooleanExtra( "show_up_button", false ) );
        }

        // The intent must carry a "sticker_pack" extra; without one, stickerPack is null and the
        // next line throws a NullPointerException.
        StickerPack stickerPack = getIntent().getParcelableExtra( "sticker_pack" );
        ((TextView) findViewById( R.id.pack_name )).setText( stickerPack.name );
        ((TextView) findViewById( R.id.author )).setText( stickerPack.publisher );
        showImage( findViewById( R.id.tray_image ), stickerPack, stickerPack.trayImageFile );

        GridLayout stickerList = findViewById( R.id.sticker_list );
        // Views are added in list order, so the grid shows the stickers in the order of the pack's
        // stickers list, for example 1.png, 2.png, 3.png.
        for (String sticker : stickerPack.stickers) {
            ImageView imageView = new ImageView( this );
            showImage( imageView, stickerPack, sticker );
            stickerList.addView( imageView );
        }

        new BannerAdLoader( this, findViewById( R.id.adViewStickerDetails ) ).loadBannerAd();
    }

    private void showImage( ImageView imageView, StickerPack stickerPack, String fileName ) {
        // The path is identifier/fileName, so pack "2" with "tray.png" opens assets 2/tray.png. A
        // failed open leaves the view without an image instead of stopping the screen.
        try (InputStream in = getAssets().open( stickerPack.identifier + "/" + fileName )) {
            imageView.setImageBitmap( BitmapFactory.decodeStream( in ) );
        } catch (IOException e) {
            // The validator has checked every image.
        }
    }

    /**
     * Returning true marks the up action as handled once onBackPressed has closed this screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
