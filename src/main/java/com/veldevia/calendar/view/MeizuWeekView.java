/*
 * Draws each day cell of a week row for the calendar library's WeekView. The selected day gets a
 * rounded outline and today gets a filled rounded background. Every cell gets a day number and a
 * second label, and a day with a scheme also gets a small circle holding the scheme text. The
 * paints are created once, then recolored for every cell, so each drawing path sets every color it
 * relies on. onDrawScheme only picks the circle's color, and onDrawText draws the circle with that
 * paint. The second label prefers a festival, then a solar term, then a special lunar or holiday
 * label, over the plain lunar date.
 */
package com.veldevia.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.veldevia.calendar.App;
import com.veldevia.calendar.utils.ConvertUtils;
import com.veldevia.calendar.utils.LunarCalendar;
import com.veldevia.calendar.utils.ObjectUtils;
import com.veldevia.calendar.utils.ScreenUtils;

/**
 * 此案例仿魅族日历
 */
public class MeizuWeekView extends WeekView {

    /**
     * White 8dp paint for the scheme text inside the circle; getTextWidth measures with it to
     * center that text.
     */
    private Paint mTextPaint = new Paint();

    /**
     * Fill paint for today's rounded background; onDrawText picks its color by whether today is
     * also selected.
     */
    private Paint mCurrDayPaint = new Paint();

    /**
     * Fill paint for the scheme circle; onDrawScheme sets its color and alpha per cell, and
     * onDrawText draws with whatever it last received.
     */
    private Paint mSchemeBasicPaint = new Paint();

    /**
     * Supplies the special lunar and holiday labels that can replace the plain lunar date in
     * onDrawText.
     */
    private LunarCalendar lc;

    /**
     * Scheme circle radius in pixels, converted once from 5dp.
     */
    private float mRadio;

    /**
     * Pixel inset between the cell edges and the selection outline, today's background and the
     * scheme circle.
     */
    private int mPadding;

    /**
     * Baseline of the scheme text, measured from the circle's top edge (before mPadding and the dp
     * offset are added).
     */
    private float mSchemeBaseLine;

    public MeizuWeekView(Context context) {
        super(context);
        lc = LunarCalendar.getInstance();
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);

        mCurrDayPaint.setAntiAlias(true);
        mCurrDayPaint.setStrokeWidth(ConvertUtils.dp2px(2));
        mCurrDayPaint.setStyle(Paint.Style.FILL);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);

        // Example: at density 2, dipToPx gives (int)(5*2+0.5)=10 for the radius and
        // (int)(2*2+0.5)=4 for the padding.
        mRadio = dipToPx(getContext(), 5);
        mPadding = dipToPx(getContext(), 2);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Relative to the circle's center (mRadio below its top), the baseline sits half the full
        // font height (bottom minus top) lower, less the descent, plus 1dp, using this paint's
        // metrics.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    @Override
    protected void initPaint() {
        // The base sizes come from super.initPaint first, so the additions below build on them
        // instead of being overwritten.
        super.initPaint();
        // Screens taller than 1280px keep the base sizes; only shorter screens get larger text.
        if (ScreenUtils.getScreenHeight() > 1280) {
            return;
        }
        float textSize = mCurMonthTextPaint.getTextSize();
        // Each size grows by sp2px(fontScale*2): with fontScale 1, 2sp in pixels is added.
        // mSchemeTextPaint and mCurDayLunarTextPaint are not enlarged here.
        mCurMonthTextPaint.setTextSize(ConvertUtils.sp2px(App.getInstance().getFontScale() * 2) + textSize);

        textSize = mOtherMonthTextPaint.getTextSize();
        mOtherMonthTextPaint.setTextSize(ConvertUtils.sp2px(App.getInstance().getFontScale() * 2) + textSize);

        textSize = mCurMonthLunarTextPaint.getTextSize();
        mCurMonthLunarTextPaint.setTextSize(ConvertUtils.sp2px(App.getInstance().getFontScale() * 2) + textSize);


        textSize = mOtherMonthLunarTextPaint.getTextSize();
        mOtherMonthLunarTextPaint.setTextSize(ConvertUtils.sp2px(App.getInstance().getFontScale() * 2) + textSize);

        textSize = mCurDayTextPaint.getTextSize();
        mCurDayTextPaint.setTextSize(ConvertUtils.sp2px(App.getInstance().getFontScale() * 2) + textSize);
    }

    /**
     * dp转px
     *
     * @param context  context
     * @param dpValue  dp值
     * @return px值
     */
    private static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 5dp at density 1.5 is 7.5,
        // plus 0.5 gives 8px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 绘制选中日期的圆角边框
     * @param canvas
     * @param calendar  日历
     * @param x      日历Card `x` 起点坐标
     * @return 是否绘制scheme         true or false
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        // Color, stroke style and 2dp width are set on every call, so the outline does not depend
        // on earlier settings of the base view's paint.
        mSelectedPaint.setColor(0xFFF55254);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(ConvertUtils.dp2px(2));
        // The rect is inset by mPadding on all sides with 20px corner radii; today's background in
        // onDrawText uses the same rect.
        canvas.drawRoundRect(new RectF(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding), 20, 20, mSelectedPaint);

        // Returns true whether or not hasScheme is set.
        return true;
    }

    /**
     * 设置事件圆点画笔颜色
     * @param canvas
     * @param calendar  日历
     * @param x      日历Card `x` 起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Nothing is drawn here. Days outside the current month get alpha 0x33, which is 51/255,
        // about 20% opacity.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        mSchemeBasicPaint.setAlpha(calendar.isCurrentMonth() ? 0xFF : 0x33);
    }


    /**
     * The scheme text's width in mTextPaint; that paint keeps left alignment, so onDrawText
     * subtracts half this width to center the text on the circle.
     */
    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Today's background is filled before any text, so the number and label draw on top of it;
        // selected and unselected today differ only in fill color.
        if (calendar.isCurrentDay() && isSelected) {
            mCurrDayPaint.setColor(0xFFF55254);
            canvas.drawRoundRect(new RectF(
                            x + mPadding,
                            mPadding,
                            x + mItemWidth - mPadding,
                            mItemHeight - mPadding),
                    20, 20, mCurrDayPaint);
        }
        if (calendar.isCurrentDay() && !isSelected) {
            mCurrDayPaint.setColor(0xFFC7C7C7);
            canvas.drawRoundRect(new RectF(
                            x + mPadding,
                            mPadding,
                            x + mItemWidth - mPadding,
                            mItemHeight - mPadding),
                    20, 20, mCurrDayPaint);
        }
        // cx is the cell's horizontal center. top lifts the day number by a quarter of the cell
        // height: mItemHeight 100 gives -25.
        int cx = x + mItemWidth / 2;
        int top = -mItemHeight / 4;
        String lunar;
        boolean isInRange = isInRange(calendar);
        // Label priority: Gregorian festival, then traditional festival, then solar term,
        // otherwise the lunar date, which the two lookups below may replace.
        if (ObjectUtils.isNotEmpty(calendar.getGregorianFestival())) {
            lunar = calendar.getGregorianFestival();
            setHolidayColor(calendar);
        } else if (ObjectUtils.isNotEmpty(calendar.getTraditionFestival())) {
            lunar = calendar.getTraditionFestival();
            setHolidayColor(calendar);
        } else if (ObjectUtils.isNotEmpty(calendar.getSolarTerm())) {
            lunar = calendar.getSolarTerm();
            setSolarTermColor(calendar);
        } else {
            lunar = calendar.getLunar();
            // Both lunar paints are reset here because they are shared by all cells; without this,
            // a holiday color set for an earlier cell would carry over.
            if (!calendar.isCurrentMonth()) {
                mCurMonthLunarTextPaint.setColor(0x33000000);
                mOtherMonthLunarTextPaint.setColor(0x33000000);
            } else {
                mCurMonthLunarTextPaint.setColor(0xFF767676);
                mOtherMonthLunarTextPaint.setColor(0xFF767676);
            }
            // The Gregorian date is turned into a lunar key, and getSpecialLunar maps it to a
            // special label; an empty result keeps the plain lunar text.
            String monAndDay = lc.setupLunarDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            monAndDay = lc.getSpecialLunar(monAndDay);

            if (ObjectUtils.isNotEmpty(monAndDay)) {
                lunar = monAndDay;
                setHolidayColor(calendar);
            }
            // The holiday key is built from the Gregorian month and day: month 10, day 1 gives
            // "10月1日". Because it is checked after the lunar lookup, a holiday found here replaces
            // a special lunar label.
            monAndDay = calendar.getMonth() + "月" + calendar.getDay() + "日";
            String festival = lc.getSpecialHoliday(monAndDay);
            if (ObjectUtils.isNotEmpty(festival)) {
                // Holiday names longer than four characters keep only their first four; a
                // six-character name keeps characters 0 to 3.
                if (festival.length() > 4) {
                    lunar = festival.substring(0, 4);
                } else {
                    lunar = festival;
                }
                setHolidayColor(calendar);
            }
        }

        // All three day-number paints get the same color: weekend or weekday, full alpha in the
        // current month and alpha 0x33 outside it.
        if (calendar.isWeekend()) { //周末
            if (calendar.isCurrentMonth()) {
                mCurMonthTextPaint.setColor(0xFFF55254);
                mOtherMonthTextPaint.setColor(0xFFF55254);
                mSchemeTextPaint.setColor(0xFFF55254);
            } else {
                mCurMonthTextPaint.setColor(0x33F55254);
                mOtherMonthTextPaint.setColor(0x33F55254);
                mSchemeTextPaint.setColor(0x33F55254);
            }
        } else {
            if (calendar.isCurrentMonth()) {
                mCurMonthTextPaint.setColor(0xFF3D3D3D);
                mOtherMonthTextPaint.setColor(0xFF3D3D3D);
                mSchemeTextPaint.setColor(0xFF3D3D3D);
            } else {
                mCurMonthTextPaint.setColor(0x333D3D3D);
                mOtherMonthTextPaint.setColor(0x333D3D3D);
                mSchemeTextPaint.setColor(0x333D3D3D);
            }
        }

        // The day number's baseline is mTextBaseLine + top + 5dp; with mItemHeight 100 at density
        // 2, that is mTextBaseLine - 25 + 10.
        int mTextDayOffsetPX = ConvertUtils.dp2px(5);
        int mTextLunarOffsetPX = 0;
        if (hasScheme) {
            int schemaOffsetDpX = -5;
            int schemaOffsetDpY = -3;
            // The circle's center x is the cell's right edge less mPadding and half the radius,
            // plus dp2px(-5). Its center y is mPadding + mRadio minus dp2px(-3).
            canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2 + ConvertUtils.dp2px(schemaOffsetDpX), mPadding + mRadio
                    - ConvertUtils.dp2px(schemaOffsetDpY), mRadio, mSchemeBasicPaint);
            // The text applies the circle's x and y offsets to its own position, so it stays on
            // the circle if those offsets change.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mRadio / 2 - getTextWidth(calendar.getScheme()) / 2 + ConvertUtils.dp2px(schemaOffsetDpX), mPadding + mSchemeBaseLine - ConvertUtils.dp2px(schemaOffsetDpY), mTextPaint);
            // Today uses mCurDayTextPaint. An in-range current-month day with a scheme uses
            // mSchemeTextPaint, and every other day uses mOtherMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top + mTextDayOffsetPX,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ?
                            mSchemeTextPaint : mOtherMonthTextPaint
            );

            // The lunar label's baseline is mItemHeight/10 below mTextBaseLine, 10px for a 100px
            // cell. mCurDayLunarTextPaint applies only when today is also in range.
            canvas.drawText(lunar,
                    cx,
                    mTextBaseLine + mItemHeight / 10f + mTextLunarOffsetPX,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);

        } else {

            // Same layout as the scheme branch, except in-range current-month days use
            // mCurMonthTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top + mTextDayOffsetPX,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint
            );

            canvas.drawText(lunar,
                    cx,
                    mTextBaseLine + mItemHeight / 10f + mTextLunarOffsetPX,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint : calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);
        }
    }

    /**
     * Both lunar paints get the same color, so onDrawText shows it whichever paint it picks; alpha
     * is 0x33 outside the current month.
     */
    private void setSolarTermColor(Calendar calendar) {
        if (calendar.isCurrentMonth()) {
            mOtherMonthLunarTextPaint.setColor(0xFFFF3D40);
            mCurMonthLunarTextPaint.setColor(0xFFFF3D40);
        } else {
            mCurMonthLunarTextPaint.setColor(0x33FF3D40);
            mOtherMonthLunarTextPaint.setColor(0x33FF3D40);
        }
    }

    /**
     * Same pattern as setSolarTermColor with another color; used for festivals, special lunar
     * dates and holidays.
     */
    private void setHolidayColor(Calendar calendar) {
        if (calendar.isCurrentMonth()) {
            mCurMonthLunarTextPaint.setColor(0xFF3697C0);
            mOtherMonthLunarTextPaint.setColor(0xFF3697C0);
        } else {
            mCurMonthLunarTextPaint.setColor(0x333697C0);
            mOtherMonthLunarTextPaint.setColor(0x333697C0);
        }
    }
}
