package top.selbetra.exam.data.data.wordbook;

import android.net.Uri;

/**
 * Address of the English words table, answered by WordbookProvider.
 */
public final class VocabularyProvider {

    /**
     * Query accepts this only because the table is listed in WordbookProvider.TABLES.
     */
    public static final Uri CONTENT_URI_ENGLISHWORD = WordbookProvider.tableUri(WordbookContract.TABLE_NAME_ENGLISHWORDS);

    private VocabularyProvider() {
    }
}
