/*
 * Runs the launcher query on a DoBackground worker, which returns a String that onFinish casts
 * back. onFinish then builds a send intent to R.string.request_email carrying that text, wraps it
 * in a chooser, starts it and finishes. The activity never sets a layout of its own.
 */
package jalnonor.iphone.samsung.launcher.theme.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import jalnonor.iphone.samsung.launcher.theme.R;
import jalnonor.iphone.samsung.launcher.theme.fragment.DoBackground;
import jalnonor.iphone.samsung.launcher.theme.fragment.Mydelegate;

/**
 * Collects the device's launchable apps in the background, one a line with its label and its
 * component, and opens an e-mail draft with them to R.string.request_email.
 */
public class RequestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing true makes DoBackground show its wait dialog while the worker runs, as
        // WallpaperTest checks.
        new DoBackground(new Mydelegate() {
            public Object inBackground() {
                PackageManager packageManager = getPackageManager();
                // ACTION_MAIN with CATEGORY_LAUNCHER matches every activity that a launcher would
                // list as an app.
                Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
                StringBuilder request = new StringBuilder();
                // Each entry becomes one line of label, space, package/class and newline, e.g.
                // "Camera com.example.camera/com.example.camera.Shoot". With no matches the text
                // is empty, but the mail is still offered.
                for (ResolveInfo app : packageManager.queryIntentActivities(launchable, 0)) {
                    request.append(app.loadLabel(packageManager)).append(' ').append(app.activityInfo.packageName)
                            .append('/').append(app.activityInfo.name).append('\n');
                }
                return request.toString();
            }

            public void onFinish(Object result) {
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type asks for apps that handle e-mail.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.request_email)});
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_subject));
                email.putExtra(Intent.EXTRA_TEXT, (String) result);
                startActivity(Intent.createChooser(email, getString(R.string.title_request)));
                // finish runs only after the chooser has been started, so this screen closes as
                // the mail choice opens.
                finish();
            }
        }, this, true).execute();
    }
}
