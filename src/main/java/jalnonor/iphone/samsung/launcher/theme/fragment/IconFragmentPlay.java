/*
 * Shows a grid of the drawables named in the playicons array and returns the tapped one to the
 * host activity. The IconAdapter resolves the names to resource ids once, when onCreateView builds
 * it. A tap turns the chosen id into a content URI under the IconsProvider class name, sets it as
 * the OK result and finishes the activity.
 */
package jalnonor.iphone.samsung.launcher.theme.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import jalnonor.iphone.samsung.launcher.theme.R;
import jalnonor.iphone.samsung.launcher.theme.util.IconsProvider;

public class IconFragmentPlay extends Fragment implements AdapterView.OnItemClickListener {
    public Uri CONTENT_URI;

    /**
     * Each item is a drawable resource id, and the item id is just the position.
     */
    private class IconAdapter extends BaseAdapter {
        private Context mContext;
        private ArrayList<Integer> mThumbs = null;

        /**
         * Loading reads resources through the enclosing fragment, so the adapter must be built
         * while the fragment is attached.
         */
        public IconAdapter(Context context, int iconSize) {
            this.mContext = context;
            loadIcon();
        }

        public int getCount() {
            return this.mThumbs.size();
        }

        public Object getItem(int i) {
            return this.mThumbs.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup viewGroup) {
            ImageView imageView;
            if (view == null) {
                imageView = new ImageView(this.mContext);
                // Only new views get the fixed 82 by 82 pixel size; recycled ones just get a new
                // image.
                imageView.setLayoutParams(new AbsListView.LayoutParams(82, 82));
            } else {
                imageView = (ImageView) view;
            }
            imageView.setImageResource(this.mThumbs.get(i));
            return imageView;
        }

        private void loadIcon() {
            this.mThumbs = new ArrayList<>();
            addIcon(IconFragmentPlay.this.getResources(), IconFragmentPlay.this.getActivity().getApplication().getPackageName(), R.array.playicons);
        }

        private void addIcon(Resources resources, String packageName, int arrayId) {
            // Names with no drawable (identifier 0) are skipped, so for [a, missing, b] the list
            // holds two ids and position 1 is b; an empty array gives an empty grid.
            for (String iconName : resources.getStringArray(arrayId)) {
                if (resources.getIdentifier(iconName, "drawable", packageName) != 0) {
                    int identifier = resources.getIdentifier(iconName, "drawable", packageName);
                    if (identifier != 0) {
                        this.mThumbs.add(Integer.valueOf(identifier));
                    }
                }
            }
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.all_icons_main, container, false);
        int iconSize = getResources().getDimensionPixelSize(R.dimen.allapps_icon_preview);
        ((GridView) rootView.findViewById(R.id.icon_grid)).setAdapter(new IconAdapter(getActivity(), iconSize));
        ((GridView) rootView.findViewById(R.id.icon_grid)).setOnItemClickListener(this);
        this.CONTENT_URI = Uri.parse("content://" + IconsProvider.class.getCanonicalName());
        return rootView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The item is the Integer id, so its decimal text becomes the last path segment: id 123
        // gives the base URI plus /123.
        Intent intent = new Intent(null, Uri.withAppendedPath(this.CONTENT_URI, adapterView.getItemAtPosition(i).toString()));
        // Set before finish so the result is in place when the activity closes.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void finish() {
        getActivity().finish();
    }

    private void setResult(int resultCode, Intent intent) {
        getActivity().setResult(resultCode, intent);
    }
}
