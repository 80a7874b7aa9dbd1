/*
 * Stand-in for Google's ads SDK, which is not served here: a banner slot that never loads an ad.
 * It is a plain View, so the layouts inflate it and show their background colour in its place.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
    }

    /** Nothing to release: the stand-in never holds an ad. */
    public void destroy() {
    }
}
