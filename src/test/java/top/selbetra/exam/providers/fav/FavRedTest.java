/*
 * Tests FavRed, which reads one saved favorite by row id and opens the screen that matches its
 * category. openSaved writes a row the way the app stores favorites: title, Java-serialized object
 * bytes and a category. It then starts FavRed with that row's id and returns the intent FavRed
 * launched. show checks the intent's target class, then builds that screen so its rendered content
 * can be compared. Categories 1, 2 and 3 lead to the WordPress detail, the RSS detail and the web
 * view, and category 4 opens nothing.
 */
package top.selbetra.exam.providers.fav;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import top.selbetra.exam.R;
import top.selbetra.exam.activity.WebviewActivity;
import top.selbetra.exam.model.HTMLRemoverBean;
import top.selbetra.exam.model.Syllabus;
import top.selbetra.exam.providers.rss.ui.RssDetailActivity;
import top.selbetra.exam.providers.wordpress.ui.WordpressDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavRedTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Saves a favorite as the app stores one and returns the screen that FavRed opens for it. */
    private Intent openSaved(Serializable object, int cat) throws IOException {
        // The adapter is opened first so the favorites table exists before the raw insert below.
        new FavDbAdapter(context).open();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The object is stored as Java serialization bytes, which FavRed must read back with an
        // ObjectInputStream.
        new ObjectOutputStream(bytes).writeObject(object);
        ContentValues row = new ContentValues();
        row.put("title", "saved");
        row.put("obj", bytes.toByteArray());
        row.put("cat", cat);
        SQLiteDatabase db = context.openOrCreateDatabase(FavDbAdapter.DATABASE_NAME, 0, null);
        long id = db.insert(FavDbAdapter.DATABASE_TABLE, null, row);
        db.close();
        // FavRed gets the inserted row's long id as "_id". getNextStartedActivity gives null when
        // FavRed starts nothing.
        Activity favRed = Robolectric.buildActivity(FavRed.class, new Intent().putExtra("_id", id)).setup().get();
        return shadowOf(favRed).getNextStartedActivity();
    }

    private static <T extends Activity> T show(Class<T> screen, Intent intent) {
        // Fails early if FavRed aimed at a different screen, before that screen is built from the
        // intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String content(Activity screen) {
        return ((TextView) screen.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void aWordpressFavoriteOpensTheWordpressDetail() throws IOException {
        // The JSON mirrors a WordPress page reply, where content.rendered carries HTML. The detail
        // screen shows it with the tags removed, and trim drops surrounding whitespace.
        Syllabus page = new Gson().fromJson("{\"content\":{\"rendered\":\"<p>Essay outline</p>\"}}", Syllabus.class);
        Intent intent = openSaved(page, 1);
        assertEquals("Essay outline", content(show(WordpressDetailActivity.class, intent)).trim());
    }

    @Test
    public void anRssFavoriteOpensTheRssDetail() throws IOException {
        HTMLRemoverBean entry = new HTMLRemoverBean();
        entry.title = "Budget passed";
        entry.pubdate = "Mon, 04 Jun 2018";
        entry.description = "The assembly passed the budget.";
        String shown = content(show(RssDetailActivity.class, openSaved(entry, 2)));
        // The RSS detail joins title and date with a newline, then adds a blank line before the
        // description.
        assertEquals("Budget passed\nMon, 04 Jun 2018\n\nThe assembly passed the budget.", shown);
    }

    @Test
    public void aWebFavoriteOpensTheBookInTheWebview() throws IOException {
        // A web favorite is saved as a plain String title, and the web screen maps that title to
        // the address checked below.
        WebviewActivity screen = show(WebviewActivity.class, openSaved("Everyday Science", 3));
        assertEquals("https://drive.google.com/open?id=FILE_ID_13",
                shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void anyOtherTypeOpensNothing() throws IOException {
        // No screen is tied to category 4, so the returned intent is null.
        assertNull(openSaved("Everyday Science", 4));
    }
}
