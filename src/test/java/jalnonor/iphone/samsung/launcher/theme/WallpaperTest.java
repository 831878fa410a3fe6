/*
 * Two tests of the background path. The first goes from Home to the Wallpaper screen, taps the
 * second wallpaper and waits for the toast, then checks that the wait dialog has closed and that
 * Robolectric's wallpaper manager recorded the resource. The second drives DoBackground directly
 * with a delegate that blocks on a latch. It checks that the dialog shows while the worker runs,
 * that a null result still reaches onFinish, and that the worker runs on a thread other than the
 * main one.
 */
package jalnonor.iphone.samsung.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jalnonor.iphone.samsung.launcher.theme.activity.MainActivity;
import jalnonor.iphone.samsung.launcher.theme.activity.Wallpaper;
import jalnonor.iphone.samsung.launcher.theme.fragment.DoBackground;
import jalnonor.iphone.samsung.launcher.theme.fragment.MainFragment;
import jalnonor.iphone.samsung.launcher.theme.fragment.Mydelegate;

/** Setting a wallpaper, through DoBackground and its wait dialog. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void tappingAWallpaperSetsItBehindTheWaitDialog() throws Exception {
        Intent opened = MainActivityTest.tapHome(MainActivityTest.start(new Intent(Intent.ACTION_MAIN)), MainFragment.WALLPAPER);
        Wallpaper screen = Robolectric.buildActivity(Wallpaper.class, opened).setup().get();
        GridView grid = screen.findViewById(R.id.icon_grid);
        // Three names in R.array.wallpapers resolve to drawables, and wallpaper_red is second, at
        // index 1.
        assertEquals(3, grid.getCount());
        assertEquals(R.drawable.wallpaper_red, grid.getItemAtPosition(1));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The toast appears in onFinish, so once it exists the worker and the callback have both
        // run.
        MainActivityTest.idleUntil(() -> ShadowToast.getLatestToast() != null);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertNotNull(wait);
        // The latest dialog is DoBackground's wait dialog, and it must be dismissed by the time
        // the toast shows.
        assertFalse(wait.isShowing());
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
        // hasResourceWallpaper checks the shadow's record of the id passed to setResource.
        assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.wallpaper_red));
    }

    @Test
    public void nullResultReachesOnFinishOffTheMainThreadAndTheDialogGoes() throws Exception {
        MainActivity activity = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        // The latch holds the worker inside inBackground until the dialog has been checked, so the
        // test is sure to see it showing.
        final CountDownLatch release = new CountDownLatch(1);
        // The lists let the anonymous delegate record values into final locals from another
        // thread.
        final List<Thread> worker = new ArrayList<>();
        final List<Object> finished = new ArrayList<>();
        DoBackground task = new DoBackground(new Mydelegate() {
            public Object inBackground() {
                worker.add(Thread.currentThread());
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // It is wrapped in an unchecked exception because inBackground declares no
                    // checked one.
                    throw new IllegalStateException(e);
                }
                return null;
            }

            public void onFinish(Object result) {
                finished.add(result);
            }
        }, activity, true);
        task.execute();
        // Running the main looper shows the dialog while the worker is still blocked on the latch.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        release.countDown();
        // get waits for the worker's result; onFinish still needs the next idle to run.
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        // A list holding a single null shows onFinish ran exactly once and received null.
        assertEquals(Collections.singletonList(null), finished);
        // inBackground must have run on a thread other than the main looper's.
        assertNotSame(Looper.getMainLooper().getThread(), worker.get(0));
        assertFalse(wait.isShowing());
    }
}
