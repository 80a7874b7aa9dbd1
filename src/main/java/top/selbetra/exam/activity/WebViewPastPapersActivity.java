/*
 * Shows a chosen past exam paper in a WebView, along with a banner ad and a full-screen
 * interstitial ad. onCreate starts both ad loads and then checks connectivity through
 * isNetworkAvailable. With a network, it opens a loading dialog, sets up the WebView, and picks
 * one fixed Google Drive viewer address from the 'subname' and 'year' extras of the launching
 * Intent. Without one, it shows an alert instead. The WebViewClient closes the loading dialog when
 * a page finishes, and onDestroy closes it and releases the WebView and banner. The interstitial
 * is shown from its own load callback, so it can appear over the paper at any point after
 * onCreate.
 */
package top.selbetra.exam.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

/**
 * The fields are set in onCreate and later read by the anonymous WebViewClient, the ad listener
 * and onDestroy, so they must live on the activity rather than as locals of onCreate.
 */
public class WebViewPastPapersActivity extends AppCompatActivity {
    /**
     * Assigned only on the connected branch of onCreate, a few lines after progressDialog, and
     * onDestroy relies on that pairing when it decides whether to destroy it.
     */
    private WebView web;
    /**
     * Shared by onCreate, the WebViewClient callbacks and onDestroy. It stays null when onCreate
     * finds no network, which onDestroy uses to tell whether a page load was ever started.
     */
    ProgressDialog progressDialog;
    AdView mAdView;
    /**
     * Loaded in onCreate, and its listener calls showInterstitial as soon as an ad arrives, with
     * no user action in between.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Check if the Internet Connection is Available. Return/Validate True if
     * Connection is Available
     **/
    private boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active at all, and the return line
        // treats that the same as a network that exists but is not connected.
        NetworkInfo activeNetworkInfo = connectivityManager
                .getActiveNetworkInfo();
        // Both tests are needed: the null check avoids calling isConnected on nothing, and
        // isConnected turns away a network that is present but not yet usable. Either way the
        // activity shows the offline alert instead of starting a load.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_past_papers);

        // The interstitial request is made before the connectivity check, so it is attempted
        // whether or not a network is available.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // loadAd completes later, so this listener, attached after the call, is still in place
        // when the result comes back. On success it shows the ad straight away, on top of whatever
        // the WebView is displaying.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        // Banner ad
        mAdView = (AdView) findViewById(R.id.adView);
        // The banner view comes from the layout and is loaded on every path, which is why
        // onDestroy can destroy it without a null check.
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

        // Only this branch assigns progressDialog and web; the else branch leaves both null.
        if (isNetworkAvailable()) {
            // Precondition for the lookup below: the launching Intent must carry both the
            // 'subname' and the 'year' extras. Any exception raised inside this block goes to the
            // empty catch, which stops the lookup with nothing loaded while the loading dialog,
            // already shown, stays on screen.
            try {
                // Shown before any page is requested. It is closed only by onPageFinished, the
                // Islamiat 2009 branch, or onDestroy.
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Loading...");
                progressDialog.show();

                web = (WebView) findViewById(R.id.webview);
                // JavaScript is switched on before the first loadUrl so that every page this
                // WebView opens, including the first, runs with it.
                web.getSettings().setJavaScriptEnabled(true);
                web.setWebViewClient(new WebViewClient() {

                    // Each link a page follows is loaded back into this same WebView and reported
                    // as handled by returning true, so navigation stays inside the activity
                    // instead of being passed to another app.
                    public boolean shouldOverrideUrlLoading(WebView view,
                                                            String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    // Runs for every page that finishes, including later pages the user navigates
                    // to. The isShowing check makes each call after the first dismissal a no-op.
                    public void onPageFinished(WebView view, String url) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    // This handler does nothing, so a failed load leaves the progress dialog
                    // showing until some later page finishes or the screen is destroyed.
                    public void onReceivedError(WebView view, int errorCode,
                                                String description, String failingUrl) {

                    }
                });
                // The lookup keys on two Intent extras: the subject name, compared ignoring case,
                // and the year, compared exactly. For example, subname 'current affairs' with year
                // '2012' passes only the Current Affairs test and then only its 2012 line, so
                // exactly one loadUrl runs.
                Intent i = getIntent();
                String subjname = i.getStringExtra("subname");
                String year = i.getStringExtra("year");
                // The subject tests are separate if statements rather than an else-if chain.
                // Because the six subject strings differ, at most one block matches. A subject
                // matching none of them loads nothing and leaves the loading dialog showing.
                if (subjname.equalsIgnoreCase("English Essay")) {
                    // Each year test is its own if. Because the years are distinct, at most one
                    // fires, and it must be the exact four-digit string: '05' or ' 2005' matches
                    // nothing, and neither does any year outside 2005 to 2017.
                    if (year.equals("2005"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0NWdNT21jbHh5NjA/view");
                    if (year.equals("2006"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0UTBxTVRGZVhWbjg/view");
                    if (year.equals("2007"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0aC1jaExiQWNfUDg/view");
                    if (year.equals("2008"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0NmVoTUJVZjNZM1E/view");
                    if (year.equals("2009"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0T3VHcU9GWTd3NVE/view");
                    if (year.equals("2010"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Wmd4bDB1UWN0UFk/view");
                    if (year.equals("2011"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0cmhxendOVlVVUjA/view");
                    if (year.equals("2012"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ekJhOGg1YW1qVms/view");
                    if (year.equals("2013"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0cmdmZnpNZHZLeVU/view");
                    if (year.equals("2014"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0SmN3WDNBSGpZQ1k/view");
                    if (year.equals("2015"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0bUp6c3RseVo0UlE/view");
                    if (year.equals("2016"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0YVMwU0NYWE5fMGM/view");
                    if (year.equals("2017"))
                        web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0X1dCby0xOWF6LTQ/view");
                }

                    // End Essay
                    // ----------------------------------------------
                    // Start Preci and Composition

                    if (subjname.equalsIgnoreCase("English Preci & Composition")) {
                        // The subject must equal 'English Preci & Composition' ignoring case,
                        // ampersand and spaces included. Its years 2005 to 2017 each map to one
                        // viewer address, in the same pattern as the essay block.
                        if (year.equals("2005"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0cnhqdERUeVB3ZlU/view");
                        if (year.equals("2006"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ZHloNl90Yi1tRDg/view");
                        if (year.equals("2007"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0WW5zT0tqcy1MVzQ/view");
                        if (year.equals("2008"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0MFRBN1pfTjFkaVE/view");
                        if (year.equals("2009"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0U0FMeGQtQmZlajg/view");
                        if (year.equals("2010"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0TjlFU0lrVGp5dE0/view");
                        if (year.equals("2011"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Wlc1S1RtYVljcTg/view");
                        if (year.equals("2012"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0NHB3YXJUX00yV0U/view");
                        if (year.equals("2013"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0cHpGREdWLWd6UzQ/view");
                        if (year.equals("2014"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0b3NqWlU0ajZzY3c/view");
                        if (year.equals("2015"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0aUM4RkNHeC02M2M/view");
                        if (year.equals("2016"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ME9KRXZVUU8xLU0/view");
                        if (year.equals("2017"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0SEtRZjk1Z0ZTRXc/view");
                    }
                    // end Preci and Composition
                    // ---------------------------------------------------
                    // start General Science
                    if (subjname.equalsIgnoreCase("General Science & Ability")) {
                        // Matches 'General Science & Ability' ignoring case, with one address for
                        // every year from 2005 to 2017.
                        if (year.equals("2005"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Qm1yUUl6RjU0aEk/view");
                        if (year.equals("2006"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0WXV6eXdzYlBjeUE/view");
                        if (year.equals("2007"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0a1g0TGZuZ3hVaWc/view");
                        if (year.equals("2008"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0QXMxNlRHVU5RRVE/view");
                        if (year.equals("2009"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0dWV3eVlLSUpBTk0/view");
                        if (year.equals("2010"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ODZHaVg4QmZ0V1E/view");
                        if (year.equals("2011"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0VExHbHo4cHpYSUU/view");
                        if (year.equals("2012"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0RkxKcnhzRFFEMkk/view");
                        if (year.equals("2013"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Um03R1ZaSXBHem8/view");
                        if (year.equals("2014"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0WTBJQzNJblNwTWc/view");
                        if (year.equals("2015"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0YXNfVWNzMEpKQ28/view");
                        if (year.equals("2016"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0dVRBVUlYTlBvUEk/view");
                        if (year.equals("2017"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0M0tGLWVuWVNwbVE/view");
                    }
                    // end General Science
                    // -------------------------------------------------------
                    // start Current Affairs
                    if (subjname.equalsIgnoreCase("Current Affairs")) {
                        // Matches 'Current Affairs' ignoring case and, like the blocks above, has
                        // an entry for each year from 2005 to 2017.
                        if (year.equals("2005"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0VHNZdzhCRGVNa2s/view");
                        if (year.equals("2006"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Q1g4WE1vUWVZX1k/view");
                        if (year.equals("2007"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0aG96X1NHRWhaOTg/view");
                        if (year.equals("2008"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0dDBqelYtdUQ3eWM/view");
                        if (year.equals("2009"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0NHUtWTR3LWJPTWs/view");
                        if (year.equals("2010"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0MlhxMFRZNzZMeU0/view");
                        if (year.equals("2011"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ekJFS0Q2eXcyTTg/view");
                        if (year.equals("2012"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0SS1xbGRxUHFDZTg/view");
                        if (year.equals("2013"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0cFlKSjhKM0VqRkU/view");
                        if (year.equals("2014"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0U2VDOWhFWDZuOWs/view");
                        if (year.equals("2015"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ZVlQNy0wSWdlVGc/view");
                        if (year.equals("2016"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0cThEY3FXRTQtU28/view");
                        if (year.equals("2017"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0VmJxZWJnMXlEM1U/view");
                    }
                    // end Current Affairs
                    // -------------------------------------------------------
                    // start Pakistan Affairs
                    if (subjname.equalsIgnoreCase("Pakistan Affairs")) {
                        // Matches 'Pakistan Affairs' ignoring case, with the full run of years
                        // from 2005 to 2017.
                        if (year.equals("2005"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ZE4yMWJjU3ZSU0E/view");
                        if (year.equals("2006"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0VE9FVjNueWFEUmM/view");
                        if (year.equals("2007"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Yk1CMzdnVEd6cjA/view");
                        if (year.equals("2008"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0QzZYQ1FKRDVPNHc/view");
                        if (year.equals("2009"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0TnpJUlQwZHMyWFk/view");
                        if (year.equals("2010"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0MDEwTUtvVUgzNjA/view");
                        if (year.equals("2011"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0R1BhYWVYU202Wk0/view");
                        if (year.equals("2012"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0TUFGSDNSYURNaFk/view");
                        if (year.equals("2013"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ODYtV0trNWZkYVk/view");
                        if (year.equals("2014"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0LW9pOHh2aV9qUnc/view");
                        if (year.equals("2015"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0UTJOUVNjc1M4TDg/view");
                        if (year.equals("2016"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Q0NmU2hGQlZmQkU/view");
                        if (year.equals("2017"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0SmJZOFRXM0dNMGs/view");
                    }
                    // end Pakistan Affairs
                    // -------------------------------------------------------
                    // start Islamiat
                    if (subjname.equalsIgnoreCase("Islamiat")) {
                        // Islamiat covers the same range of years, but 2009 has no address and is
                        // handled on its own below.
                        if (year.equals("2005"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0N3llN016WjZ2LUk/view");
                        if (year.equals("2006"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Wm16TTdDQlNyTG8/view");
                        if (year.equals("2007"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0WUFYeGJnNVJIc1E/view");
                        if (year.equals("2008"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0Y1pDM3J1Z3I4YTQ/view");
                        // No address is known for the 2009 paper, so nothing loads and the
                        // loading dialog is closed here.
                        if (year.equals("2009"))
                            progressDialog.dismiss();
                        // From 2010 onward the Islamiat years again each load one address, as in
                        // the other subjects.
                        if (year.equals("2010"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0dzFfbkwwMFFXRWM/view");
                        if (year.equals("2011"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0c3NzWjlkaFlWd00/view");
                        if (year.equals("2012"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0SnQyZExnMVk0OXc/view");
                        if (year.equals("2013"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0c3FBRzNLVWtjUWM/view");
                        if (year.equals("2014"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0d2F6anJubmc3RzA/view");
                        if (year.equals("2015"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0UDZtZU41TUxfX0E/view");
                        if (year.equals("2016"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0LXd6bVRTTkRNNUk/view");
                        if (year.equals("2017"))
                            web.loadUrl("https://drive.google.com/file/d/0BxKZboiMDJF0ZnByUlY4UmU5c0E/view");
                    }
                    // end Islamiat
            } catch (Exception e) {
            }
        } else {
            // This is the offline path. Only this alert is shown, the WebView never receives a
            // page, and progressDialog stays null for onDestroy.
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            // The message and title strings are looked up through the application context's
            // resources rather than the activity's.
            ab.setMessage(getApplicationContext().getResources().getString(
                    R.string.dialog_internet_description2));
            // Passing a null listener means the OK button only dismisses the alert. The activity
            // stays open behind it with its empty layout and the banner.
            ab.setPositiveButton(getApplicationContext().getResources()
                    .getString(R.string.ok), null);
            ab.setTitle(getApplicationContext().getResources().getString(
                    R.string.dialog_internet_title));
            // show is the last step of the offline path; onCreate then returns without touching
            // the WebView.
            ab.show();
        }

    }

    /**
     * Leaving before the page finishes closes the loading dialog, so its window does not leak,
     * and releases the WebView and the banner.
     */
    @Override
    protected void onDestroy() {
        // progressDialog is non-null only when the connected branch ran, and web is assigned right
        // after it in that branch, so this one check decides whether both are released.
        if (progressDialog != null) {
            progressDialog.dismiss();
            web.destroy();
        }
        // The banner is assigned before the connectivity check, so it is released on both the
        // online and the offline path.
        mAdView.destroy();
        // The superclass teardown runs last, after the dialog, WebView and banner owned by this
        // activity have been released.
        super.onDestroy();
    }

    /**
     * Called from the interstitial listener's onAdLoaded. The isLoaded check means a call made
     * when no ad is ready does nothing instead of trying to show one.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
