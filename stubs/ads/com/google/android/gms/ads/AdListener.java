/*
 * Stand-in for Google's ads SDK, which is not served here: since no ad ever loads, it is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
