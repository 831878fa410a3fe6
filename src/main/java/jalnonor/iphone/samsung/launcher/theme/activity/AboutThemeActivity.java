/*
 * Shows the about_theme layout inside the frame that GlassActionBarHelper builds, and that frame
 * becomes the activity's whole content view.
 */
package jalnonor.iphone.samsung.launcher.theme.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jalnonor.iphone.samsung.launcher.theme.R;
import jalnonor.iphone.samsung.launcher.theme.util.GlassActionBarHelper;

/**
 * The theme's name and description, inside GlassActionBarHelper's frame.
 */
public class AboutThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new helper is made on each onCreate and not kept, so a recreated activity builds its
        // frame again.
        setContentView(new GlassActionBarHelper().contentLayout(R.layout.about_theme).createView(this));
    }
}
