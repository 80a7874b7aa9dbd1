/*
 * Shows a one-column list of idiom categories for the subject named by the "subname" extra of the
 * launching Intent. onCreate sets up the toolbar, loads a banner ad and creates the adapter over
 * an empty list. setNamePhoto then fills the list and backdrop only for the English precis
 * subject. A grid spacing decoration pads each row, and the banner is destroyed with the activity.
 */
package top.selbetra.exam.activity;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import top.selbetra.exam.R;
import top.selbetra.exam.adapter.IdiomsAdapter;
import top.selbetra.exam.model.Album;

public class IdiomsActivity extends AppCompatActivity {

    private List<Album> albumList;
    private RecyclerView recyclerView;
    private IdiomsAdapter adapter;
    AdView mAdView;
    Toolbar toolbar;
    /**
     * The field is static, so the subject name belongs to the class and each new IdiomsActivity
     * overwrites it. It keeps its value after the activity is destroyed.
     */
    public static String subname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idioms);

        //toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Idioms");

        //Ads
        // Gets the banner ad view defined in the layout.
        mAdView = (AdView) findViewById(R.id.adView);

        // Create an ad request.
        AdRequest adRequestBanner = new AdRequest.Builder()
        .build();

        // Start loading the ad for the banner ad in the background.
        mAdView.loadAd(adRequestBanner);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_idioms);

        albumList = new ArrayList<>();
        // The adapter is created before setNamePhoto because prepareAlbumsIdioms calls
        // adapter.notifyDataSetChanged.
        adapter = new IdiomsAdapter(this, albumList);

        // Requires a "subname" string extra on the launching Intent.
        subname = getIntent().getStringExtra("subname").toString();
        setNamePhoto(subname);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

    }

    /**
     * Only "English Preci & Composition", compared ignoring case, loads the backdrop and fills the
     * list. Any other subject leaves the title as "Idioms" and the list empty.
     */
    public void setNamePhoto(String subname){

        if(subname.equalsIgnoreCase("English Preci & Composition")){
            Glide.with(this).load(R.drawable.album2).into((ImageView) findViewById(R.id.backdroplist));
            prepareAlbumsIdioms();
        }

    }


    /**
     * Appends thirty category entries, built with the name-only Album constructor, in the order of
     * the add calls. It then notifies the adapter so the RecyclerView rebinds all items.
     */
    private void prepareAlbumsIdioms() {

        Album a = new Album("Age");
        albumList.add(a);

        a = new Album("Animals");
        albumList.add(a);

        a = new Album("Clothes");
        albumList.add(a);

        a = new Album("Colors");
        albumList.add(a);

        a = new Album("Crime");
        albumList.add(a);

        a = new Album("Death");
        albumList.add(a);

        a = new Album("Food");
        albumList.add(a);

        a = new Album("Furniture");
        albumList.add(a);

        a = new Album("General");
        albumList.add(a);

        a = new Album("Health");
        albumList.add(a);

        a = new Album("Home");
        albumList.add(a);

        a = new Album("Law");
        albumList.add(a);

        a = new Album("Life");
        albumList.add(a);

        a = new Album("Love");
        albumList.add(a);

        a = new Album("Men and Women");
        albumList.add(a);

        a = new Album("Money");
        albumList.add(a);

        a = new Album("Music");
        albumList.add(a);

        a = new Album("Names");
        albumList.add(a);

        a = new Album("Nature");
        albumList.add(a);

        a = new Album("Numbers");
        albumList.add(a);

        a = new Album("Parts of the body");
        albumList.add(a);

        a = new Album("Relationship");
        albumList.add(a);

        a = new Album("Religion");
        albumList.add(a);

        a = new Album("Sport");
        albumList.add(a);

        a = new Album("Science");
        albumList.add(a);

        a = new Album("Time");
        albumList.add(a);

        a = new Album("Travel");
        albumList.add(a);

        a = new Album("War");
        albumList.add(a);

        a = new Album("Weather");
        albumList.add(a);

        a = new Album("Work");
        albumList.add(a);

        adapter.notifyDataSetChanged();
    }

    /**
     * Converts dp to whole pixels for this display, rounding to the nearest integer; 10 dp at
     * density 3.0 gives 30 px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Uses the same spacing rule as in BooksActivity. With spanCount 1 and includeEdge true, each
     * item gets the full spacing on its left, right and bottom, and only position 0 also gets it
     * on top, so rows stay one spacing apart.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Deriving the column from the position assumes each item spans one column.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the activity's own teardown.
        mAdView.destroy();
        super.onDestroy();
    }

}
