/*
 * tapLauncher covers the whole path from Home: it starts the apply screen with the intent Home
 * sent, takes the ListView that onCreate set as the only content child, and clicks one row. One
 * test reads the intent that was sent. The other makes Robolectric refuse unresolved intents, so
 * the catch branch and its toast run.
 */
package jalnonor.iphone.samsung.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jalnonor.iphone.samsung.launcher.theme.activity.ApplyLauncherMain;
import jalnonor.iphone.samsung.launcher.theme.fragment.MainFragment;

/** Applying the pack to a launcher. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLauncherTest {

    /** Opens the screen from Home and taps the launcher at that position. */
    static ApplyLauncherMain tapLauncher(int position) {
        Intent opened = MainActivityTest.tapHome(MainActivityTest.start(new Intent(Intent.ACTION_MAIN)), MainFragment.APPLY);
        ApplyLauncherMain screen = Robolectric.buildActivity(ApplyLauncherMain.class, opened).setup().get();
        ListView launchers = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // performItemClick passes this position straight to onItemClick, which reads only the
        // position.
        launchers.performItemClick(launchers.getChildAt(position), position, position);
        return screen;
    }

    @Test
    public void tappingALauncherSendsItsApplyIntent() {
        // Position 0 in the resource arrays is the ADW action and extra key, and the value is this
        // app's package name.
        Intent sent = shadowOf(tapLauncher(0)).getNextStartedActivity();
        assertEquals("org.adw.launcher.SET_THEME", sent.getAction());
        assertEquals("jalnonor.iphone.samsung.launcher.theme", sent.getStringExtra("org.adw.launcher.theme.NAME"));
    }

    @Test
    public void aLauncherThatIsNotInstalledGetsAToast() {
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that no activity handles, as a device does; otherwise Robolectric just records the
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ApplyLauncherMain screen = tapLauncher(1);
        assertEquals("Apex is not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
