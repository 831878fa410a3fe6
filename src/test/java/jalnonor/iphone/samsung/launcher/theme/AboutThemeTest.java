/*
 * Opens theme info from the home grid and checks that the started intent names AboutThemeActivity.
 * It then starts that intent and walks the view tree the helper built: content, then a
 * FrameLayout, then a ScrollView, then a group whose first two TextViews hold the name and the
 * description.
 */
package jalnonor.iphone.samsung.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jalnonor.iphone.samsung.launcher.theme.activity.AboutThemeActivity;
import jalnonor.iphone.samsung.launcher.theme.fragment.MainFragment;

/** The theme info screen, framed by GlassActionBarHelper. */
@RunWith(RobolectricTestRunner.class)
public class AboutThemeTest {

    @Test
    public void themeInfoShowsTheNameAndDescriptionInTheFrame() {
        Intent opened = MainActivityTest.tapHome(MainActivityTest.start(new Intent(Intent.ACTION_MAIN)), MainFragment.THEMEINFO);
        assertEquals(AboutThemeActivity.class.getName(), opened.getComponent().getClassName());
        AboutThemeActivity screen = Robolectric.buildActivity(AboutThemeActivity.class, opened).setup().get();
        // These child indexes pin the helper's nesting; if it changes, a cast fails before any
        // assert runs.
        FrameLayout frame = (FrameLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup text = (ViewGroup) ((ScrollView) frame.getChildAt(0)).getChildAt(0);
        assertEquals("Launcher Theme", ((TextView) text.getChildAt(0)).getText().toString());
        assertTrue(((TextView) text.getChildAt(1)).getText().toString().startsWith("An icon pack"));
    }
}
