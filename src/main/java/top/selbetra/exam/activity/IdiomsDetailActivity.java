/*
 * Shows the idioms of one category as a one-column list, read through a content provider. onCreate
 * loads a banner and an interstitial that shows itself once loaded, and reads the "subname" and
 * "tp" extras. It maps the category name in "tp" to a serial number and calls setNamePhoto, which
 * sets the header image and fills the list only for one subject. It then sets up the RecyclerView
 * with spacing from GridSpacingItemDecoration. getIdiomsData selects rows whose SERIAL equals that
 * number, and prepareAlbumsIdioms copies them into the list the adapter shows.
 */
package top.selbetra.exam.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import top.selbetra.exam.R;
import top.selbetra.exam.adapter.IdiomsDetailAdapter;
import top.selbetra.exam.data.data.wordbook.IdiomsProvider;
import top.selbetra.exam.model.Idioms;
import top.selbetra.exam.model.InfoData;

public class IdiomsDetailActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * Static, so both values are reachable through the class; each new instance of this screen
     * overwrites them in onCreate.
     */
    public static String subname;
    public static String idiomtp;
    private RecyclerView recyclerView;
    private IdiomsDetailAdapter adapter;
    private List<Idioms> idiomsList;
    AdView mAdView;

    /**
     * Category serial kept as text and joined into the SERIAL selection; it stays null when "tp"
     * matches none of the names below.
     */
    private String value;

    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idioms_detail);

        toolbar = (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Idioms");
        toolbar.setTitleTextColor(Color.WHITE);
        // The listener shows the interstitial as soon as it loads, so it can appear over the list
        // at any moment after the screen opens.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // Get banner
        mAdView = (AdView) findViewById(R.id.adView);

        /**
         * Call the function to load banner
         */
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_idioms_details);

        idiomsList = new ArrayList<>();
        adapter = new IdiomsDetailAdapter(this, idiomsList);
        Intent i = getIntent();
        // Both extras must be present, because calling toString on a missing one throws before
        // anything is shown.
        subname = i.getStringExtra("subname").toString();
        idiomtp = i.getStringExtra("tp").toString();

        // Names are compared ignoring case, so a "tp" of "food" gives "7"; the numbering has no
        // 24, so "Sport" gives "25".
        if (idiomtp.equalsIgnoreCase("Age")) {
            value = "1";
        } else if (idiomtp.equalsIgnoreCase("Animals")) {
            value = "2";
        } else if (idiomtp.equalsIgnoreCase("Clothes")) {
            value = "3";
        } else if (idiomtp.equalsIgnoreCase("Colors")) {
            value = "4";
        } else if (idiomtp.equalsIgnoreCase("Crime")) {
            value = "5";
        } else if (idiomtp.equalsIgnoreCase("Death")) {
            value = "6";
        } else if (idiomtp.equalsIgnoreCase("Food")) {
            value = "7";
        } else if (idiomtp.equalsIgnoreCase("Furniture")) {
            value = "8";
        } else if (idiomtp.equalsIgnoreCase("General")) {
            value = "9";
        } else if (idiomtp.equalsIgnoreCase("Health")) {
            value = "10";
        } else if (idiomtp.equalsIgnoreCase("Home")) {
            value = "11";
        } else if (idiomtp.equalsIgnoreCase("Law")) {
            value = "12";
        } else if (idiomtp.equalsIgnoreCase("Life")) {
            value = "13";
        } else if (idiomtp.equalsIgnoreCase("Love")) {
            value = "14";
        } else if (idiomtp.equalsIgnoreCase("Men and Women")) {
            value = "15";
        } else if (idiomtp.equalsIgnoreCase("Money")) {
            value = "16";
        } else if (idiomtp.equalsIgnoreCase("Music")) {
            value = "17";
        } else if (idiomtp.equalsIgnoreCase("Names")) {
            value = "18";
        } else if (idiomtp.equalsIgnoreCase("Nature")) {
            value = "19";
        } else if (idiomtp.equalsIgnoreCase("Numbers")) {
            value = "20";
        } else if (idiomtp.equalsIgnoreCase("Parts of the body")) {
            value = "21";
        } else if (idiomtp.equalsIgnoreCase("Relationship")) {
            value = "22";
        } else if (idiomtp.equalsIgnoreCase("Religion")) {
            value = "23";
        } else if (idiomtp.equalsIgnoreCase("Sport")) {
            value = "25";
        } else if (idiomtp.equalsIgnoreCase("Science")) {
            value = "26";
        } else if (idiomtp.equalsIgnoreCase("Time")) {
            value = "27";
        } else if (idiomtp.equalsIgnoreCase("Travel")) {
            value = "28";
        } else if (idiomtp.equalsIgnoreCase("War")) {
            value = "29";
        } else if (idiomtp.equalsIgnoreCase("Weather")) {
            value = "30";
        } else if (idiomtp.equalsIgnoreCase("Work")) {
            value = "31";
        }

        // Photo set
        setNamePhoto(subname);

        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // One column, with 10 dp converted to pixels for the screen's density as the spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


    }// On Create end


    /**
     * Only "English Preci & Composition", in any letter case, sets the header image and loads
     * idioms; any other name leaves the header as the layout has it and the list empty.
     */
    public void setNamePhoto(String name) {
        // Photo set
        if (name.equalsIgnoreCase("English Preci & Composition")) {
            Glide.with(this).load(R.drawable.album2)
                    .into((ImageView) findViewById(R.id.backdroplist));

            prepareAlbumsIdioms();
        }
    }

    private void prepareAlbumsIdioms() {
        //get data
        List<InfoData> li = getIdiomsData();

        for (int index = 0; index < li.size(); index++) {

            // Copies the three values of each row into a new Idioms and appends it to the list the
            // adapter reads.
            Idioms idiom = new Idioms(li.get(index).getType(), li.get(index).getName(), li.get(index).getDes());

            idiomsList.add(idiom);

        }
        // A single refresh after every row is added, rather than one per row.
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns the idioms whose SERIAL equals value. Any exception, including a null cursor, is
     * swallowed, and whatever rows were collected up to that point are returned, which may be
     * none. The cursor is closed once its rows are read.
     */
    public List<InfoData> getIdiomsData() {

        List<InfoData> lis = new ArrayList<InfoData>();
        try {
            // The selection is built by joining value, e.g. "SERIAL =7" for Food; with no matching
            // category it reads "SERIAL =null".
            String searchQuery = "SERIAL =" + value;
            String[] mProjection = {"_id", "IDIOM", "MEANING", "EXAMPLE"};
            Cursor cursor = getContentResolver().query(IdiomsProvider.CONTENT_URI_IDIOMS,
                    mProjection, searchQuery, null, null);

            // moveToFirst is false for an empty result, so the loop is skipped and no rows are
            // added.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {

                    // The _id is read but not kept; only IDIOM, MEANING and EXAMPLE go into each
                    // InfoData.
                    final int idIndex = cursor.getColumnIndexOrThrow("_id");
                    cursor.getString(idIndex);

                    final int idiomIndex = cursor.getColumnIndexOrThrow("IDIOM");
                    String idiom = cursor.getString(idiomIndex);

                    final int meaningIndex = cursor.getColumnIndexOrThrow("MEANING");
                    String meaning = cursor.getString(meaningIndex);

                    final int exampleIndex = cursor.getColumnIndexOrThrow("EXAMPLE");
                    String example = cursor.getString(exampleIndex);

                    lis.add(new InfoData(idiom, meaning, example));
                    cursor.moveToNext();
                }

            }
            cursor.close();

        } catch (Exception ex) {

        }


        return lis;


    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        /**
         * spanCount must match the layout manager's span count, and spacing is in pixels.
         */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // With the single column used on this screen, column is always 0.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Edge mode gives the outer sides full spacing, and each gap between two columns
                // adds up to spacing. For spanCount 3 and spacing 30, column 0 gets left 30 and
                // right 10, column 1 gets 20 and 20, and column 2 gets 10 and 30. Multiplying
                // before dividing keeps the integer rounding small.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing, while every item gets bottom spacing, so
                // each gap between rows is spacing once.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get 0. For spanCount 3 and spacing 30, column 0
                // gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0.
                // Only rows after the first get top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

    }

    /**
     * Converting dp to pixel
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        // applyDimension scales by display density, e.g. 10 dp at density 2.0 is 20.0, which
        // rounds to 20 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    private void showInterstitial() {
        // Shows the interstitial only once an ad has loaded; otherwise the call does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        mAdView.destroy();
        super.onDestroy();
    }

}
