/*
 * Builds a grid from the drawable names in R.array.wallpapers, resolving each name to a resource
 * id in this package and keeping only the ids that exist. Each cell is an 82 by 82 ImageView
 * showing its id. A tap reads that id back from the adapter and hands WallpaperManager.setResource
 * to a DoBackground worker. The worker returns true or false, and onFinish turns that into the
 * applied or the failed toast.
 */
package jalnonor.iphone.samsung.launcher.theme.activity;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import jalnonor.iphone.samsung.launcher.theme.R;
import jalnonor.iphone.samsung.launcher.theme.fragment.DoBackground;
import jalnonor.iphone.samsung.launcher.theme.fragment.Mydelegate;

/**
 * A grid of the drawables named in R.array.wallpapers. A tap sets that one as the device
 * wallpaper in the background, behind the wait dialog.
 */
public class Wallpaper extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the all_icons_main layout only for its icon_grid GridView.
        setContentView(R.layout.all_icons_main);
        // A name with no matching drawable is skipped, as on the icon pages.
        ArrayList<Integer> wallpapers = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.wallpapers)) {
            // getIdentifier returns 0 when no drawable has that name, which is why 0 is the value
            // that skips an entry.
            int identifier = getResources().getIdentifier(name, "drawable", getPackageName());
            if (identifier != 0) {
                wallpapers.add(identifier);
            }
        }
        GridView gridView = findViewById(R.id.icon_grid);
        gridView.setAdapter(new ArrayAdapter<Integer>(this, 0, wallpapers) {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                // The adapter only ever returns ImageViews, so a recycled view can be cast and
                // reused.
                ImageView imageView = view == null ? new ImageView(getContext()) : (ImageView) view;
                // The 82 is in raw pixels, not dp, and is set on every bind, whether the view is
                // new or recycled.
                imageView.setLayoutParams(new AbsListView.LayoutParams(82, 82));
                imageView.setImageResource(getItem(i));
                return imageView;
            }
        });
        gridView.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The item is the drawable id itself, copied into a final local so the background delegate
        // can read it.
        final int wallpaper = (Integer) adapterView.getItemAtPosition(i);
        new DoBackground(new Mydelegate() {
            public Object inBackground() {
                try {
                    // setResource throws IOException when the wallpaper cannot be set; that case
                    // becomes a false result instead of an exception on the worker.
                    WallpaperManager.getInstance(Wallpaper.this).setResource(wallpaper);
                    return true;
                } catch (IOException e) {
                    return false;
                }
            }

            public void onFinish(Object result) {
                // Boolean.TRUE.equals also treats a null result as a failure.
                Toast.makeText(Wallpaper.this, Boolean.TRUE.equals(result) ? R.string.wallpaper_applied : R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
            }
        }, this, true).execute();
    }
}
