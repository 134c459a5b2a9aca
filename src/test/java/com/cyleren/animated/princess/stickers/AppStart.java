/*
 * Runs the app under Robolectric and prints each screen as text instead of asserting anything. It
 * launches the package's launcher activity, waits for that activity to start another one, builds
 * it, and prints its visible texts, images and ad log lines. Then, for every 1-based row number in
 * the "choose" system property, it clicks that row and prints the details screen it opens. build
 * turns a started Intent into a live activity, show prints a screen and clears the log, and print
 * walks the view tree.
 */
package com.cyleren.animated.princess.stickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app's start in Robolectric (see README); its name keeps it out of the test run. */
@RunWith( RobolectricTestRunner.class )
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity screen = build( context.getPackageManager().getLaunchIntentForPackage( context.getPackageName() ) );
        // The load runs on a background thread; its result comes back on the main looper.
        Intent next = null;
        // Polls up to 500 times with a 10 ms sleep each time, so it waits about 5 seconds at most.
        // If no activity starts in that time, the launcher screen itself is printed.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep( 10 );
            shadowOf( Looper.getMainLooper() ).idle();
            next = shadowOf( screen ).getNextStartedActivity();
        }
        if (next != null) {
            screen = build( next );
        }
        show( screen );
        // For example, -Dchoose=2,1 clicks the second row and then the first. An empty or missing
        // property splits into one empty string, which is skipped.
        for (String row : System.getProperty( "choose", "" ).split( "," )) {
            if (!row.isEmpty()) {
                System.out.println( "== choosing row " + row );
                ((ListView) screen.findViewById( R.id.sticker_pack_list )).performItemClick( null, Integer.parseInt( row ) - 1, 0 );
                Activity details = build( shadowOf( screen ).getNextStartedActivity() );
                show( details );
                // Each details screen is finished before the next row is chosen.
                details.onBackPressed();
            }
        }
    }

    private static Activity build( Intent intent ) throws Exception {
        Class<?> type = Class.forName( intent.getComponent().getClassName() );
        // setup() creates, starts, resumes and shows the activity, so its views exist by the time
        // show prints them.
        return Robolectric.buildActivity( type.asSubclass( Activity.class ), intent ).setup().get();
    }

    private static void show( Activity activity ) {
        shadowOf( Looper.getMainLooper() ).idle();
        System.out.println( "== screen: " + activity.getClass().getSimpleName() );
        print( activity.getWindow().getDecorView() );
        // Only log items whose tag contains "Ad" are printed. Clearing the log afterwards means
        // each screen lists only the ad messages logged since the previous show.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.contains( "Ad" )) {
                System.out.println( "  ad: " + item.msg );
            }
        }
        ShadowLog.clear();
    }

    private static void print( View view ) {
        // A view that is not visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println( "  text: " + ((TextView) view).getText() );
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // An image is reported by its drawable's intrinsic width, since its pixels can't be
            // printed as text.
            System.out.println( "  image " + ((ImageView) view).getDrawable().getIntrinsicWidth() + " px wide" );
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print( ((ViewGroup) view).getChildAt( i ) );
        }
    }
}
