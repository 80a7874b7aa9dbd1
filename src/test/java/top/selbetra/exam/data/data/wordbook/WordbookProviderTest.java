/*
 * Queries the wordbook content provider through the app's ContentResolver, checking each contract
 * URI's table. Each query asks for one column, so column 0 is the one requested. A path naming a
 * table outside the contract must be refused.
 */
package top.selbetra.exam.data.data.wordbook;

import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WordbookProviderTest {

    private static Cursor query(Uri uri, String column) {
        // No selection, arguments or sort order are passed, so every row of the table comes back
        // in the provider's default order.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{column}, null, null, null);
    }

    @Test
    public void eachContractUriAnswersFromItsTable() {
        Cursor words = query(WordbookContract.CONTENT_URI, WordbookContract.COLUMN_NAME);
        Cursor idioms = query(WordbookContract.CONTENT_URI_IDIOMS, WordbookContract.COLUMN_IDIOM);
        Cursor proverbs = query(WordbookContract.CONTENT_URI_PROVERB, WordbookContract.COLUMN_PROVERB);
        Cursor english = query(WordbookContract.CONTENT_URI_ENGLISHWORD, WordbookContract.COLUMN_WORD);
        for (Cursor cursor : new Cursor[]{words, idioms, proverbs, english}) {
            // Each table must have at least one row, and the first row's requested column must be
            // non-empty.
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getString(0).length() > 0);
            cursor.close();
        }
        // The idioms table is expected to hold exactly 60 rows.
        assertEquals(60, idioms.getCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTableOutsideTheContractIsRefused() {
        // sqlite_master is SQLite's own schema table, so the provider must reject a path that is
        // not one of its contract tables by throwing IllegalArgumentException.
        query(Uri.parse("content://" + WordbookProvider.AUTHORITY + "/sqlite_master"), "name");
    }
}
