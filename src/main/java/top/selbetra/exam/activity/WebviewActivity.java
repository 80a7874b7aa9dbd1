/*
 * Shows one of a fixed set of books inside an in-app web view, chosen by a title string passed in
 * the starting intent, with a banner ad and a full-screen ad around it. onCreate first starts both
 * ads, then checks connectivity once. With a network it opens a loading dialog, configures the
 * WebView and its client, and loads the link that matches the title. Without one it only shows an
 * alert. The client callbacks and onDestroy share the dialog and WebView fields, and onDestroy
 * closes the dialog and releases the views when the screen goes away.
 */
package top.selbetra.exam.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import top.selbetra.exam.R;

public class WebviewActivity extends AppCompatActivity {

    /**
     * The extra that names the book to load.
     */
    public static final String URL = "bookName";

    /**
     * Assigned only in the connected branch of onCreate, just after the dialog, so it is non-null
     * whenever progressDialog is; onDestroy relies on that pairing.
     */
    private WebView web;
    /**
     * Stays null when the device was offline at creation, which is how onDestroy tells that the
     * WebView was never set up.
     */
    ProgressDialog progressDialog;

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null test must come
        // first; a network that exists but is not yet connected counts as unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The interstitial is shown by its own listener as soon as it loads, with no user action; the
     * banner is kept in a field so onDestroy can release it.
     */
    InterstitialAd mInterstitialAd;
    AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        //Interstitial
        mInterstitialAd = new InterstitialAd(this);
        //Set the adUnit within strings.xml resource
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        //Load full screen interstitial by creating and loading an ad request
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        //Prepare a listener and interstitial will be invoked when it's loaded
        mInterstitialAd.setAdListener(new AdListener() {
            // The ad is shown the moment loading completes, which may be before or after the book
            // page appears.
            @Override
            public void onAdLoaded() {
                //Display the ad
                showInterstitial();
            }
        });


        //Adding banner
        mAdView = (AdView) findViewById(R.id.adView);
        //Create an ad request
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        //Start loading the ad
        mAdView.loadAd(adRequestBanner);


        // Connectivity is checked only once, here; losing the network later is not noticed, and a
        // device offline at start gets the alert and the banner but never the WebView.
        if (isNetworkAvailable() == true)
        {
        try {
            progressDialog = new ProgressDialog(WebviewActivity.this);
            // The dialog opens before any page load starts, so it covers the whole wait until the
            // first onPageFinished.
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            web = (WebView) findViewById(R.id.webview);
            // JavaScript must be enabled, otherwise the header-removal script injected in
            // onPageFinished would not run.
            web.getSettings().setJavaScriptEnabled(true);


            web.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the link in the same view and returning true keeps every followed
                    // link inside this WebView instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }

                // The script takes the first header element; on a page with none, head is
                // undefined and the script fails inside the page without affecting the Java side.
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Strip the page header once loading is done
                    web.loadUrl("javascript:(function() { " +
                            "var head = document.getElementsByTagName('header')[0];" +
                            "head.parentNode.removeChild(head);" +
                            "})()");
                    // Dismissal happens here or when the screen is destroyed; while no page
                    // loads, the dialog stays up.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }


                // Load errors are ignored, so a failed load never calls onPageFinished in a way
                // that reports the failure; the dialog is cleared only if onPageFinished fires
                // anyway or the screen is destroyed.
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                }
            });
            // The key is the literal "bookName", the same value as the URL constant. If the extra
            // is absent, book is null and the first comparison throws; the empty catch below
            // absorbs that, so no page loads and the dialog stays up.
            String book = getIntent().getStringExtra("bookName");
            // Each title is tested in its own if with a case-insensitive match, so "real writing"
            // and "Real Writing" both load the third link. The titles are all distinct, so at most
            // one branch fires, and a title that matches none loads nothing. Titles must match
            // these strings exactly apart from case.
            if (book.equalsIgnoreCase("How To Write Great Essays")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_01");

            }
            if (book.equalsIgnoreCase("Exploring Writing")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_02");


            }
            if (book.equalsIgnoreCase("Real Writing")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_03");
            }
            if (book.equalsIgnoreCase("Essential Guid to Writing")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_04");
            }
            if (book.equalsIgnoreCase("A Comprehensive Grammar of the English Language"))

            {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_05");
            }
            if (book.equalsIgnoreCase("English Phrasel verbs in use")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_06");

            }
            if (book.equalsIgnoreCase("A to Z Correct English")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_07");

            }
            if (book.equalsIgnoreCase("Precis Writing")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_08");

            }
            if (book.equalsIgnoreCase("The Little Brown HandBook")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_09");

            }
            if (book.equalsIgnoreCase("Vocabulary Builder")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_10");


            }
            if (book.equalsIgnoreCase("Grammar and Vocabulary")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_11");


            }
            if (book.equalsIgnoreCase("New-World Science Series")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_12");
            }
            if (book.equalsIgnoreCase("Everyday Science")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_13");

            }
            if (book.equalsIgnoreCase("Test of Reasoning")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_14");
            }
            if (book.equalsIgnoreCase("The Gale Encyclopedia of Science")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_15");
            }
            if (book.equalsIgnoreCase("Logic and Reasoning")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_16");

            }
            //GKS
            if (book.equalsIgnoreCase("Pakistan A hard country")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_17");

            }
            if (book.equalsIgnoreCase("The Military and Politics in Pakistan")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_18");

            }
            if (book.equalsIgnoreCase("Brief History of Pakistan")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_19");
            }
            if (book.equalsIgnoreCase("Pakistan A Global Studies handbook")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_20");
            }
            if (book.equalsIgnoreCase("Struggle of Pakistan")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_21");

            }
            if (book.equalsIgnoreCase("The Idea of Pakistan")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_22");

            }
            if (book.equalsIgnoreCase("Modern south Asia")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_23");

            }
            if (book.equalsIgnoreCase("Back to Pakistan")) {

                web.loadUrl("https://drive.google.com/open?id=FILE_ID_24");

            }
            if (book.equalsIgnoreCase("Roots of modern conflict")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_25");



            }
            if (book.equalsIgnoreCase("Frontline Pakistan")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_26");
            }
            //ISLAMIYAT
            if (book.equalsIgnoreCase("Towards Understanding Islam")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_27");

            }
            if (book.equalsIgnoreCase("Introduction to Islamic Ideology")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_28");

            }
            if (book.equalsIgnoreCase("Encyclopedia of Islam")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_29");

            }
            if (book.equalsIgnoreCase("Islam and Modernism")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_30");

            }
            if (book.equalsIgnoreCase("The Completion of Hadith")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_31");

            }

            if (book.equalsIgnoreCase("Islam at the crossroads")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_32");

            }
            if (book.equalsIgnoreCase("Stories of Prophets")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_33");

            }
            if (book.equalsIgnoreCase("Let us be Muslim")) {
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_34");

            }
            if (book.equalsIgnoreCase("Intro to Islam")) {
                // This is the last title check; control then leaves the try while the chosen page,
                // if any, keeps loading asynchronously and reports back through the client above.
                web.loadUrl("https://drive.google.com/open?id=FILE_ID_35");

            }
        } catch (Exception e) {

        }
    }
    else
    {
        // The OK button has no listener, so tapping it just closes the alert and leaves this
        // screen open with only the banner.
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage(getApplicationContext().getResources().getString(R.string.dialog_internet_description2));
        ab.setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), null);
        ab.setTitle(getApplicationContext().getResources().getString(R.string.dialog_internet_title));
        ab.show();
    }



    }

    /**
     * Leaving before the page finishes closes the loading dialog, so its window does not leak,
     * and releases the WebView and the banner.
     */
    @Override
    protected void onDestroy() {
        // The dialog null check also guards the WebView, since both are set only when the
        // connected branch ran; the banner is created on every path through onCreate, so it is
        // destroyed without a check.
        if (progressDialog != null) {
            progressDialog.dismiss();
            web.destroy();
        }
        mAdView.destroy();
        super.onDestroy();
    }

    private void showInterstitial(){
        // The isLoaded check makes a call before the ad is ready do nothing, rather than trying to
        // show an empty ad.
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }
    }




}
