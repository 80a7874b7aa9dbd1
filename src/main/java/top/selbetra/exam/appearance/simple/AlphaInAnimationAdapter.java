/*
 * Extends the library's animation adapter around a base list adapter and hands back an empty
 * animator array for each view, so items get no animation from this class.
 */
package top.selbetra.exam.appearance.simple;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nineoldandroids.animation.Animator;

import com.nhaarman.listviewanimations.appearance.AnimationAdapter;

public class AlphaInAnimationAdapter extends AnimationAdapter {

    public AlphaInAnimationAdapter(@NonNull BaseAdapter baseAdapter) {
        super(baseAdapter);
    }

    @NonNull
    @Override
    public Animator[] getAnimators(@NonNull ViewGroup parent, @NonNull View view) {
        return new Animator[0];
    }
}
