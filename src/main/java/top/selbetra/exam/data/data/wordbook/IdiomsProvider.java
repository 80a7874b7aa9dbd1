package top.selbetra.exam.data.data.wordbook;

import android.net.Uri;

/**
 * Address of the idioms table, answered by WordbookProvider.
 */
public final class IdiomsProvider {

    /**
     * Query accepts this only because the table is listed in WordbookProvider.TABLES.
     */
    public static final Uri CONTENT_URI_IDIOMS = WordbookProvider.tableUri(WordbookContract.TABLE_NAME_Idioms);

    private IdiomsProvider() {
    }
}
