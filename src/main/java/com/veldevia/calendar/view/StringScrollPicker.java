/*
 * Keeps the chosen item as mSelected and the unfinished drag as mOffset, a pixel shift of under
 * half a row. onTouchEvent turns the growing offset into whole-row changes of mSelected, and
 * onDraw paints the rows around mSelected shifted by mOffset. Wrapping at the ends follows
 * mIsCirculation.
 */
package com.veldevia.calendar.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.veldevia.calendar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: a wheel of strings. Dragging moves the items; the one in the centre row is selected
 * and reported when the finger lifts. Text shrinks and fades from the centre to the edges.
 */
public class StringScrollPicker extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    private List<String> mData = new ArrayList<>();
    private int mSelected;
    private boolean mIsCirculation;
    private final boolean mDisallowIntercept;
    private final int mVisibleCount, mCenterPosition, mStartColor, mEndColor;
    private final float mMaxTextSize, mMinTextSize;
    private final Drawable mCenterBackground;
    private float mOffset, mLastY;
    private int mDownSelected;
    private OnSelectedListener mListener;

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One sp in pixels, so the default text sizes follow the user's font scale.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, getResources().getDisplayMetrics());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollPickerView);
        mVisibleCount = a.getInt(R.styleable.ScrollPickerView_spv_visible_item_count, 5);
        // Defaults: five rows with the selection in the middle one, index 2.
        mCenterPosition = a.getInt(R.styleable.ScrollPickerView_spv_center_item_position, mVisibleCount / 2);
        mIsCirculation = a.getBoolean(R.styleable.ScrollPickerView_spv_is_circulation, true);
        mDisallowIntercept = a.getBoolean(R.styleable.ScrollPickerView_spv_disallow_intercept_touch, false);
        mStartColor = a.getColor(R.styleable.ScrollPickerView_spv_start_color, 0xFF333333);
        mEndColor = a.getColor(R.styleable.ScrollPickerView_spv_end_color, 0xFFBBBBBB);
        mMaxTextSize = a.getDimension(R.styleable.ScrollPickerView_spv_max_text_size, 18 * sp);
        mMinTextSize = a.getDimension(R.styleable.ScrollPickerView_spv_min_text_size, 13 * sp);
        mCenterBackground = a.getDrawable(R.styleable.ScrollPickerView_spv_center_item_background);
        a.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        mData = data == null ? new ArrayList<>() : data;
        // Keeps the old selection while it still fits; empty data gives min(..., -1) and then
        // max(0, -1) = 0. The listener is not called.
        mSelected = Math.max(0, Math.min(mSelected, mData.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public void setIsCirculation(boolean isCirculation) {
        mIsCirculation = isCirculation;
        invalidate();
    }

    /**
     * Selects the item and tells the listener; a position outside the data is ignored.
     */
    public void setSelectedPosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mSelected = position;
        mOffset = 0;
        invalidate();
        notifySelected();
    }

    public String getSelectedItem() {
        return mData.isEmpty() ? null : mData.get(mSelected);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    private void notifySelected() {
        if (mListener != null) {
            mListener.onSelected(mSelected);
        }
    }

    private float itemHeight() {
        return (float) getHeight() / mVisibleCount;
    }

    private boolean canMove(int step) {
        // With circulation any step is allowed; without it, the new index must stay inside the
        // data. Empty data blocks every move, which also keeps the % mData.size() steps in
        // onTouchEvent from dividing by zero.
        return !mData.isEmpty() && (mIsCirculation || (mSelected + step >= 0 && mSelected + step < mData.size()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        if (mCenterBackground != null) {
            mCenterBackground.setBounds(0, (int) (mCenterPosition * h), getWidth(), (int) ((mCenterPosition + 1) * h));
            mCenterBackground.draw(canvas);
        }
        // One extra row above and below the visible ones fills the gap that a partial drag opens
        // at the edges.
        for (int row = -1; row <= mVisibleCount; row++) {
            int index = mSelected + row - mCenterPosition;
            if (mData.isEmpty() || (!mIsCirculation && (index < 0 || index >= mData.size()))) {
                continue;
            }
            // Java's % keeps the sign, so adding size wraps negatives: with 10 items, selection 0
            // and centre row 2, row 0 asks for -2 and shows item 8.
            index = ((index % mData.size()) + mData.size()) % mData.size();
            float top = row * h + mOffset;
            // Distance from the centre row, scaled by the centre's index and capped at 1: with the
            // centre at row 2 and h 100, the centre row gives 0 (largest text, start colour), row
            // 1 gives 0.5 (15.5 sp at the defaults) and row 0 gives 1.
            float fraction = Math.min(1f, Math.abs(top - mCenterPosition * h) / (h * Math.max(1, mCenterPosition)));
            mPaint.setTextSize(mMaxTextSize - (mMaxTextSize - mMinTextSize) * fraction);
            mPaint.setColor((Integer) mEvaluator.evaluate(fraction, mStartColor, mEndColor));
            Paint.FontMetrics m = mPaint.getFontMetrics();
            canvas.drawText(mData.get(index), getWidth() / 2f, top + h / 2 - (m.ascent + m.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDownSelected = mSelected;
                // Keeps a scrolling parent from taking the drag away midway through the gesture.
                if (mDisallowIntercept && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float h = itemHeight();
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down brings the previous items to the centre, dragging up the next ones.
                while (mOffset > h / 2 && canMove(-1)) {
                    // Each shift trades a full row of offset for one index step, keeping the
                    // offset within half a row: with h 100, dragging 130 down selects the previous
                    // item and leaves 30.
                    mSelected = (mSelected - 1 + mData.size()) % mData.size();
                    mOffset -= h;
                }
                while (mOffset < -h / 2 && canMove(1)) {
                    mSelected = (mSelected + 1) % mData.size();
                    mOffset += h;
                }
                // Without circulation, a drag past the first or last item is cancelled, so the
                // wheel does not move beyond its ends.
                if ((mOffset > 0 && !canMove(-1)) || (mOffset < 0 && !canMove(1))) {
                    mOffset = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dropping the leftover offset snaps the centre item into place; the listener
                // hears only if the gesture changed the selection.
                mOffset = 0;
                invalidate();
                if (mSelected != mDownSelected) {
                    notifySelected();
                }
                break;
        }
        return true;
    }
}
