package jalnonor.iphone.samsung.launcher.theme.activity;

import androidx.appcompat.app.AppCompatActivity;

public class ApplyLauncherMain extends AppCompatActivity {
}
