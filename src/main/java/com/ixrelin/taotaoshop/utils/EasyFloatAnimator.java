/*
 * Supplies slide animations for a floating window: entering slides the view in from one parent
 * width to the left over 500 ms, and exiting slides it from its current offset back out to the
 * left.
 */
package com.ixrelin.taotaoshop.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;

public class EasyFloatAnimator implements OnFloatAnimator {
    @Override
    public Animator enterAnim(View view, ViewGroup parentView, SidePattern sidePattern) {
        return ObjectAnimator.ofFloat(view, "translationX", -parentView.getWidth(), 0).setDuration(500);
    }

    @Override
    public Animator exitAnim(View view, ViewGroup parentView, SidePattern sidePattern) {
        return ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), -parentView.getWidth()).setDuration(500);
    }
}
