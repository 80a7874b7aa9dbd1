/*
 * Builds a screen that lists books for one exam subject, chosen by the "subname" string extra of
 * the launching Intent. onCreate sets up the toolbar and collapsing header and creates the adapter
 * over an empty list. setNamePhoto then matches the subject, sets the title and backdrop image,
 * and calls a prepare method that appends that subject's titles and cover drawables and notifies
 * the adapter. Items appear in a one-column grid padded by GridSpacingItemDecoration. An
 * interstitial ad is shown as soon as it finishes loading, and a banner ad is loaded and destroyed
 * with the activity.
 */
package top.selbetra.exam.activity;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import top.selbetra.exam.adapter.BooksAdapter;
import top.selbetra.exam.model.Album;

/**
 * Activity started with a subject name; it holds the book list, its adapter and two ad views for
 * its lifetime.
 */
public class BooksActivity extends AppCompatActivity{

    /**
     * Backing list for the adapter. It starts empty, and at most one prepare method fills it per
     * onCreate, because the subject strings checked in setNamePhoto all differ from one another.
     */
    private List<Album> albumList;
    private RecyclerView recyclerView;
    private BooksAdapter adapter;

    private AdView mAdView;
    /**
     * Package-private, and reached from the anonymous AdListener through showInterstitial.
     */
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books);

        //toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Default title. setNamePhoto replaces it when the subject matches one of its names, so an
        // unmatched subject keeps "Books".
        getSupportActionBar().setTitle("Books");


        initCollapsingToolbar();

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_books);

        // The adapter must exist before setNamePhoto runs, because each prepare method calls
        // adapter.notifyDataSetChanged after filling albumList.
        albumList = new ArrayList<>();
        adapter = new BooksAdapter(this, albumList);

        // The launching Intent is expected to carry a "subname" string extra naming the subject.
        String subexam = getIntent().getStringExtra("subname").toString();
        setNamePhoto(subexam);

        // A GridLayoutManager with span count 1 lays items out as a single column; the decoration
        // below gets the same span count so its column arithmetic matches.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        // Spacing is 10 dp converted to pixels for the current screen, with outer edges included.
        recyclerView.addItemDecoration(new BooksActivity.GridSpacingItemDecoration(1, dpToPx(10), true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd. Its onAdLoaded shows the interstitial the moment
        // it is ready, on top of this screen.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity's own teardown.
        mAdView.destroy();
        super.onDestroy();
    }

    /**
     * Compares subexam against each known subject in turn, ignoring case. A match sets the
     * action-bar title, loads the matching backdrop drawable into backdropbooks with Glide, and
     * fills the list. Each Glide call has its own try/catch, so a failure only prints a stack
     * trace and the list is still prepared.
     */
    public void setNamePhoto(String subexam){

        if(subexam.equalsIgnoreCase("English Essay")) {
            getSupportActionBar().setTitle("English Essay");
            try {
                Glide.with(this).load(R.drawable.album1).into((ImageView) findViewById(R.id.backdropbooks));
            } catch (Exception e) {
                e.printStackTrace();
            }
            prepareAlbumsEssay();
        }
        if(subexam.equalsIgnoreCase("English Preci & Composition")) {
            getSupportActionBar().setTitle("English Preci & Composition");
            try {
                Glide.with(this).load(R.drawable.album2).into((ImageView) findViewById(R.id.backdropbooks));
            } catch (Exception e) {
                e.printStackTrace();
            }
            prepareAlbumsPreci();
        }
        if(subexam.equalsIgnoreCase("General Science & Ability")) {
            getSupportActionBar().setTitle("General Science & Ability");
            try {
                Glide.with(this).load(R.drawable.album3).into((ImageView) findViewById(R.id.backdropbooks));
            } catch (Exception e) {
                e.printStackTrace();
            }
            prepareAlbumsGS();
        }
        if(subexam.equalsIgnoreCase("Current Affairs")) {
            getSupportActionBar().setTitle("Current Affairs");
            try {
                Glide.with(this).load(R.drawable.album4).into((ImageView) findViewById(R.id.backdropbooks));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(subexam.equalsIgnoreCase("Pakistan Affairs")) {
            getSupportActionBar().setTitle("Pakistan Affairs");
            try {
                Glide.with(this).load(R.drawable.album5).into((ImageView) findViewById(R.id.backdropbooks));
            } catch (Exception e) {
                e.printStackTrace();
            }
            prepareAlbumsPA();
        }
        if(subexam.equalsIgnoreCase("Islamiat")) {
            getSupportActionBar().setTitle("Islamiat");
            try {
                Glide.with(this).load(R.drawable.album6).into((ImageView) findViewById(R.id.backdropbooks));
            } catch (Exception e) {
                e.printStackTrace();
            }
            prepareAlbumsIS();
        }

    }

    /**
     * Clears the collapsing title and starts the app bar expanded. The listener then shows the app
     * name only while the bar is fully collapsed.
     */
    private void initCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // A single-space title means no text shows over the expanded backdrop.
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);

        // hiding & showing the title when toolbar expanded & collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the app name is currently shown. This means the blank title
            // is written once, when the bar leaves the collapsed state, instead of on every offset
            // change.
            boolean isShow = false;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached; -1 marks it as
                // not yet read.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when fully expanded down to minus the scroll range
                // when fully collapsed. For example, a range of 300 and an offset of -300 sum to
                // 0, so only the fully collapsed position shows the title.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }


    /**
     * Each prepare method pairs title i with covers[i] and appends them as Album entries, with a
     * constant 1 as the middle argument. It then calls notifyDataSetChanged so the RecyclerView
     * rebinds every item. Adding a title means adding its drawable at the same index.
     */
    private void prepareAlbumsEssay() {
        int[] covers = new int[]{
                R.drawable.howtowritegreatessays,
                R.drawable.exploring,
                R.drawable.realwriting,
                R.drawable.essentialguidetowriting
        };

        Album a = new Album("How To Write Great Essays", 1, covers[0]);
        albumList.add(a);

        a = new Album("Exploring Writing", 1, covers[1]);
        albumList.add(a);

        a = new Album("Real Writing", 1, covers[2]);
        albumList.add(a);

        a = new Album("Essential Guid to Writing", 1, covers[3]);
        albumList.add(a);

        adapter.notifyDataSetChanged();
    }

    /**
     * Follows the same pattern with seven entries. The covers array and the Album lines must stay
     * in step, or an index lookup throws ArrayIndexOutOfBoundsException.
     */
    private void prepareAlbumsPreci() {
        int[] covers = new int[]{
                R.drawable.goel,
                R.drawable.phraselverbs,
                R.drawable.atoz,
                R.drawable.little,
                R.drawable.vbuilder,
                R.drawable.gandv,
                R.drawable.pwriting
        };

        Album a = new Album("A Comprehensive Grammar of the English Language", 1, covers[0]);
        albumList.add(a);

        a = new Album("English Phrasel verbs in use", 1, covers[1]);
        albumList.add(a);

        a = new Album("A to Z Correct English", 1, covers[2]);
        albumList.add(a);

        a = new Album("The Little Brown HandBook", 1, covers[3]);
        albumList.add(a);

        a = new Album("Vocabulary Builder", 1, covers[4]);
        albumList.add(a);

        a = new Album("Grammar and Vocabulary", 1, covers[5]);
        albumList.add(a);

        a = new Album("Precis Writing", 1, covers[6]);
        albumList.add(a);


        adapter.notifyDataSetChanged();
    }

    private void prepareAlbumsGS() {
        int[] covers = new int[]{
                R.drawable.nws,
                R.drawable.es,
                R.drawable.tor,
                R.drawable.gale,
                R.drawable.logreas
        };

        Album a = new Album("New-World Science Series", 1, covers[0]);
        albumList.add(a);

        a = new Album("Everyday Science", 1, covers[1]);
        albumList.add(a);

        a = new Album("Test of Reasoning", 1, covers[2]);
        albumList.add(a);

        a = new Album("The Gale Encyclopedia of Science", 1, covers[3]);
        albumList.add(a);

        a = new Album("Logic and Reasoning", 1, covers[4]);
        albumList.add(a);

        adapter.notifyDataSetChanged();
    }

    /**
     * Ten entries, covers[0] through covers[9], shown in the order of the add calls.
     */
    private void prepareAlbumsPA() {
        int[] covers = new int[]{
                R.drawable.phard,
                R.drawable.pakmp,
                R.drawable.briefhispak,
                R.drawable.pakglobal,
                R.drawable.struggleofpak,
                R.drawable.ideaofpak,
                R.drawable.modern,
                R.drawable.baktopak,
                R.drawable.roots,
                R.drawable.frontline
        };

        Album a = new Album("Pakistan A hard country", 1, covers[0]);
        albumList.add(a);

        a = new Album("The Military and Politics in Pakistan", 1, covers[1]);
        albumList.add(a);

        a = new Album("Brief History of Pakistan", 1, covers[2]);
        albumList.add(a);

        a = new Album("Pakistan A Global Studies handbook", 1, covers[3]);
        albumList.add(a);

        a = new Album("Struggle of Pakistan", 1, covers[4]);
        albumList.add(a);

        a = new Album("The Idea of Pakistan", 1, covers[5]);
        albumList.add(a);

        a = new Album("Modern south Asia", 1, covers[6]);
        albumList.add(a);

        a = new Album("Back to Pakistan", 1, covers[7]);
        albumList.add(a);

        a = new Album("Roots of modern conflict", 1, covers[8]);
        albumList.add(a);

        a = new Album("Frontline Pakistan", 1, covers[9]);
        albumList.add(a);
        
        adapter.notifyDataSetChanged();
    }

    /**
     * Nine entries; the list order follows the order of the add calls.
     */
    private void prepareAlbumsIS() {
        int[] covers = new int[]{
                R.drawable.towards,
                R.drawable.introislam,
                R.drawable.enofislam,
                R.drawable.islamnmod,
                R.drawable.hadees,
                R.drawable.islamat,
                R.drawable.stories,
                R.drawable.letus,
                R.drawable.introtoislam
        };

        Album a = new Album("Towards Understanding Islam", 1, covers[0]);
        albumList.add(a);

        a = new Album("Introduction to Islamic Ideology", 1, covers[1]);
        albumList.add(a);

        a = new Album("Encyclopedia of Islam", 1, covers[2]);
        albumList.add(a);

        a = new Album("Islam and Modernism", 1, covers[3]);
        albumList.add(a);

        a = new Album("The Completion of Hadith", 1, covers[4]);
        albumList.add(a);

        a = new Album("Islam at the crossroads", 1, covers[5]);
        albumList.add(a);

        a = new Album("Stories of Prophets", 1, covers[6]);
        albumList.add(a);

        a = new Album("Let us be Muslim", 1, covers[7]);
        albumList.add(a);

        a = new Album("Intro to Islam", 1, covers[8]);
        albumList.add(a);


        adapter.notifyDataSetChanged();
    }


    /**
     * Converts density-independent pixels to whole pixels using the display metrics, rounding to
     * the nearest integer. For example, 10 dp gives 20 px at density 2.0 and 15 px at density 1.5.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Adds even spacing around items in a grid of spanCount columns. With includeEdge, outer edges
     * get the full spacing and each inner gap splits it between the two neighbours; without it,
     * only inner gaps are spaced.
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
            // The column is the adapter position modulo the span count, which assumes every item
            // occupies one span.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division splits spacing between neighbours. For spanCount 3 and spacing
                // 30, column 0 gets left 30 and right 10, column 1 gets 20 and 20, and column 2
                // gets 10 and 30, so every inner gap totals 30. With spanCount 1, as used here,
                // left and right both get the full spacing.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing. Every other row is separated by the bottom
                // spacing of the row above, so gaps are not doubled.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, column 0 gets no left inset and the last column no right inset,
                // and rows after the first get top spacing instead of bottom.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }


    // Show Interstitial
    private void showInterstitial() {
        // The isLoaded check means a call made before loading completes does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
