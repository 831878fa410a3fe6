/*
 * Adapts a list of AdapterItem records to the home grid: each row inflates main_item and fills its
 * title and desc views, while code is reported as the row id. The adapter keeps the list it is
 * given, not a copy, and never calls notifyDataSetChanged itself.
 */
package jalnonor.iphone.samsung.launcher.theme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import jalnonor.iphone.samsung.launcher.theme.R;

/**
 * Home grid: each item's title and description.
 */
public class MainAdapter extends BaseAdapter {

    public static class AdapterItem {
        public final String title;
        public final String desc;
        /**
         * Reported by getItemId in place of the row's position.
         */
        public final int code;

        public AdapterItem(String title, String desc, int code) {
            this.title = title;
            this.desc = desc;
            this.code = code;
        }
    }

    private Context mContext;
    private List<AdapterItem> items;

    public MainAdapter(Context context, List<AdapterItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    public long getItemId(int i) {
        return this.items.get(i).code;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating against the parent with attach set to false gives the row the grid's
            // layout params without adding it; a non-null view is a recycled row and is simply
            // refilled.
            view = LayoutInflater.from(this.mContext).inflate(R.layout.main_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.title)).setText(this.items.get(i).title);
        ((TextView) view.findViewById(R.id.desc)).setText(this.items.get(i).desc);
        return view;
    }
}
