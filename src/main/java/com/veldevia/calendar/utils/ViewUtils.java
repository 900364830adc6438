/*
 * Returns an AppBarLayout inside a CoordinatorLayout to offset 0 by setting its
 * AppBarLayout.Behavior's top-and-bottom offset directly. It does this either at once or animated
 * over 200 ms from a caller-given offset, and one variant also hides a button when the animation
 * ends. Each method casts the layout params and behavior inside a try block and prints any
 * exception thrown there instead of rethrowing it.
 */
package com.veldevia.calendar.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ViewUtils {

    /**
     * 标题置顶
     * @param appBarLayout
     */
    public static void scrollToTop(AppBarLayout appBarLayout,int from) {
        try {
            CoordinatorLayout.LayoutParams barLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)barLayoutParams.getBehavior();
            // from is the current offset, which is negative while the bar is scrolled up. For
            // example, -300 animates through to 0 with the default accelerate-decelerate
            // interpolator.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(from, 0);//需要动画的属性
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Logs.w("动画结束");
                    super.onAnimationEnd(animation);
                }
            });
            //设置时长
            valueAnimator.setDuration(200);
            //添加监听
            valueAnimator.addUpdateListener(animation -> {
                Logs.v("动画ing");
                //获取正在动画的状态值
                int value = (int) animation.getAnimatedValue();
                // Each frame sets the bar's offset to the animated value, so the bar slides down
                // until it is fully expanded.
                behavior.setTopAndBottomOffset(value);
            });
            //开启动画
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void scrollToTop(AppBarLayout appBarLayout) {
        try {
            CoordinatorLayout.LayoutParams barLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) barLayoutParams.getBehavior();
            // Jumps straight to offset 0 with no animation.
            behavior.setTopAndBottomOffset(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void scrollToTop(AppBarLayout appBarLayout,View btn,int from) {
        try {
            CoordinatorLayout.LayoutParams barLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior)barLayoutParams.getBehavior();

            ValueAnimator valueAnimator = ValueAnimator.ofInt(from, 0);//需要动画的属性
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    Logs.w("动画结束");
                    // The button is hidden only once the bar has finished moving, so it stays
                    // visible for the full 200 ms.
                    btn.setVisibility(View.GONE);

                    super.onAnimationEnd(animation);
                }
            });
            //设置时长
            valueAnimator.setDuration(200);
            //添加监听
            valueAnimator.addUpdateListener(animation -> {
                Logs.v("动画ing");
                //获取正在动画的状态值
                int value = (int) animation.getAnimatedValue();
                behavior.setTopAndBottomOffset(value);
            });
            //开启动画
            valueAnimator.start();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
