/*
 * Wraps a list adapter in the library's appearance-animation adapter but returns an empty animator
 * array for every item view, so this class contributes no item animation of its own.
 */
package top.selbetra.exam.appearance;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nineoldandroids.animation.Animator;

public class AlphaInAnimationAdapter extends AnimationAdapter {


    public AlphaInAnimationAdapter(@NonNull BaseAdapter baseAdapter) {
        super(baseAdapter);
    }


    @NonNull
    @Override
    public Animator[] getAnimators(@NonNull ViewGroup parent, @NonNull View view) {
        // A zero-length array means no animators are supplied for this parent and view.
        return new Animator[0];
    }
}
