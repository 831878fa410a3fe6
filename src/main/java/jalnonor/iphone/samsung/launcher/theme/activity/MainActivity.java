/*
 * Builds the main pager: MainFragment at position 0 and five icon pages after it, with titles read
 * from R.array.page_titles. The length of that array sets the page count, and getItem maps each
 * position to a fragment, so the array and the switch must stay in the same order. isLiveAPK reads
 * the debuggable bit from this app's ApplicationInfo.
 */
package jalnonor.iphone.samsung.launcher.theme.activity;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import jalnonor.iphone.samsung.launcher.theme.R;
import jalnonor.iphone.samsung.launcher.theme.fragment.IconFragmentAll;
import jalnonor.iphone.samsung.launcher.theme.fragment.IconFragmentGames;
import jalnonor.iphone.samsung.launcher.theme.fragment.IconFragmentLatest;
import jalnonor.iphone.samsung.launcher.theme.fragment.IconFragmentMisc;
import jalnonor.iphone.samsung.launcher.theme.fragment.IconFragmentPlay;
import jalnonor.iphone.samsung.launcher.theme.fragment.MainFragment;

/**
 * The start: Home and the five icon pages, each with its title from R.array.page_titles.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final String[] titles = getResources().getStringArray(R.array.page_titles);
        ViewPager pager = findViewById(R.id.pager);
        // MainFragment appends its items in onActivityCreated, so no page may be destroyed and
        // rebuilt while the activity lives.
        pager.setOffscreenPageLimit(titles.length - 1);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, offscreen pages stay created but only the
        // visible page reaches the resumed state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions follow page_titles: 0 is Home, then All, Latest, Games and Misc, and 5
                // or any larger position gives Play.
                switch (position) {
                    case 0:
                        return new MainFragment();
                    case 1:
                        return new IconFragmentAll();
                    case 2:
                        return new IconFragmentLatest();
                    case 3:
                        return new IconFragmentGames();
                    case 4:
                        return new IconFragmentMisc();
                    default:
                        return new IconFragmentPlay();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    /**
     * A release build is one that is not debuggable.
     */
    public boolean isLiveAPK() {
        // FLAG_DEBUGGABLE is a single bit, so the AND is zero only when that bit is clear; a
        // debuggable build returns false.
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }
}
