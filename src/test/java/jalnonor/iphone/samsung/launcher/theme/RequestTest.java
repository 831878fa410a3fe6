/*
 * Registers two launchable apps with Robolectric's package manager and opens RequestActivity
 * through the Home tap. It waits for the worker and onFinish, then unpacks the chooser to check
 * the mail's address and that each app appears as one line of text.
 */
package jalnonor.iphone.samsung.launcher.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jalnonor.iphone.samsung.launcher.theme.activity.MainActivity;
import jalnonor.iphone.samsung.launcher.theme.activity.RequestActivity;
import jalnonor.iphone.samsung.launcher.theme.fragment.MainFragment;

/** Requesting icons for the device's apps. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    /**
     * loadLabel returns nonLocalizedLabel when it is set, and activityInfo supplies the package
     * and class that the request line prints.
     */
    static ResolveInfo app(String label, String packageName, String activity) {
        ResolveInfo app = new ResolveInfo();
        app.nonLocalizedLabel = label;
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = activity;
        return app;
    }

    @Test
    public void requestMailsTheInstalledApps() throws Exception {
        MainActivity main = MainActivityTest.start(new Intent(Intent.ACTION_MAIN));
        // This intent must have the same action and category as the one RequestActivity queries,
        // or the shadow returns no matches for it.
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(launchable, app("Camera", "com.example.camera", "com.example.camera.Shoot"));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(launchable, app("Notes", "com.example.notes", "com.example.notes.Edit"));
        Intent opened = MainActivityTest.tapHome(main, MainFragment.REQUEST);
        RequestActivity screen = Robolectric.buildActivity(RequestActivity.class, opened).setup().get();
        // finish is the last step of onFinish, so isFinishing marks the whole background round as
        // done.
        MainActivityTest.idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser places the wrapped intent under EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        // This is the address R.string.request_email resolves to.
        assertArrayEquals(new String[]{"icons@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        String text = email.getStringExtra(Intent.EXTRA_TEXT);
        // contains, not equals, so other entries and their order don't matter; passing the text as
        // the message shows it in full on failure.
        assertTrue(text, text.contains("Camera com.example.camera/com.example.camera.Shoot\n"));
        assertTrue(text, text.contains("Notes com.example.notes/com.example.notes.Edit\n"));
    }
}
