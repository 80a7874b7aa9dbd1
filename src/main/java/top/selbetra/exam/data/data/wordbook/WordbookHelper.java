/*
 * Opens the wordbook database copied from the asset file named in the contract, at schema version
 * 3.
 */
package top.selbetra.exam.data.data.wordbook;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WordbookHelper extends SQLiteAssetHelper {

    private static final int DB_VERSION = 3;

    public WordbookHelper(Context context) {
        super(context, WordbookContract.DB_NAME, null, DB_VERSION);
        // Forced upgrade makes SQLiteAssetHelper replace an older copy with the asset database.
        setForcedUpgrade(DB_VERSION);
    }
}
