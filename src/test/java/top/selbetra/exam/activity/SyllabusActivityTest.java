/*
 * Tests SyllabusActivity against a local HTTP server serving WordPress-style pages, pointing
 * ApiClient.BASE_URL at the port that server got. The cases cover a page that loads and renders as
 * text, and an error answer and a refused connection that both close the loading dialog and show a
 * toast. They also cover a server that never answers while the screen is destroyed, and an offline
 * device that fetches nothing. stopSite shuts down whatever server or socket a test left open.
 */
package top.selbetra.exam.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Paths;

import top.selbetra.exam.R;
import top.selbetra.exam.model.ApiClient;
import wordpress.WordpressStub;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyllabusActivityTest {

    /**
     * At most one of these is set per test; stopSite closes whichever is set, so a failed
     * assertion doesn't leave a port bound.
     */
    private HttpServer site;
    private ServerSocket silent;

    @After
    public void stopSite() throws Exception {
        if (site != null) {
            site.stop(0);
        }
        if (silent != null) {
            silent.close();
        }
    }

    private static TextView open(int subject) {
        Intent intent = MainActivityTest.choose(subject, 1);
        return (TextView) Robolectric.buildActivity(SyllabusActivity.class, intent).setup().get()
                .findViewById(R.id.content);
    }

    @Test
    public void showsTheSubjectsPageFromTheSite() throws Exception {
        site = WordpressStub.start(0, Paths.get("stubs/wordpress/pages"));
        // Port 0 lets the OS choose a free port, so the real one is read back after start.
        // BASE_URL is static and must be set before the screen is opened.
        ApiClient.BASE_URL = "http://localhost:" + site.getAddress().getPort() + "/";
        TextView content = open(4);
        // Polls up to 100 times at 50 ms, idling the main looper so the network callback can set
        // the text.
        for (int i = 0; i < 100 && content.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        String text = content.getText().toString();
        assertTrue(text, text.startsWith("Pakistan Affairs"));
        // No raw tags means the page's HTML was rendered rather than shown as source.
        assertTrue(text, !text.contains("<h2>"));
    }

    /** Opens a subject's syllabus and waits for the loading dialog to close on a failed answer. */
    private static void assertLoadErrorShown(int subject) throws Exception {
        // Clears earlier toasts so the assertion sees only this load's message.
        ShadowToast.reset();
        // The text is empty right after opening because it is only set when an answer arrives.
        assertEquals("", open(subject).getText().toString());
        Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
        assertEquals("The syllabus could not be loaded. Try again later.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anErrorAnswerOrNoAnswerClosesTheDialogAndSaysSo() throws Exception {
        site = WordpressStub.start(0, Paths.get("stubs/wordpress/no-such-pages"));
        ApiClient.BASE_URL = "http://localhost:" + site.getAddress().getPort() + "/";
        assertLoadErrorShown(0);
        // Stopping the server turns the second load into a refused connection instead of an error
        // status.
        site.stop(0);
        site = null;
        assertLoadErrorShown(5);
    }

    @Test
    public void leavingBeforeTheAnswerClosesTheDialog() throws Exception {
        // The socket is bound with a backlog of 1 and nothing ever accepts from it, so a request
        // can connect but gets no answer and the dialog stays up.
        silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        ApiClient.BASE_URL = "http://localhost:" + silent.getLocalPort() + "/";
        Intent intent = MainActivityTest.choose(2, 1);
        ActivityController<SyllabusActivity> screen = Robolectric.buildActivity(SyllabusActivity.class, intent).setup();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // Destroying the screen must close its dialog even though the call never finished.
        screen.destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void offlineShowsTheAlertAndFetchesNothing() {
        WebviewActivityTest.goOffline();
        assertEquals("", open(5).getText().toString());
        WebviewActivityTest.assertOfflineAlert();
    }
}
