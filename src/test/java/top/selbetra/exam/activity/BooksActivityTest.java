/*
 * Drives BooksActivity the way a user reaches it, using the intent that MainActivityTest.choose
 * produces for a subject's Books entry. One test checks a subject's titles in order and waits for
 * a cover to load. It then follows a tap through to WebviewActivity and the address its WebView
 * loads. The other test checks that a subject with no books gets an empty list.
 */
package top.selbetra.exam.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import top.selbetra.exam.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * h2000dp makes the screen tall enough for every card to be laid out, since
 * findViewHolderForAdapterPosition returns null for positions not on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BooksActivityTest {

    private BooksActivity open(int subject) {
        // Entry 0 of the screen dialog is Books.
        return Robolectric.buildActivity(BooksActivity.class, MainActivityTest.choose(subject, 0)).setup().get();
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void showsTheSubjectsBooksInOrderAndOpensTheTappedOne() throws InterruptedException {
        BooksActivity activity = open(0);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view_books);
        assertEquals("English Essay", activity.getSupportActionBar().getTitle());
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("How To Write Great Essays", title(list, 0));
        assertEquals("Exploring Writing", title(list, 1));
        assertEquals("Real Writing", title(list, 2));
        assertEquals("Essential Guid to Writing", title(list, 3));

        ImageView cover = (ImageView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.thumbnail);
        // The cover arrives asynchronously, so this polls up to 100 times at 50 ms, about 5 s.
        // Each round idles the main looper to run the callback that sets the image.
        for (int i = 0; i < 100 && cover.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(cover.getDrawable());

        // Position 2 is "Real Writing". In Robolectric the click starts nothing; it only records
        // the intent for getNextStartedActivity.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Real Writing", started.getStringExtra("bookName"));
        WebviewActivity book = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        assertEquals("https://drive.google.com/open?id=FILE_ID_03",
                shadowOf((WebView) book.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void currentAffairsHasNoBooks() {
        BooksActivity activity = open(3);
        assertEquals("Current Affairs", activity.getSupportActionBar().getTitle());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view_books)).getAdapter().getItemCount());
    }
}
