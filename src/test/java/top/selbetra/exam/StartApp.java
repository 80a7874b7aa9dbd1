package top.selbetra.exam;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, not part of the test run: starts the app's launcher activity, found from
 * the manifest as Android finds it, and prints the subjects its screen lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The launcher is found from the manifest, not named, so this follows whichever activity
        // launches the app.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("top.selbetra.exam");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup runs create, start and resume, so the list exists before it is read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // This assumes the launcher's only content view is a ListView, as in MainActivity.
        ListView list = (ListView) content.getChildAt(0);
        System.out.println(launcher.getSimpleName() + " shows:");
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }
}
