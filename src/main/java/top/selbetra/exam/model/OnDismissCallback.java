/*
 * Reports the list view and an array of dismissed positions to a listener.
 */
package top.selbetra.exam.model;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

public interface OnDismissCallback {
    void onDismiss(@NonNull ViewGroup listView, @NonNull int[] reverseSortedPositions);
}
