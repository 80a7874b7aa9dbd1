/*
 * Shared constants for the wordbook data: content URIs, the asset database file name, four table
 * names and their column names, so the helper, providers and queries agree on one schema.
 */
package top.selbetra.exam.data.data.wordbook;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Implementing BaseColumns also brings in the standard _ID and _COUNT column names.
 */
public final class WordbookContract implements BaseColumns {

    /**
     * Taken from the providers themselves, so these URIs always match what each provider declares.
     */
    public static final Uri CONTENT_URI = WordbookProvider.CONTENT_URI;
    public static final Uri CONTENT_URI_IDIOMS = IdiomsProvider.CONTENT_URI_IDIOMS;
    public static final Uri CONTENT_URI_PROVERB = ProverbsProvider.CONTENT_URI_PROVERBS;
    public static final Uri CONTENT_URI_ENGLISHWORD = VocabularyProvider.CONTENT_URI_ENGLISHWORD;

    // Database information
    public static final String DB_NAME = "mdbnew.db";
    public static final String TABLE_NAME = "WORD";
    public static final String TABLE_NAME_Idioms = "IDIOMS";
    public static final String TABLE_NAME_PROVERBS = "PROVERBS";
    public static final String TABLE_NAME_ENGLISHWORDS = "ENGLISHWORDS";

    public static final String COLUMN_NAME = "ENGLISH";
    public static final String COLUMN_MEANING = "MEANING";
    /**
     * Lower-case spelling differs from COLUMN_MEANING; SQLite matches column names without regard
     * to case.
     */
    public static final String COLUMN_MEANING_ENGLISHWORD = "meaning";
    public static final String COLUMN_IDIOM = "IDIOM";
    public static final String COLUMN_PROVERB = "PROVERB";
    /**
     * Holds the same string as COLUMN_MEANING.
     */
    public static final String COLUMN_MEANING_PROVERB = "MEANING";
    public static final String COLUMN_TYPE = "SECTION";
    public static final String COLUMN_DES = "TRANSLATION";
    public static final String COLUMN_WORD = "word";
    public static final String COLUMN_WORDTYPE= "wordtype";


    public static final String COLUMN_EXAMPLE = "EXAMPLE";



    /**
     * Private constructor: only the static constants are meant to be used, never an instance.
     */
    private WordbookContract() {
    }
}
