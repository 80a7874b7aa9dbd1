/*
 * Loads one saved favorite by row id and launches the detail screen matching its type. The id
 * comes from a restored bundle or the launching intent; getData reads the title, serialized object
 * and category through FavDbAdapter, then openActivity chooses the RSS, web view or WordPress
 * screen by category. The database adapter is opened in onCreate and closed in onDestroy.
 */
package top.selbetra.exam.providers.fav;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import java.io.Serializable;

import top.selbetra.exam.activity.WebviewActivity;
import top.selbetra.exam.providers.rss.ui.RssDetailActivity;
import top.selbetra.exam.providers.wordpress.ui.WordpressDetailActivity;

public class FavRed extends Activity {
    private FavDbAdapter mDbHelper;
    private Long mRowId;
    int provider;
    String title;
    Serializable object;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDbHelper = new FavDbAdapter(this);
        mDbHelper.open();
        // A restored bundle takes precedence; the intent extras are read only when it holds no id.
        mRowId = (savedInstanceState == null) ? null : (Long) savedInstanceState.getSerializable("_id");
        if (mRowId == null) {
            Bundle extras = getIntent().getExtras();
            // getLong returns 0 when "_id" is absent, so only missing extras give null here.
            mRowId = extras != null ? extras.getLong("_id") : null;
        }
        getData();
        openActivity();
    }

    private void getData() {
        // Load title, stored object and provider type of the favorite
        if (mRowId != null) {
            Cursor favorite = mDbHelper.getFavorite(mRowId);
            // startManagingCursor ties this cursor's lifecycle to the activity instead of closing
            // it here.
            startManagingCursor(favorite);
            title = favorite.getString(favorite.getColumnIndexOrThrow("title"));
            // The blob holds a serialized Java object, restored as the item or URL handed to the
            // detail screen.
            object = FavDbAdapter.readSerializedObject(favorite.getBlob(favorite.getColumnIndexOrThrow("obj")));
            provider = favorite.getInt(favorite.getColumnIndexOrThrow("cat"));
        }
    }

    private void openActivity() {
        // Codes: 1 WordPress, 2 RSS, 3 web view; any other value, including 0 when no row loaded,
        // starts nothing.
        if (2 == provider) { //RSS

            Intent intent = new Intent(this, RssDetailActivity.class);
            intent.putExtra("postitem", object);
            startActivity(intent);

        } else if (3 == provider) { //WEBVIEW
            final Intent intent = new Intent(this, WebviewActivity.class);
            // The web view gets the object under its URL key, while the other two use "postitem".
            intent.putExtra(WebviewActivity.URL, object);
            startActivity(intent);
        } else if (1 == provider) { //WordPress
            final Intent intent = new Intent(this, WordpressDetailActivity.class);

            intent.putExtra("postitem", object);
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database connection opened in onCreate.
        mDbHelper.close();
    }

}
