// Stand-in for EasyFloat 1.x: OnFloatAnimator gives the animators played when a float enters and leaves
// (null: none).
package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.enums.SidePattern;

public interface OnFloatAnimator {
    default Animator enterAnim(View view, ViewGroup parentView, SidePattern sidePattern) {
        return null;
    }

    default Animator exitAnim(View view, ViewGroup parentView, SidePattern sidePattern) {
        return null;
    }
}
