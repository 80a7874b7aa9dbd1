/*
 * Reads a Syllabus object from the "postitem" extra and shows its rendered HTML in the content
 * view of the syllabus layout.
 */
package top.selbetra.exam.providers.wordpress.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import top.selbetra.exam.R;
import top.selbetra.exam.model.Syllabus;

/**
 * Shows a saved WordPress page (the "postitem" extra) as SyllabusActivity shows a fetched one.
 */
public class WordpressDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);

        Syllabus item = (Syllabus) getIntent().getSerializableExtra("postitem");
        TextView tv = (TextView) findViewById(R.id.content);
        tv.setMovementMethod(new ScrollingMovementMethod());
        // Html.fromHtml turns the page's HTML into styled text, so tags such as <h2> show as
        // formatting, not as markup.
        tv.setText(Html.fromHtml(item.getContent().getRendered()));
    }
}
