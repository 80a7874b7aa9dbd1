/*
 * Checks that AlphaInAnimationAdapter passes rows through from the ArrayAdapter it wraps, and that
 * a row it hands out starts invisible and fades to full opacity.
 */
package top.selbetra.exam.appearance;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlphaInAnimationAdapterTest {

    @Test
    public void handsOutTheWrappedRowsAndFadesANewRowIn() {
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        ArrayAdapter<String> rows = new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, new String[]{"Age", "Animals"});
        AlphaInAnimationAdapter adapter = new AlphaInAnimationAdapter(rows);
        // The adapter is given the list whose rows it animates before the list is given the
        // adapter.
        adapter.setAbsListView(list);
        list.setAdapter(adapter);

        assertEquals(2, adapter.getCount());
        View row = adapter.getView(1, null, list);
        assertEquals("Animals", ((TextView) row).getText().toString());
        // A newly shown row starts fully transparent.
        assertEquals(0f, row.getAlpha(), 0f);
        // Advancing the paused main looper's clock by two seconds runs the queued animation
        // frames, so the fade has finished.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, row.getAlpha(), 0f);
    }
}
