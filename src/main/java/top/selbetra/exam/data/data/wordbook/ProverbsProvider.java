package top.selbetra.exam.data.data.wordbook;

import android.net.Uri;

/**
 * Address of the proverbs table, answered by WordbookProvider.
 */
public final class ProverbsProvider {

    /**
     * Query accepts this only because the table is listed in WordbookProvider.TABLES.
     */
    public static final Uri CONTENT_URI_PROVERBS = WordbookProvider.tableUri(WordbookContract.TABLE_NAME_PROVERBS);

    private ProverbsProvider() {
    }
}
