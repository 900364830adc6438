/*
 * Animates a container view's height between a shrunk and an expanded height, and swaps a month
 * view for a week view when each animation ends. toggle picks open or close from the month view's
 * visibility. openAnim and closeAnimate then check the isExpand flag, which only their end
 * listeners change. setExpandHeight switches the expanded height among three sizes fixed in the
 * constructor and, while expanded, animates straight to the new size.
 */
package com.veldevia.calendar.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

/*
 * 月展开、收起动画
 */

public class ExpandUtils {
    private static final String TAG = "ExpandUtils";
    private int mExpandHeight, mShrinkHeight;
    private int mExpandTransHeight;
    private int mShrinkTransHeight;
    /**
     * Starts true, so the views are treated as expanded before any animation has run.
     */
    private boolean isExpand = true;
    private View monthView, weekView, expandView;
    private int tempExpandHeightBig,tempExpandHeightSmall,tempExpandHeightNormal;

    public ExpandUtils(int mExpandHeight, int mShrinkHeight, View monthView, View weekView, View expandView) {
        this.mExpandHeight = mExpandHeight;
        tempExpandHeightNormal = mExpandHeight;
        // With an initial height of 300 px and 50 dp equal to 150 px, the large size is 450 and
        // the small size is 150. All three sizes come from the first height only.
        tempExpandHeightBig = ConvertUtils.dp2px(50)+mExpandHeight; //高+50
        tempExpandHeightSmall = mExpandHeight -ConvertUtils.dp2px(50); //高-50
        this.mShrinkHeight = mShrinkHeight;
        this.monthView = monthView;
        this.weekView = weekView;
        this.expandView = expandView;
    }

     public static ExpandUtils newInstance(int mExpandHeight, int mShrinkHeight, View monthView, View weekView, View expandView){
         return new ExpandUtils(mExpandHeight,mShrinkHeight, monthView,weekView,expandView);
     }

    /**
     * Defaults to 0, the normal size, so a first call with 0 does not animate.
     */
    int mIsBig;
    //-1 小、0正常、1大
    public void setExpandHeight(int isBig){
        // The resize starts from the previous expanded height, which is overwritten only after the
        // animator has been built.
        mShrinkTransHeight = mExpandHeight;
        if (isBig ==1){
            this.mExpandTransHeight = tempExpandHeightBig;
        }else if (isBig == -1){
            this.mExpandTransHeight = tempExpandHeightSmall;
        }else{
            this.mExpandTransHeight = tempExpandHeightNormal;
        }

        // Animates only while expanded and when the size choice has changed; otherwise the new
        // height is just stored for the next openAnim. Going from normal to large, 300 grows to
        // 450.
        if (isExpand() && mIsBig != isBig) {
            Logs.d("setExpandHeight====mShrinkTransHeight="+mShrinkTransHeight+"，mExpandTransHeight="+ mExpandTransHeight);
            createDropAnimator(this.expandView, mShrinkTransHeight, mExpandTransHeight).start();
        }
        this.mExpandHeight = this.mExpandTransHeight;
        Logs.e("setExpandHeight："+isBig +"="+mIsBig+",mExpandHeight=="+mExpandHeight);
        mIsBig = isBig;
    }

    public void toggle() {
        // The end listeners set the month view's visibility and isExpand together, so the
        // visibility read here reflects the last finished animation.
        if (monthView.getVisibility() == View.VISIBLE) {
            closeAnimate(expandView);
        } else {
            openAnim(expandView);
        }
    }

    public boolean isExpand() {
        return this.isExpand;
    }

    private void openAnim(final View v) {
        Logs.d("isExpand="+isExpand());
        if (!isExpand()) {
            ValueAnimator animator = createDropAnimator(v, mShrinkHeight, mExpandHeight);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The views swap only after the height change, so the week view stays shown
                    // while the container grows.
                    weekView.setVisibility(View.GONE);
                    monthView.setVisibility(View.VISIBLE);
                    isExpand = true;
                }
            });
            animator.start();
        }
    }

    private void closeAnimate(final View view) {
        Logs.d("isExpand="+isExpand());
        if (isExpand()) {
            final ValueAnimator animator = createDropAnimator(view, mExpandHeight, mShrinkHeight);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    monthView.setVisibility(View.GONE);
                    weekView.setVisibility(View.VISIBLE);
                    isExpand = false;
                }
            });
            animator.start();
        }
    }

    private ValueAnimator createDropAnimator(final View v, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                Logs.d("createDropAnimator" + "value=" + value);
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Each frame writes the animated value into the view's layout params height and
                // reassigns them, which requests a new layout. The view must already have layout
                // params.
                layoutParams.height = value;
                v.setLayoutParams(layoutParams);

            }
        });
        return animator;
    }

}
