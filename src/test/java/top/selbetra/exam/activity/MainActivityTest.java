/*
 * Tests the launcher's list and the dialogs behind it. It also supplies choose, the helper the
 * other activity tests use to get a correctly built intent for their screen. choose replays a
 * user's taps in Robolectric and returns the recorded start intent instead of starting anything.
 */
package top.selbetra.exam.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts the app, taps the subject in its list, then the given entries of the dialogs that
     * follow, and returns the intent of the screen that this starts.
     */
    static Intent choose(int subject, int... entries) {
        // Each call makes a fresh activity, so the recorded intent is only the one these taps
        // produced.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The view argument can be null because the click listener reads only the position.
        list.performItemClick(null, subject, subject);
        for (int entry : entries) {
            // Each tap shows a new dialog, so the latest one is the screen choice for the first
            // entry and the year list for the second.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.getListView().performItemClick(null, entry, entry);
        }
        // Null when the taps start nothing, as with no entries or with only Past Papers chosen.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheSixSubjects() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(6, list.getCount());
        assertEquals("English Essay", list.getItemAtPosition(0));
        assertEquals("Islamiat", list.getItemAtPosition(5));
    }

    @Test
    public void eachScreenStartsWithTheExtrasItReads() {
        Intent books = choose(3, 0);
        assertEquals(BooksActivity.class.getName(), books.getComponent().getClassName());
        assertEquals("Current Affairs", books.getStringExtra("subname"));

        Intent syllabus = choose(4, 1);
        assertEquals(SyllabusActivity.class.getName(), syllabus.getComponent().getClassName());
        assertEquals("Pakistan Affairs", syllabus.getStringExtra("Albumnamee"));

        // Islamiat, then Past Papers, then year entry 12, which is 2005 + 12 = 2017.
        Intent paper = choose(5, 2, 12);
        assertEquals(WebViewPastPapersActivity.class.getName(), paper.getComponent().getClassName());
        assertEquals("Islamiat", paper.getStringExtra("subname"));
        assertEquals("2017", paper.getStringExtra("year"));

        Intent idioms = choose(1, 3);
        assertEquals(IdiomsActivity.class.getName(), idioms.getComponent().getClassName());
        assertEquals("English Preci & Composition", idioms.getStringExtra("subname"));
    }

    @Test
    public void onlyPreciOffersIdioms() {
        // With no entries this only leaves the screen dialog open for counting.
        choose(0);
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        choose(1);
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }
}
