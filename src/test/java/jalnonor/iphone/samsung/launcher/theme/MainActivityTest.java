/*
 * Holds the helpers the other tests share. start builds MainActivity through to resumed and drains
 * the main looper; tapHome clicks a position on the home grid and returns the intent that was
 * started; idleUntil polls while a DoBackground worker finishes. The tests here check the pages
 * and the home grid, the tablet layout, and that Apply opens only after the looper runs while
 * Request opens at once.
 */
package jalnonor.iphone.samsung.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import jalnonor.iphone.samsung.launcher.theme.activity.AboutThemeActivity;
import jalnonor.iphone.samsung.launcher.theme.activity.ApplyLauncherMain;
import jalnonor.iphone.samsung.launcher.theme.activity.MainActivity;
import jalnonor.iphone.samsung.launcher.theme.activity.RequestActivity;
import jalnonor.iphone.samsung.launcher.theme.fragment.MainFragment;

/** The start, and the home grid's taps. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does, with the first ad loaded. */
    public static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // idle runs whatever setup posted to the main looper, so the home grid is filled and the
        // first ad has loaded before a test reads anything.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a home item and returns the screen it opens once the ad stand-in has closed. */
    public static Intent tapHome(MainActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.grid);
        // The view is null, and the position is passed as the id too.
        grid.performItemClick(null, position, position);
        // Apply starts its screen only from posted work, so idling first lets every home item's
        // intent be seen.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, while a DoBackground worker finishes. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, and then it returns whether or not the
        // condition holds; callers assert afterwards.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The sleep gives the worker time to finish; idle then runs whatever it posted to the
            // main looper.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void startShowsThePagesAndTheHomeGrid() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        ViewPager pager = activity.findViewById(R.id.pager);
        // Six pages, Home plus five icon pages; positions 0 and 5 carry the first and last titles.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("Home", pager.getAdapter().getPageTitle(0));
        assertEquals("Play", pager.getAdapter().getPageTitle(5));
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(4, grid.getAdapter().getCount());
        // A child count equal to the adapter count shows that all four items are laid out, not
        // just counted.
        assertEquals(4, grid.getChildCount());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletHomeOpensThemeInfo() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        GridView grid = activity.findViewById(R.id.grid);
        assertEquals(4, grid.getAdapter().getCount());
        assertEquals(AboutThemeActivity.class.getName(), tapHome(activity, MainFragment.THEMEINFO).getComponent().getClassName());
    }

    @Test
    public void applyOpensOnceTheAdCloses() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        GridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(null, MainFragment.APPLY, MainFragment.APPLY);
        // Nothing has started yet, because the apply screen opens only once posted work runs.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ApplyLauncherMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestOpensAtOnce() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        GridView grid = activity.findViewById(R.id.grid);
        grid.performItemClick(null, MainFragment.REQUEST, MainFragment.REQUEST);
        // There is no idle here, so Request must start within the click itself.
        assertEquals(RequestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
