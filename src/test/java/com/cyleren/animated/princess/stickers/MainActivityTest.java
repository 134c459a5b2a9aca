/*
 * Tests MainActivity's load of the bundled packs and the messages StickerPackValidator gives,
 * under Robolectric. launch replaces the AsyncTask executor so the background load is only stored,
 * which lets a test see the loading views before running the load by hand. Other tests call
 * LoadListAsyncTask.onPostExecute directly with an (error, list) Pair, reaching the one-pack and
 * error paths without a real load. The pack values checked here come from the bundled
 * contents.json.
 */
package com.cyleren.animated.princess.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyleren.animated.princess.stickers.features.StickerPackDetailsActivity;
import com.cyleren.animated.princess.stickers.features.StickerPackListActivity;
import com.cyleren.animated.princess.stickers.model.StickerPack;
import com.cyleren.animated.princess.stickers.utils.StickerPackLoader;
import com.cyleren.animated.princess.stickers.utils.StickerPackValidator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith( RobolectricTestRunner.class )
public class MainActivityTest {

    // Holds the load, so that the loading state can be seen.
    private final ArrayList<Runnable> heldLoads = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void launch() {
        // This must run before buildActivity, so the task that MainActivity submits during setup
        // lands in heldLoads instead of running.
        ShadowPausedAsyncTask.overrideExecutor( heldLoads::add );
        activity = Robolectric.buildActivity( MainActivity.class ).setup().get();
    }

    @Test
    public void showsLoadingThenListsBothBundledPacks() {
        // Before the held load runs, both the loading image and the progress view are showing.
        assertNotNull( ((ImageView) activity.findViewById( R.id.loading_image )).getDrawable() );
        assertEquals( View.VISIBLE, activity.findViewById( R.id.entry_activity_progress ).getVisibility() );

        // Runs the background work on this thread. Idling the main looper then delivers its
        // result, which starts the next activity.
        heldLoads.get( 0 ).run();
        shadowOf( Looper.getMainLooper() ).idle();

        Intent next = shadowOf( activity ).getNextStartedActivity();
        assertEquals( StickerPackListActivity.class.getName(), next.getComponent().getClassName() );
        ArrayList<StickerPack> packs = next.getParcelableArrayListExtra( "sticker_pack_list" );
        // contents.json holds two packs; the second one, checked below, is also the pack
        // StickerPackScreensTest opens as details.
        assertEquals( 2, packs.size() );
        StickerPack second = packs.get( 1 );
        assertEquals( Arrays.asList( "2", "Royal Ball", "Cyleren", "tray.png" ),
                Arrays.asList( second.identifier, second.name, second.publisher, second.trayImageFile ) );
        assertEquals( Arrays.asList( "1.png", "2.png", "3.png" ), second.stickers );
    }

    @Test
    public void onePackOpensItsDetailsWithoutUpButton() throws Exception {
        // Only the first pack is kept, so MainActivity is expected to go straight to the details
        // screen instead of the list.
        ArrayList<StickerPack> one = new ArrayList<>( StickerPackLoader.fetchStickerPacks( activity ).subList( 0, 1 ) );
        // The Pair holds the error message first and the pack list second; a null error takes the
        // success path.
        new MainActivity.LoadListAsyncTask( activity ).onPostExecute( new Pair<>( null, one ) );

        Intent next = shadowOf( activity ).getNextStartedActivity();
        assertEquals( StickerPackDetailsActivity.class.getName(), next.getComponent().getClassName() );
        // A default of true would make this assertion fail if the extra were missing, so the extra
        // must be present and set to false.
        assertFalse( next.getBooleanExtra( "show_up_button", true ) );
        assertEquals( "1", ((StickerPack) next.getParcelableExtra( "sticker_pack" )).identifier );
    }

    @Test
    public void errorHidesLoadingViewsAndShowsTheMessage() {
        new MainActivity.LoadListAsyncTask( activity ).onPostExecute( new Pair<>( "no packs", null ) );

        assertEquals( View.GONE, activity.findViewById( R.id.loading_image ).getVisibility() );
        assertEquals( View.GONE, activity.findViewById( R.id.entry_activity_progress ).getVisibility() );
        // The error string resource is formatted with the message, here "no packs", and compared
        // as plain text.
        assertEquals( activity.getString( R.string.error_message, "no packs" ),
                ((TextView) activity.findViewById( R.id.error_message )).getText().toString() );
    }

    @Test
    public void eachValidatorFaultFailsNamingThePackAndTheFault() {
        // Each case breaks one rule and keeps the earlier ones valid, because the validator stops
        // at its first fault. The cases use pack "2" and its real tray.png and 1.png, so each case
        // reports only the fault it sets up.
        assertFault( "'' (Ball): identifier is empty", "", "Ball", "Cy", "tray.png", "1.png" );
        assertFault( "'2' (): name is empty", "2", "", "Cy", "tray.png", "1.png" );
        assertFault( "'2' (Ball): publisher is empty", "2", "Ball", "", "tray.png", "1.png" );
        // With no sticker names, the varargs array is empty and the pack gets an empty list.
        assertFault( "'2' (Ball): it has no stickers", "2", "Ball", "Cy", "tray.png" );
        assertFault( "'2' (Ball): image 'x.png' is missing", "2", "Ball", "Cy", "x.png", "1.png" );
        assertFault( "'2' (Ball): image '4.png' is missing", "2", "Ball", "Cy", "tray.png", "4.png" );
    }

    private void assertFault( String message, String identifier, String name, String publisher, String tray, String... stickers ) {
        // The names are copied into an ArrayList because StickerPack takes that type, while
        // Arrays.asList gives a fixed-size List.
        StickerPack pack = new StickerPack( identifier, name, publisher, tray, new ArrayList<>( Arrays.asList( stickers ) ) );
        // The validator's message always begins with "sticker pack ", so each case passes only the
        // rest of it.
        assertEquals( "sticker pack " + message, assertThrows( IllegalStateException.class,
                () -> StickerPackValidator.verifyStickerPackValidity( activity, pack ) ).getMessage() );
    }
}
