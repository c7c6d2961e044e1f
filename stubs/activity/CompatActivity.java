// Stand-in for AppCompat's AppCompatActivity: the framework Activity, whose theme gives the action bar.
package activity;

import android.app.Activity;

public class CompatActivity extends Activity {
}
