/*
 * Builds a grid of four entries (apply, wallpapers, request, theme info) and opens the matching
 * screen when one is tapped, with an interstitial ad shown first for every entry except request.
 * onActivityCreated starts ad loading, fills the item list and wires the click listener, while
 * requestNewInterstitial keeps the mInterstitialAd field filled with a loaded ad. The click
 * handler stores the destination in the shared mainIntent field, and the ad callbacks read that
 * field later to start the screen, so it must be set before show is called.
 */
package jalnonor.iphone.samsung.launcher.theme.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import jalnonor.iphone.samsung.launcher.theme.R;
import jalnonor.iphone.samsung.launcher.theme.activity.AboutThemeActivity;
import jalnonor.iphone.samsung.launcher.theme.activity.ApplyLauncherMain;
import jalnonor.iphone.samsung.launcher.theme.activity.MainActivity;
import jalnonor.iphone.samsung.launcher.theme.activity.RequestActivity;
import jalnonor.iphone.samsung.launcher.theme.activity.Wallpaper;
import jalnonor.iphone.samsung.launcher.theme.adapter.MainAdapter;

import view.ScrollGridView;

public class MainFragment extends Fragment {

    /**
     * Item type codes; each one also equals its item's grid position, because onActivityCreated
     * adds the items in this order and the click switch compares positions against these values.
     */
    public static final int APPLY = 0;
    public static final int WALLPAPER = 1;
    public static final int REQUEST = 2;
    public static final int THEMEINFO = 3;

    /**
     * Backing list for the grid adapter; it starts empty and is filled in onActivityCreated.
     */
    final List<MainAdapter.AdapterItem> listOfStuff = new ArrayList<>();
    /**
     * The next ad ready to show, or null when none has loaded, a load failed, or the last ad was
     * dismissed or failed to show; null makes taps open screens directly.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Destination of the last ad-gated tap, read later by the ad callbacks once that ad ends.
     */
    Intent mainIntent;
    ScrollGridView gridView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container; getView in onActivityCreated returns this view.
        return inflater.inflate(R.layout.gridview_behind, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Until a load completes, mInterstitialAd stays null and taps open screens with no ad.
        LoadInterstitial();

        // Both branches find the same grid and add the same four items in APPLY, WALLPAPER,
        // REQUEST, THEMEINFO order, so the item at position i has type i.
        if (getResources().getBoolean(R.bool.isTablet)) {
            gridView = getView().findViewById(R.id.grid);
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_apply), getResources().getString(R.string.desc_apply), APPLY));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_walls), getResources().getString(R.string.desc_walls), WALLPAPER));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_request), getResources().getString(R.string.desc_request), REQUEST));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_info), getResources().getString(R.string.desc_info), THEMEINFO));
        } else {
            gridView = getView().findViewById(R.id.grid);
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_apply), getResources().getString(R.string.desc_apply), APPLY));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_walls), getResources().getString(R.string.desc_walls), WALLPAPER));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_request), getResources().getString(R.string.desc_request), REQUEST));
            listOfStuff.add(new MainAdapter.AdapterItem(getResources().getString(R.string.title_info), getResources().getString(R.string.desc_info), THEMEINFO));
        }
        MainAdapter adapter = new MainAdapter(getContext(), listOfStuff);
        gridView.setAdapter(adapter);
        gridView.setExpanded(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                // i is the tapped position; because items were added in constant order, position 0
                // is apply and 3 is theme info, and any other value matches no case and does
                // nothing.
                if (getResources().getBoolean(R.bool.isTablet)) {

                    switch (i) {
                        case APPLY:
                            mainIntent = new Intent(getContext(), ApplyLauncherMain.class);
                            // With an ad loaded, the target screen is not started here. It opens
                            // once the ad closes or fails to show.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                // Requested right after show, while the ad is on screen; the
                                // dismiss callback requests again, and whichever load finishes
                                // last is the one kept in the field.
                                requestNewInterstitial();
                            } else {
                                startActivity(mainIntent);
                            }
                            break;

                        case WALLPAPER:
                            mainIntent = new Intent(getContext(), Wallpaper.class);
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                requestNewInterstitial();
                            } else {
                                startActivity(mainIntent);
                            }
                            break;

                        case REQUEST:
                            // Opens straight away with no ad and leaves mainIntent unchanged.
                            Intent request = new Intent(getContext(), RequestActivity.class);
                            startActivity(request);
                            break;

                        case THEMEINFO:
                            mainIntent = new Intent(getContext(), AboutThemeActivity.class);
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                requestNewInterstitial();
                            } else {
                                startActivity(mainIntent);
                            }
                            break;
                    }

                } else {
                    // Same handling as the tablet branch, position for position.
                    switch (i) {
                        case APPLY:
                            mainIntent = new Intent(getContext(), ApplyLauncherMain.class);
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                requestNewInterstitial();
                            } else {
                                startActivity(mainIntent);
                            }
                            break;

                        case WALLPAPER:
                            mainIntent = new Intent(getContext(), Wallpaper.class);
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                requestNewInterstitial();
                            } else {
                                startActivity(mainIntent);
                            }
                            break;

                        case REQUEST:
                            Intent request = new Intent(getContext(), RequestActivity.class);
                            startActivity(request);
                            break;

                        case THEMEINFO:
                            mainIntent = new Intent(getContext(), AboutThemeActivity.class);
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                requestNewInterstitial();
                            } else {
                                startActivity(mainIntent);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Does nothing when the fragment has no activity; the initialize listener is empty and the
     * load is requested at once, without waiting for initialization to complete.
     */
    private void LoadInterstitial() {

        // Loading Interstitial
        if (getActivity() != null) {
            MobileAds.initialize(getActivity().getApplicationContext(), new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            requestNewInterstitial();
        }
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The host activity must be non-null and a MainActivity, or this call throws; isLiveAPK
        // picks the unit id from resources, otherwise the literal id given here is used.
        InterstitialAd.load(getActivity().getApplicationContext(), ((MainActivity) getActivity()).isLiveAPK() ? getResources().getString(R.string.interstitialadunitid) : "ca-app-pub-3940256099942544/1033173712", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;

                // Each newly loaded ad gets its own callback, so the dismiss and failure paths
                // below apply to whichever ad is shown.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d("Ld", "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.d("Ld", "Ad dismissed fullscreen content.");
                        mInterstitialAd = null;

                        // Loads a replacement so later taps can show an ad again.
                        requestNewInterstitial();

                        // Starts the destination stored by the tap that showed this ad.
                        startActivity(mainIntent);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e("Ld", "Ad failed to show fullscreen content.");
                        // No reload here; the load requested right after show supplies the next
                        // ad.
                        mInterstitialAd = null;

                        // Opens the tapped screen without the ad.
                        startActivity(mainIntent);
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d("Ld", "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d("Ld", "Ad showed fullscreen content.");
                    }
                });

                Log.i("Ld", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.d("Ld", loadAdError.toString());
                // With the field null, taps skip the ad and request nothing, so the next load
                // comes only from LoadInterstitial.
                mInterstitialAd = null;
            }
        });
    }

}
