package top.selbetra.exam.providers.fav;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * The saved favorites: a row each with its title, the serialized object that it opens ("obj") and
 * the provider type ("cat") that FavRed picks the screen by.
 */
public class FavDbAdapter {

    static final String DATABASE_NAME = "favorites.db";
    static final String DATABASE_TABLE = "favorites";
    /**
     * onUpgrade does nothing, so raising this version leaves the existing table as it was.
     */
    private static final int DATABASE_VERSION = 1;

    private final Context mCtx;
    private SQLiteDatabase mDb;

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // obj holds Java-serialized bytes for readSerializedObject; cat is the type FavRed
            // picks the screen by.
            db.execSQL("CREATE TABLE " + DATABASE_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " title TEXT NOT NULL, obj BLOB NOT NULL, cat INTEGER NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public FavDbAdapter(Context ctx) {
        this.mCtx = ctx;
    }

    public void open() {
        // Call this before getFavorite or close; mDb is null until then.
        mDb = new DatabaseHelper(mCtx).getWritableDatabase();
    }

    public void close() {
        mDb.close();
    }

    /**
     * A cursor on the favorite with this row id, already moved to that row.
     */
    public Cursor getFavorite(long rowId) {
        // _id is the primary key, so at most one row matches.
        Cursor cursor = mDb.query(DATABASE_TABLE, new String[]{"_id", "title", "obj", "cat"},
                "_id = ?", new String[]{String.valueOf(rowId)}, null, null, null);
        // With no matching row, moveToFirst returns false and the cursor is empty, so check it
        // before reading.
        cursor.moveToFirst();
        return cursor;
    }

    /**
     * Turns a stored blob back into its object; null when it can't be read.
     */
    public static Serializable readSerializedObject(byte[] data) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            // A class missing from the classpath ends in ClassNotFoundException, which gives null
            // here.
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }
}
