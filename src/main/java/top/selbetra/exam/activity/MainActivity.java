/*
 * Builds the subject list in code and turns taps into a chain of dialogs. A subject tap opens the
 * screen choice, and the chosen entry either starts its activity at once or, for Past Papers,
 * opens a second dialog of years. Each activity gets the subject under the key it reads: "subname"
 * for most screens and "Albumnamee" for the syllabus. The past papers screen also gets the year as
 * a string.
 */
package top.selbetra.exam.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Launcher: lists the subjects. Choosing one offers its screens, and each screen is started with
 * the extras it reads; Past Papers asks for the year first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Order matters: list positions index straight into this array, and the tests pick subjects by
     * position, so 0 is English Essay and 5 is Islamiat.
     */
    static final String[] SUBJECTS = {"English Essay", "English Preci & Composition",
            "General Science & Ability", "Current Affairs", "Pakistan Affairs", "Islamiat"};
    /**
     * Only this subject has idioms, so only it offers the fourth screen.
     */
    private static final String IDIOMS_SUBJECT = "English Preci & Composition";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is the only view, so no layout file is used; the tests find it as the first
        // child of android.R.id.content.
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, SUBJECTS));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chooseScreen(SUBJECTS[position]);
            }
        });
        setContentView(list);
    }

    private void chooseScreen(final String subject) {
        // The order of these entries fixes what which means below: 0 is Books, 1 Syllabus, 2 Past
        // Papers and 3 Idioms.
        String[] screens = subject.equals(IDIOMS_SUBJECT)
                ? new String[]{"Books", "Syllabus", "Past Papers", "Idioms"}
                : new String[]{"Books", "Syllabus", "Past Papers"};
        new AlertDialog.Builder(this).setTitle(subject).setItems(screens, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    startActivity(new Intent(MainActivity.this, BooksActivity.class).putExtra("subname", subject));
                } else if (which == 1) {
                    startActivity(new Intent(MainActivity.this, SyllabusActivity.class).putExtra("Albumnamee", subject));
                } else if (which == 2) {
                    chooseYear(subject);
                } else {
                    startActivity(new Intent(MainActivity.this, IdiomsActivity.class).putExtra("subname", subject));
                }
            }
        }).show();
    }

    private void chooseYear(final String subject) {
        // Thirteen entries, 2005 through 2017: entry i holds 2005 + i, so entry 12 gives 2017. The
        // array is final so the listener can read years[which].
        final String[] years = new String[13];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(2005 + i);
        }
        new AlertDialog.Builder(this).setTitle(subject).setItems(years, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(MainActivity.this, WebViewPastPapersActivity.class)
                        .putExtra("subname", subject).putExtra("year", years[which]));
            }
        }).show();
    }
}
