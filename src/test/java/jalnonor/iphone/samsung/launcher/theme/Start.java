/*
 * Starts MainActivity with the launcher intent, drains the main looper, and prints each page title
 * and each home item's title and description. It asserts nothing; its only output is the printed
 * lines.
 */
package jalnonor.iphone.samsung.launcher.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jalnonor.iphone.samsung.launcher.theme.activity.MainActivity;
import jalnonor.iphone.samsung.launcher.theme.adapter.MainAdapter;

/**
 * The README's start: Robolectric, as the host, opens MainActivity as a launcher would and prints
 * what the home screen shows. Left out of the test run; run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void main() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Without this idle, work posted during setup would not have run before the home grid is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter pages = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            System.out.println("page: " + pages.getPageTitle(i));
        }
        GridView home = activity.findViewById(R.id.grid);
        for (int i = 0; i < home.getCount(); i++) {
            // The grid's items are the AdapterItem objects MainAdapter holds, so this cast holds
            // for every position.
            MainAdapter.AdapterItem item = (MainAdapter.AdapterItem) home.getItemAtPosition(i);
            System.out.println("home: " + item.title + " - " + item.desc);
        }
    }
}
