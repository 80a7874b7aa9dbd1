/*
 * Read-only content provider over the database opened by WordbookHelper. query takes the table
 * from the URI's last path segment, checks it against the four names in TABLES, and passes the
 * other arguments through to SQLiteDatabase.query. insert, delete and update always throw.
 * tableUri builds each table's address under AUTHORITY, and the per-table address classes use it.
 */
package top.selbetra.exam.data.data.wordbook;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * Answers queries on the bundled wordbook database. The last path segment of the URI names the
 * table; CONTENT_URI is the WORD table.
 */
public class WordbookProvider extends ContentProvider {

    public static final String AUTHORITY = "top.selbetra.exam.wordbook";
    public static final Uri CONTENT_URI = tableUri(WordbookContract.TABLE_NAME);

    /**
     * The allow-list for query: the path segment is used as a table name in SQL, so only these
     * four names are let through.
     */
    private static final List<String> TABLES = Arrays.asList(WordbookContract.TABLE_NAME,
            WordbookContract.TABLE_NAME_Idioms, WordbookContract.TABLE_NAME_PROVERBS,
            WordbookContract.TABLE_NAME_ENGLISHWORDS);

    private WordbookHelper helper;

    static Uri tableUri(String table) {
        return Uri.parse("content://" + AUTHORITY + "/" + table);
    }

    @Override
    public boolean onCreate() {
        // Only the helper is made here; the database itself opens on the first query, through
        // getReadableDatabase.
        helper = new WordbookHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        String table = uri.getLastPathSegment();
        if (!TABLES.contains(table)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // No grouping or having clause is used. The caller's selection, arguments and sort order
        // go straight to SQLite, and the caller owns the cursor and must close it.
        return helper.getReadableDatabase().query(table, projection, selection, selectionArgs,
                null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The wordbook is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The wordbook is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The wordbook is read-only");
    }
}
