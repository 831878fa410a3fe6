/*
 * Tests the icon pages and the provider behind them. iconGrid finds a page's fragment among those
 * attached to the activity and returns its icon_grid, which works for any page because
 * MainActivity keeps every page created. The tests cover which icons a page lists, picking an icon
 * when the app is started with ADW's pick action, and reading icon bytes through a URI made of
 * AUTHORITY and a drawable id.
 */
package jalnonor.iphone.samsung.launcher.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import jalnonor.iphone.samsung.launcher.theme.activity.MainActivity;
import jalnonor.iphone.samsung.launcher.theme.fragment.IconFragmentAll;
import jalnonor.iphone.samsung.launcher.theme.fragment.IconFragmentLatest;

/** The icon pages, picking an icon for a launcher, and serving it. */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {
    /**
     * A URI is this prefix followed by the decimal drawable id, e.g. AUTHORITY + R.drawable.clock;
     * the trailing slash belongs to the prefix.
     */
    static final String AUTHORITY = "content://jalnonor.iphone.samsung.launcher.theme.util.IconsProvider/";

    static GridView iconGrid(MainActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass() == page) {
                return fragment.getView().findViewById(R.id.icon_grid);
            }
        }
        // The match uses ==, so only a fragment of exactly this class counts; the failure names
        // the missing page.
        throw new AssertionError(page + " is not shown");
    }

    @Test
    public void pageShowsTheIconsItsArrayNamesThatExist() {
        GridView grid = iconGrid(MainActivityTest.start(new Intent(Intent.ACTION_MAIN)), IconFragmentAll.class);
        // These are the names in the All page's array that have a drawable, in array order; names
        // without a drawable are not counted.
        int[] expected = {R.drawable.camera, R.drawable.clock, R.drawable.mail, R.drawable.chess, R.drawable.notes, R.drawable.play_store};
        assertEquals(expected.length, grid.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], grid.getItemAtPosition(i));
        }
    }

    @Test
    public void tappingAnIconReturnsItsUriToTheLauncher() {
        // When started with ADW's pick-icon action, a tap is expected to set RESULT_OK with the
        // icon's URI and finish.
        MainActivity activity = MainActivityTest.start(new Intent("org.adw.launcher.icons.ACTION_PICK_ICON"));
        GridView grid = iconGrid(activity, IconFragmentLatest.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The Latest page's first icon is clock, so the result URI ends in its id.
        assertEquals(Uri.parse(AUTHORITY + R.drawable.clock), shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void providerServesTheIconsBytes() throws Exception {
        MainActivity activity = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        // The resolver reaches the provider through the URI's authority, and the bytes it serves
        // must equal the raw drawable resource.
        AssetFileDescriptor fd = activity.getContentResolver().openAssetFileDescriptor(Uri.parse(AUTHORITY + R.drawable.chess), "r");
        try (InputStream served = fd.createInputStream(); InputStream icon = activity.getResources().openRawResource(R.drawable.chess)) {
            byte[] bytes = icon.readAllBytes();
            assertTrue(bytes.length > 0);
            // Reading exactly the descriptor's length compares only the range that was served.
            assertArrayEquals(bytes, served.readNBytes((int) fd.getLength()));
        }
    }

    @Test
    public void providerGivesNoDescriptorForABadUri() throws Exception {
        MainActivity activity = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        // A last segment that is not a number, and a URI with no segment at all, both give null
        // instead of throwing.
        assertNull(activity.getContentResolver().openAssetFileDescriptor(Uri.parse(AUTHORITY + "chess"), "r"));
        assertNull(activity.getContentResolver().openAssetFileDescriptor(Uri.parse(AUTHORITY), "r"));
    }
}
