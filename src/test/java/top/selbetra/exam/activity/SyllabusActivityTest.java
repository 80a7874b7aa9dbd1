package top.selbetra.exam.activity;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import top.selbetra.exam.R;
import top.selbetra.exam.model.ApiClient;
import wordpress.WordpressStub;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyllabusActivityTest {

    private HttpServer site;

    @After
    public void stopSite() {
        if (site != null) {
            site.stop(0);
        }
    }

    private TextView open(int subject) {
        Intent intent = MainActivityTest.choose(subject, 1);
        return (TextView) Robolectric.buildActivity(SyllabusActivity.class, intent).setup().get()
                .findViewById(R.id.content);
    }

    @Test
    public void showsTheSubjectsPageFromTheSite() throws Exception {
        site = WordpressStub.start(0, Paths.get("stubs/wordpress/pages"));
        ApiClient.BASE_URL = "http://localhost:" + site.getAddress().getPort() + "/";
        TextView content = open(4);
        for (int i = 0; i < 100 && content.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        String text = content.getText().toString();
        assertTrue(text, text.startsWith("Pakistan Affairs"));
        assertTrue(text, !text.contains("<h2>"));
    }

    @Test
    public void offlineShowsTheAlertAndFetchesNothing() {
        WebviewActivityTest.goOffline();
        assertEquals("", open(5).getText().toString());
        WebviewActivityTest.assertOfflineAlert();
    }
}
