/*
 * Shows a loading screen while a background task fetches and validates the sticker packs, then
 * hands off to another screen. onCreate starts LoadListAsyncTask, whose doInBackground returns a
 * pair holding either an error message or the pack list. onPostExecute sends the message to
 * showErrorMessage or the list to showStickerPack. Several packs open StickerPackListActivity and
 * a single pack opens StickerPackDetailsActivity, and in both cases this activity finishes.
 * onDestroy cancels the task so a destroyed activity is not updated.
 */
package com.cyleren.animated.princess.stickers;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyleren.animated.princess.stickers.features.StickerPackDetailsActivity;
import com.cyleren.animated.princess.stickers.features.StickerPackListActivity;
import com.cyleren.animated.princess.stickers.model.StickerPack;
import com.cyleren.animated.princess.stickers.utils.StickerPackLoader;
import com.cyleren.animated.princess.stickers.utils.StickerPackValidator;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Entry Activity - The first activity that the user sees. If there are multiple sticker packs, the user
 * chooses between them.
 */
public class MainActivity extends AppCompatActivity {

    private View progressBar;
    private ImageView loadingImage;
    /**
     * Kept so onDestroy can cancel the load if it is still running.
     */
    private LoadListAsyncTask loadListAsyncTask;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main );
        // Passing 0 for both animations suppresses the window transition into this screen.
        overridePendingTransition( 0, 0 );

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        progressBar = findViewById( R.id.entry_activity_progress );
        loadingImage = findViewById( R.id.loading_image );

        // try-with-resources closes the raw stream; if decoding fails, decodeStream returns null
        // and the image view stays empty.
        try (InputStream loading = getResources().openRawResource( R.raw.loading )) {
            loadingImage.setImageBitmap( BitmapFactory.decodeStream( loading ) );
        } catch (IOException ignored) {
            // Only closing can throw, after the image is set.
        }

        loadListAsyncTask = new LoadListAsyncTask( this );
        loadListAsyncTask.execute();
    }

    private void showStickerPack( ArrayList<StickerPack> stickerPackList ) {
        progressBar.setVisibility( View.GONE );
        loadingImage.setVisibility( View.GONE );
        // doInBackground never delivers an empty list without an error, so the else branch always
        // has exactly one pack. For example, three packs go to the list screen and one pack goes
        // straight to its details.
        if (stickerPackList.size() > 1) {
            final Intent intent = new Intent( MainActivity.this, StickerPackListActivity.class );
            intent.putParcelableArrayListExtra( "sticker_pack_list", stickerPackList );
            startActivity( intent );

            // Finishing removes this loading screen from the back stack, so Back from the next
            // screen does not return to it.
            finish();
            overridePendingTransition( 0, 0 );
        } else {
            Intent intent = new Intent( MainActivity.this, StickerPackDetailsActivity.class );
            // The details screen is the first real screen in this path, so it is told not to show
            // an up button.
            intent.putExtra( "show_up_button", false );
            intent.putExtra( "sticker_pack", stickerPackList.get( 0 ) );
            startActivity( intent );

            finish();
            overridePendingTransition( 0, 0 );
        }

    }

    /**
     * Hides the loading views and fills the error text view with the formatted message; the
     * activity stays open showing it.
     */
    private void showErrorMessage( String errorMessage ) {
        progressBar.setVisibility( View.GONE );
        loadingImage.setVisibility( View.GONE );
        Log.e( "EntryActivity", "error fetching sticker packs, " + errorMessage );
        TextView errorMessageTV = findViewById( R.id.error_message );
        errorMessageTV.setText( getString( R.string.error_message, errorMessage ) );
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After cancel, AsyncTask calls onCancelled instead of onPostExecute, so the activity's
        // methods are not reached after destruction.
        if (loadListAsyncTask != null && !loadListAsyncTask.isCancelled()) {
            loadListAsyncTask.cancel( true );
        }
    }

    static class LoadListAsyncTask extends AsyncTask<Void, Void, Pair<String, ArrayList<StickerPack>>> {

        /**
         * A weak reference lets a destroyed activity be garbage-collected while the task still
         * runs, so both callbacks must handle it being null.
         */
        private final WeakReference<MainActivity> contextWeakReference;

        LoadListAsyncTask( MainActivity activity ) {
            this.contextWeakReference = new WeakReference<>( activity );
        }

        @Override
        protected Pair<String, ArrayList<StickerPack>> doInBackground( Void... params ) {
            try {
                Context context = contextWeakReference.get();

                if (context != null) {
                    ArrayList<StickerPack> stickerPackList = StickerPackLoader.fetchStickerPacks( context );
                    // An empty list is reported as an error so that showStickerPack never calls
                    // get(0) on an empty list.
                    if (stickerPackList.size() == 0) {
                        return new Pair<>( "could not find any packs", null );
                    }
                    // If validation of any pack throws, the whole load stops and the catch below
                    // turns the exception into the error message.
                    for (StickerPack stickerPack : stickerPackList) {
                        StickerPackValidator.verifyStickerPackValidity( context, stickerPack );
                    }
                    return new Pair<>( null, stickerPackList );
                } else {
                    return new Pair<>( "could not fetch sticker packs", null );
                }
            } catch (Exception e) {
                Log.e( "EntryActivity", "error fetching sticker packs", e );
                // A null message would read as success in onPostExecute.
                return new Pair<>( e.getMessage() != null ? e.getMessage() : e.toString(), null );
            }
        }

        @Override
        protected void onPostExecute( Pair<String, ArrayList<StickerPack>> stringListPair ) {
            MainActivity entryActivity = contextWeakReference.get();
            if (entryActivity != null) {
                // A non-null first element signals an error; otherwise second holds the non-empty
                // pack list.
                if (stringListPair.first != null) {
                    entryActivity.showErrorMessage( stringListPair.first );
                } else {
                    entryActivity.showStickerPack( stringListPair.second );
                }
            }
        }
    }
}
