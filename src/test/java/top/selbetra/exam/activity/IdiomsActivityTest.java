/*
 * Checks the idioms path end to end. Opening the Idioms entry for the precis subject lists its
 * categories. A tap on one starts IdiomsDetailActivity with the subject and category, and that
 * screen lists the category's idioms with their meanings and examples. A second test starts
 * IdiomsActivity directly for a subject that has no categories, since the launcher's dialog never
 * offers Idioms for it.
 */
package top.selbetra.exam.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import top.selbetra.exam.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen keeps every card laid out, so view holders exist for the positions read below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class IdiomsActivityTest {

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void preciListsTheCategoriesAndATappedOneShowsItsIdioms() {
        // Subject 1 is English Preci & Composition and entry 3 is Idioms, the only subject with a
        // fourth entry.
        IdiomsActivity activity = Robolectric.buildActivity(IdiomsActivity.class, MainActivityTest.choose(1, 3)).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view_idioms);
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("Age", text(list, 0, R.id.title));
        assertEquals("Animals", text(list, 1, R.id.title));

        // Position 1 is "Animals", so the detail screen gets tp = "Animals".
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdiomsDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("English Preci & Composition", started.getStringExtra("subname"));
        assertEquals("Animals", started.getStringExtra("tp"));

        IdiomsDetailActivity detail = Robolectric.buildActivity(IdiomsDetailActivity.class, started).setup().get();
        RecyclerView idioms = (RecyclerView) detail.findViewById(R.id.recycler_view_idioms_details);
        assertEquals(2, idioms.getAdapter().getItemCount());
        assertEquals("Let the cat out of the bag", text(idioms, 0, R.id.idiom));
        assertEquals("Hold your horses", text(idioms, 1, R.id.idiom));
        assertFalse(text(idioms, 0, R.id.meaning).isEmpty());
        // Case is ignored so that the idiom still matches when it starts the example sentence with
        // a capital.
        assertTrue(text(idioms, 0, R.id.example).toLowerCase().contains("cat out of the bag"));
    }

    @Test
    public void otherSubjectsHaveNoCategories() {
        // Built by hand because MainActivity offers no Idioms entry for Islamiat.
        Intent intent = new Intent().putExtra("subname", "Islamiat");
        IdiomsActivity activity = Robolectric.buildActivity(IdiomsActivity.class, intent).setup().get();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_view_idioms)).getAdapter().getItemCount());
    }
}
