/*
 * Checks the list and details screens together with their banner and interstitial ads, under
 * Robolectric. listScreen and details build the activities from the real bundled packs, as the app
 * passes them. The helpers idle the main looper, read text and count ShadowLog messages. AdView
 * and InterstitialAd deliver their results through posts to the main looper, so each test idles
 * wherever a load, show or dismissal has to finish before the next assertion. The offline test
 * removes the active network so that every ad load fails.
 */
package com.cyleren.animated.princess.stickers.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.cyleren.animated.princess.stickers.R;
import com.cyleren.animated.princess.stickers.ads_utils.InterstitialAdManager;
import com.cyleren.animated.princess.stickers.model.StickerPack;
import com.cyleren.animated.princess.stickers.utils.StickerPackLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The screens, with their ads. */
@RunWith( RobolectricTestRunner.class )
public class StickerPackScreensTest {

    @Test
    public void listShowsRowsAndABannerAndEverySecondChoiceShowsAnInterstitial() throws Exception {
        Activity list = listScreen();
        ListView listView = list.findViewById( R.id.sticker_pack_list );
        // Both bundled packs fit on screen, so the list has one child view per pack, and child 1
        // is the second pack.
        assertEquals( 2, listView.getChildCount() );
        assertEquals( "Royal Ball", text( listView.getChildAt( 1 ).findViewById( R.id.sticker_pack_title ) ) );
        assertEquals( "Cyleren", text( listView.getChildAt( 1 ).findViewById( R.id.sticker_pack_publisher ) ) );
        // When a banner load succeeds, AdView adds a "Test ad" TextView as its first child.
        assertEquals( "Test ad", text( ((ViewGroup) list.findViewById( R.id.adViewStickerList )).getChildAt( 0 ) ) );
        // Ignored: a frequency of 0 would make the next counted call throw.
        InterstitialAdManager.setAdFrequency( 0 );

        // Clicks the second row; both the interstitial count and the started intent come from this
        // one click.
        listView.performItemClick( listView.getChildAt( 1 ), 1, 1 );
        Intent next = shadowOf( list ).getNextStartedActivity();
        assertEquals( StickerPackDetailsActivity.class.getName(), next.getComponent().getClassName() );
        assertEquals( "2", ((StickerPack) next.getParcelableExtra( "sticker_pack" )).identifier );
        assertTrue( next.getBooleanExtra( "show_up_button", false ) );
        // Right after the click no interstitial is ready. Idling delivers the posted load result,
        // after which one is available.
        assertFalse( InterstitialAdManager.isAdAvailable() );
        idle();
        assertTrue( InterstitialAdManager.isAdAvailable() );
        // The second counted click shows the loaded interstitial, which matches every second
        // choice.
        listView.performItemClick( null, 0, 0 );
        assertEquals( 1, logs( "Interstitial Ad Shown" ) );
        // The dismissal is posted, so it is logged only after idling. After that, an ad is
        // available again.
        idle();
        assertEquals( 1, logs( "Interstitial Ad Dismissed" ) );
        assertTrue( InterstitialAdManager.isAdAvailable() );

        // With true, this call shows an ad without counting towards the every-second-choice rule.
        InterstitialAdManager.showAd( list, true );
        assertEquals( 2, logs( "Interstitial Ad Shown" ) );
        idle();
        // That call was not counted, so this is the first counted one again.
        listView.performItemClick( null, 0, 0 );
        // The shown count stays at 2, so this click displayed nothing.
        assertEquals( 2, logs( "Interstitial Ad Shown" ) );
    }

    @Test
    public void offlineTheBannerRetriesThreeTimesThenStops() throws Exception {
        // With a null active network, AdView and InterstitialAd report "no network connection" on
        // every load.
        shadowOf( (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService( Context.CONNECTIVITY_SERVICE ) )
                .setActiveNetworkInfo( null );
        Activity list = listScreen();

        // Four failures means the first try plus three retries, followed by a single log line
        // saying the retries stop.
        assertEquals( 4, logs( "Ad failed to load: no network connection" ) );
        assertEquals( 1, logs( "Max retry attempts reached. Stopping retries." ) );
        // No banner was ever added, so the ad view has no children.
        assertEquals( 0, ((ViewGroup) list.findViewById( R.id.adViewStickerList )).getChildCount() );
    }

    @Test
    public void detailsShowThePackAndABannerAndTheUpButtonOnlyWhenAskedForAndItGoesBack() throws Exception {
        StickerPackDetailsActivity activity = details( true );
        assertEquals( "Royal Ball", text( activity.findViewById( R.id.pack_name ) ) );
        assertEquals( "Cyleren", text( activity.findViewById( R.id.author ) ) );
        assertNotNull( ((ImageView) activity.findViewById( R.id.tray_image )).getDrawable() );
        GridLayout stickerList = activity.findViewById( R.id.sticker_list );
        assertEquals( 3, stickerList.getChildCount() );
        for (int i = 0; i < 3; i++) {
            assertNotNull( ((ImageView) stickerList.getChildAt( i )).getDrawable() );
        }
        assertEquals( "Test ad", text( ((ViewGroup) activity.findViewById( R.id.adViewStickerDetails )).getChildAt( 0 ) ) );
        // Masks the up-button bit out of the display options: it is set for a screen opened with
        // true and clear for one opened with false.
        assertEquals( ActionBar.DISPLAY_HOME_AS_UP, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP );
        assertEquals( 0, details( false ).getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP );

        // A click on home reaches onSupportNavigateUp, which goes back and so finishes the
        // activity.
        shadowOf( activity ).clickMenuItem( android.R.id.home );
        assertTrue( activity.isFinishing() );
    }

    private static Activity listScreen() throws Exception {
        Intent intent = new Intent().putParcelableArrayListExtra( "sticker_pack_list",
                StickerPackLoader.fetchStickerPacks( RuntimeEnvironment.getApplication() ) );
        return Robolectric.buildActivity( StickerPackListActivity.class, intent ).setup().get();
    }

    private static StickerPackDetailsActivity details( boolean showUpButton ) throws Exception {
        Intent intent = new Intent().putExtra( "show_up_button", showUpButton ).putExtra( "sticker_pack",
                StickerPackLoader.fetchStickerPacks( RuntimeEnvironment.getApplication() ).get( 1 ) );
        return Robolectric.buildActivity( StickerPackDetailsActivity.class, intent ).setup().get();
    }

    private static void idle() {
        shadowOf( Looper.getMainLooper() ).idle();
    }

    private static String text( Object view ) {
        return ((TextView) view).getText().toString();
    }

    private static int logs( String message ) {
        // Counts exact message matches across all tags in the log, so within a test the counts
        // grow with each show or failure.
        return (int) ShadowLog.getLogs().stream().filter( item -> item.msg.equals( message ) ).count();
    }
}
