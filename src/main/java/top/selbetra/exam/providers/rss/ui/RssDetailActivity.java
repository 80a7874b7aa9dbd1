/*
 * Displays one entry passed in the intent as plain text in the content view of the syllabus
 * layout: title and date first, then the description after a blank line.
 */
package top.selbetra.exam.providers.rss.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import top.selbetra.exam.R;
import top.selbetra.exam.model.HTMLRemoverBean;

/**
 * Shows a saved feed entry (the "postitem" extra): its title, date and description.
 */
public class RssDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);

        HTMLRemoverBean item = (HTMLRemoverBean) getIntent().getSerializableExtra("postitem");
        TextView tv = (TextView) findViewById(R.id.content);
        // Lets a long entry scroll inside the TextView itself.
        tv.setMovementMethod(new ScrollingMovementMethod());
        tv.setText(item.title + "\n" + item.pubdate + "\n\n" + item.description);
    }
}
