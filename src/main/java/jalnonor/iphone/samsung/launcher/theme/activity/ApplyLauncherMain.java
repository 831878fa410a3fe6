/*
 * Shows the names from R.array.launcher_names in a plain ListView. A tap builds an intent whose
 * action and extra key come from the same position in launcher_actions and launcher_extras, with
 * this app's package name as the extra's value. When no installed activity handles that action,
 * the user gets a toast instead of a crash.
 */
package jalnonor.iphone.samsung.launcher.theme.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import jalnonor.iphone.samsung.launcher.theme.R;

/**
 * Lists the supported launchers. A tap sends that launcher's apply intent with this pack's
 * package name; R.array.launcher_actions and launcher_extras follow the order of launcher_names.
 */
public class ApplyLauncherMain extends AppCompatActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.launcher_names)));
        listView.setOnItemClickListener(this);
        setContentView(listView);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // Position i indexes all three arrays, so each must have at least as many entries as
        // launcher_names or the tap throws ArrayIndexOutOfBoundsException; the arrays are read
        // again on every tap.
        Intent intent = new Intent(getResources().getStringArray(R.array.launcher_actions)[i]);
        intent.putExtra(getResources().getStringArray(R.array.launcher_extras)[i], getPackageName());
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The name in the toast is the tapped row's own text from the adapter, so it always
            // matches what the user touched.
            Toast.makeText(this, getString(R.string.launcher_not_installed, adapterView.getItemAtPosition(i)), Toast.LENGTH_SHORT).show();
        }
    }
}
