/*
 * Shows the syllabus text for one subject, fetched from a web API and rendered from HTML. onCreate
 * loads a banner and an interstitial that shows itself once loaded, then checks connectivity once.
 * When online, it shows a loading dialog, makes the TextView scrollable and picks the API call
 * matching the "Albumnamee" extra. It enqueues that call, and the callback either fills the text
 * and closes the dialog or calls showLoadError. When offline it only shows an alert, and onDestroy
 * closes any dialog still open.
 */
package top.selbetra.exam.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.selbetra.exam.R;
import top.selbetra.exam.model.ApiClient;
import top.selbetra.exam.model.ApiInterface;
import top.selbetra.exam.model.Content;
import top.selbetra.exam.model.Syllabus;

public class SyllabusActivity extends AppCompatActivity {

    /**
     * Created only when the network check passes, so it can be null; onDestroy and the callbacks
     * depend on that order.
     */
    ProgressDialog progressDialog;

    TextView tv;

    private Syllabus data;
    AdView mAdView;

    InterstitialAd mInterstitialAd;

    //Check connectivity
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and counts as offline; a network that exists but is not
        // connected also counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);

        //==============[  Interstitial ]==============
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // As soon as the interstitial loads, the listener shows it, which can be while the
        // syllabus is still loading.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showInterstitial();
            }
        });
        //==============[ Banner Ad Mob]==================
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequestBanner = new AdRequest.Builder().build();
        mAdView.loadAd(adRequestBanner);

        // Connectivity is checked only here; without it, no request is made and only the alert
        // below is shown.
        if (isNetworkAvailable()) {

            // show loading dialog
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            // The dialog stays up until a callback or onDestroy closes it. If the name matches
            // none of the subjects below, no request runs and the dialog stays until the screen
            // closes.
            progressDialog.show();

            tv = (TextView) findViewById(R.id.content);
            // Lets the TextView scroll long syllabus text by itself.
            tv.setMovementMethod(new ScrollingMovementMethod());

            //API Calling

            ApiInterface apiService =
                    ApiClient.getClient().create(ApiInterface.class);

            // The extra must be present, because a null name throws on the first comparison. The
            // six checks are separate ifs, but the subject texts all differ, so at most one
            // request is sent.
            String name = getIntent().getStringExtra("Albumnamee");
            if (name.equalsIgnoreCase("English Essay")) {

                Call<Syllabus> call = apiService.getJSONEss();
                // enqueue runs the request in the background, and Retrofit on Android delivers the
                // callbacks on the main thread, so they can update tv and the dialog directly.
                call.enqueue(new Callback<Syllabus>() {
                    @Override
                    public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                        // A response with no body, such as an HTTP error, is shown as a failure.
                        if (response.body() == null) {
                            showLoadError();
                            return;
                        }
                        Content data = response.body().getContent();
                        // The rendered field holds HTML, which Html.fromHtml turns into styled
                        // text; the dialog is closed only after the text is set.
                        tv.setText(Html.fromHtml(data.getRendered()));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<Syllabus> call, Throwable t) {
                        showLoadError();
                    }
                });
            }

            if (name.equalsIgnoreCase("English Preci & Composition")) {

                // The same handling is used for every subject; only the API method called differs.
                Call<Syllabus> call = apiService.getJSON();
                call.enqueue(new Callback<Syllabus>() {
                    @Override
                    public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                        if (response.body() == null) {
                            showLoadError();
                            return;
                        }
                        Content data = response.body().getContent();
                        tv.setText(Html.fromHtml(data.getRendered()));
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<Syllabus> call, Throwable t) {
                        showLoadError();
                    }
                });
            }

            if (name.equalsIgnoreCase("General Science & Ability")) {

                Call<Syllabus> call = apiService.getJSONGSA();
                call.enqueue(new Callback<Syllabus>() {
                    @Override
                    public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                        if (response.body() == null) {
                            showLoadError();
                            return;
                        }
                        Content data = response.body().getContent();
                        tv.setText(Html.fromHtml(data.getRendered()));
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<Syllabus> call, Throwable t) {
                        showLoadError();
                    }
                });

            }

            if (name.equalsIgnoreCase("Current Affairs")) {

                Call<Syllabus> call = apiService.getJSONCF();
                call.enqueue(new Callback<Syllabus>() {
                    @Override
                    public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                        if (response.body() == null) {
                            showLoadError();
                            return;
                        }
                        Content data = response.body().getContent();
                        tv.setText(Html.fromHtml(data.getRendered()));
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<Syllabus> call, Throwable t) {
                        showLoadError();
                    }
                });
            }

            if (name.equalsIgnoreCase("Pakistan Affairs")) {

                Call<Syllabus> call = apiService.getJSONPA();
                call.enqueue(new Callback<Syllabus>() {
                    @Override
                    public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                        if (response.body() == null) {
                            showLoadError();
                            return;
                        }
                        Content data = response.body().getContent();
                        tv.setText(Html.fromHtml(data.getRendered()));
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<Syllabus> call, Throwable t) {
                        showLoadError();
                    }
                });

            }

            if (name.equalsIgnoreCase("Islamiat")) {

                Call<Syllabus> call = apiService.getJSONIS();
                call.enqueue(new Callback<Syllabus>() {
                    @Override
                    public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                        if (response.body() == null) {
                            showLoadError();
                            return;
                        }
                        Content data = response.body().getContent();
                        tv.setText(Html.fromHtml(data.getRendered()));
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onFailure(Call<Syllabus> call, Throwable t) {
                        showLoadError();
                    }
                });
            }

        } else {

            // dialog box

            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            // All three texts come from string resources, and the OK button has no listener, so it
            // only closes the alert.
            ab.setMessage(getApplicationContext().
                    getResources().getString(R.string.dialog_internet_description2));
            ab.setPositiveButton(getApplicationContext().
                    getResources().getString(R.string.ok), null);
            ab.setTitle(getApplicationContext().
                    getResources().getString(R.string.dialog_internet_title));
            ab.show();
        }

    }// On create end

    /**
     * A failed request or an answer with no body closes the loading dialog and says so.
     */
    private void showLoadError() {
        progressDialog.dismiss();
        Toast.makeText(this, R.string.syllabus_load_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Closes the loading dialog if the screen goes before the answer comes, so its window does
     * not leak; a late answer then finds it already closed.
     */
    @Override
    protected void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The banner is released after the dialog is closed and before super.onDestroy runs.
        mAdView.destroy();
        super.onDestroy();
    }

    private void showInterstitial() {
        // Shows the interstitial only once an ad has loaded; otherwise the call does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
