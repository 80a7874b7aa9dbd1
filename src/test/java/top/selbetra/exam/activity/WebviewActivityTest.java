/*
 * Robolectric tests that build each WebView screen with a chosen intent and read back, through the
 * WebView's shadow, the address it last loaded. goOffline and assertOfflineAlert are
 * package-visible static helpers. goOffline removes the active network before a screen is built.
 * assertOfflineAlert then checks the title and message of the alert that screen raised.
 */
package top.selbetra.exam.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import top.selbetra.exam.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two WebView screens: a past paper by subject and year (a book is loaded in the books and
 * favorites tests), and the alert that both show offline.
 */
@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the ConnectivityManager reports no connection, and the
        // offline test expects the screens to treat that as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    static void assertOfflineAlert() {
        // Only the most recently shown alert is checked, so this must run right after the screen
        // that should have raised it.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", shadowOf(alert).getTitle());
        assertEquals("Connect to the internet and try again.", shadowOf(alert).getMessage());
    }

    private static String loadedUrl(Class<? extends Activity> screen, Intent intent) {
        // setup() drives the activity through create, start and resume, so any loadUrl call made
        // during start-up has already happened when this returns.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The shadow returns null when loadUrl was never called, and the offline test relies on
        // that.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void loadsThePaperOfTheSubjectAndYear() {
        Intent intent = MainActivityTest.choose(2, 2, 7);
        assertEquals("https://drive.google.com/file/d/0BxKZboiMDJF0RkxKcnhzRFFEMkk/view",
                loadedUrl(WebViewPastPapersActivity.class, intent));
    }

    @Test
    public void aPaperWithNoAddressLeavesNoLoadingDialog() {
        // The three numbers are passed through MainActivityTest.choose to build the intent for a
        // paper whose address is empty.
        Robolectric.buildActivity(WebViewPastPapersActivity.class, MainActivityTest.choose(5, 2, 4)).setup();
        // The latest dialog is the one the screen opened while loading, and it must already be
        // closed even though nothing was loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineBothShowTheAlertAndLoadNothing() {
        goOffline();
        // The URL extra carries a book title rather than an address, and offline neither screen
        // may load anything.
        assertNull(loadedUrl(WebviewActivity.class, new Intent().putExtra(WebviewActivity.URL, "Real Writing")));
        assertOfflineAlert();
        assertNull(loadedUrl(WebViewPastPapersActivity.class,
                new Intent().putExtra("subname", "Islamiat").putExtra("year", "2010")));
        assertOfflineAlert();
    }
}
