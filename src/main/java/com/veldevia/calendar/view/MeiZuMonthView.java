/*
 * Draws each day cell of a month grid for a MonthView subclass. onDrawSelected outlines the
 * selected cell with a red rounded rectangle, and onDrawScheme sets the colour of the scheme badge
 * paint. onDrawText fills today's cell, picks the secondary label and recolours the inherited text
 * paints, then calls drawText to place the day number, the label and, for scheme days, the badge.
 * The label and the paint colours are shared mutable state that is rewritten for every cell, so
 * drawText must run after onDrawText has set them.
 */
package com.veldevia.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.veldevia.calendar.App;
import com.veldevia.calendar.utils.ConvertUtils;
import com.veldevia.calendar.utils.DateUtils;
import com.veldevia.calendar.utils.Logs;
import com.veldevia.calendar.utils.LunarCalendar;
import com.veldevia.calendar.utils.LunarCalendar2;
import com.veldevia.calendar.utils.ObjectUtils;
import com.veldevia.calendar.utils.ScreenUtils;
import com.veldevia.calendar.utils.SolarTermUtil;

/**
 * 描述：仿魅族日历月视图
 */

public class MeiZuMonthView extends MonthView {

    private static final String TAG = "MeiZuMonthView";
    /**
     * Radius of the scheme badge circle: 5dp converted to pixels.
     */
    private float mRadio;
    /**
     * Offset of the badge text baseline below the badge's top edge. It is computed once in the
     * constructor.
     */
    private float mSchemeBaseLine;
    /**
     * Inset in pixels (2dp) on every side of the rounded rectangles drawn around a cell.
     */
    private int mPadding;
    /**
     * White 8dp paint that draws the scheme text inside the badge and measures its width for
     * centring.
     */
    private Paint mTextPaint = new Paint();
    private Paint mCurrDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    /**
     * Label under the day number for the cell being drawn. Every branch of onDrawText assigns it
     * before drawText reads it, so no value carries over from the previous cell.
     */
    private String lunarText;
    /**
     * 农历日历
     */
    private LunarCalendar lc;

    public MeiZuMonthView(Context context) {
        super(context);
        LunarCalendar2.init(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setAntiAlias(true);

        mCurrDayPaint.setAntiAlias(true);
        mCurrDayPaint.setStrokeWidth(ConvertUtils.dp2px(2));
        mCurrDayPaint.setStyle(Paint.Style.FILL);


        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mRadio = ConvertUtils.dp2px(5);
        mPadding = dipToPx(getContext(), 2);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Uses the font metrics of mSchemeBasicPaint at its default text size: the radius, minus
        // the descent, plus half the full line height, plus 1dp.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
        lc = LunarCalendar.getInstance();
    }

    /**
     * Enlarges seven inherited paints by sp2px(2 × app font scale) each time it runs, but only on
     * screens up to 1280 px tall.
     */
    @Override
    protected void initPaint() {
        super.initPaint();

        // Screens taller than 1280 px keep the base-class text sizes unchanged.
        if(ScreenUtils.getScreenHeight() > 1280){
            return;
        }

        //文字大小设置
        float textSize = mCurMonthTextPaint.getTextSize();
        mCurMonthTextPaint.setTextSize(textSize + ConvertUtils.sp2px(2 * App.getInstance().getFontScale()));

        textSize = mOtherMonthTextPaint.getTextSize();
        mOtherMonthTextPaint.setTextSize(textSize + ConvertUtils.sp2px(2 * App.getInstance().getFontScale()));

        textSize = mCurMonthLunarTextPaint.getTextSize();
        mCurMonthLunarTextPaint.setTextSize(textSize + ConvertUtils.sp2px(2 * App.getInstance().getFontScale()));

        textSize = mOtherMonthLunarTextPaint.getTextSize();
        mOtherMonthLunarTextPaint.setTextSize(textSize + ConvertUtils.sp2px(2 * App.getInstance().getFontScale()));


        textSize = mCurDayTextPaint.getTextSize();
        mCurDayTextPaint.setTextSize(textSize + ConvertUtils.sp2px(2 * App.getInstance().getFontScale()));

        textSize = mCurDayLunarTextPaint.getTextSize();
        mCurDayLunarTextPaint.setTextSize(textSize + ConvertUtils.sp2px(2 * App.getInstance().getFontScale()));

        textSize = mSchemeTextPaint.getTextSize();
        mSchemeTextPaint.setTextSize(textSize + ConvertUtils.sp2px(2 * App.getInstance().getFontScale()));

    }

    private static int dipToPx(Context context, float dip) {
        // Rounds to the nearest pixel by adding 0.5 before truncating. For example, 2dp at density
        // 2.75 gives 5.5 + 0.5 = 6.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {


        SolarTermUtil.getSanFu(calendar.getYear());
        SolarTermUtil.getShuJiu(calendar.getYear(), calendar.getMonth());

        LunarCalendar.getInstance().getSpecialHoliday(calendar);

        //选中日期背景设置
        mSelectedPaint.setColor(Color.parseColor("#FFF55254"));

        //按钮样式
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(ConvertUtils.dp2px(2));

        // The same inset rectangle as onDrawText, drawn with 20 px corner radii, so the outline
        // lines up with today's filled background.
        int left = x + mPadding;
        int top = y + mPadding;
        int right = x + mItemWidth - mPadding;
        int bottom = y + mItemHeight - mPadding;

        canvas.drawRoundRect(new RectF(left, top, right, bottom), 20, 20, mSelectedPaint);

        Logs.dTag(TAG, "onDrawSelected width=" + right + ",height=" + bottom);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // 255 keeps the badge opaque in the current month. 51 (0x33) fades other-month days,
        // matching the 0x33 alpha of the faded text colours elsewhere.
        mSchemeBasicPaint.setAlpha(calendar.isCurrentMonth() ? 255 : 51);
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int left = x + mPadding;
        int top = y + mPadding;
        int right = x + mItemWidth - mPadding;
        int bottom = y + mItemHeight - mPadding;

        //是当前日
        if (calendar.isCurrentDay() && isSelected) {
            mCurrDayPaint.setColor(Color.parseColor("#FFF55254"));
            canvas.drawRoundRect(new RectF(left, top, right, bottom), 20, 20, mCurrDayPaint);
        }

        if (calendar.isCurrentDay() && !isSelected) {
            mCurrDayPaint.setColor(Color.parseColor("#FFC7C7C7"));
            canvas.drawRoundRect(new RectF(left, top, right, bottom), 20, 20, mCurrDayPaint);
        }

        //格里高利节日
        if (ObjectUtils.isNotEmpty(calendar.getGregorianFestival())) {
            //存在，就取出来
            lunarText = calendar.getGregorianFestival();

            setHolidayColor(calendar);
        } else if (ObjectUtils.isNotEmpty(calendar.getTraditionFestival())) {//传统节日
            lunarText = calendar.getTraditionFestival();

            // Four traditional festival names get the 节 suffix added so they read as full festival
            // names.
            if ("端午".equals(lunarText) || "重阳".equals(lunarText) || "中秋".equals(lunarText) || "元宵".equals(lunarText)) {
                lunarText = lunarText + "节";
            }

            //次日的农历日期
            String yinDate = DateUtils.getLunarDate(calendar.getYear(), calendar.getMonth(), calendar.getDay() + 1);
            // When the festival is 除夕 but the lunar day is 29 and the next day's lunar string
            // contains 十, the label falls back to 廿九. The holiday colour is then not applied, so
            // the paint keeps whatever colour it already had.
            if (lunarText.equals("除夕") && calendar.getLunarCalendar().getDay() == 29 && yinDate.contains("十")) {
                lunarText = "廿九";
            } else {
                setHolidayColor(calendar);
            }

        } else if (ObjectUtils.isNotEmpty(calendar.getSolarTerm())) {//节气
            lunarText = calendar.getSolarTerm();
            setSolarTermColor(calendar);

        } else {
            //正常日期
            lunarText = calendar.getLunar();

            //默认农历
            if (!calendar.isCurrentMonth()) {
                // Plain lunar days use grey, faded to 0x33 alpha outside the current month. Later
                // overrides may recolour it.
                mCurMonthLunarTextPaint.setColor(0x33000000);
                mOtherMonthLunarTextPaint.setColor(0x33000000);
            } else {
                mCurMonthLunarTextPaint.setColor(0xFF767676);
                mOtherMonthLunarTextPaint.setColor(0xFF767676);
            }


            // Key without zero padding, for example 2024-3-5. The sanfu, shujiu, special-lunar and
            // special-holiday lookups run in turn, and the last non-empty one sets both label and
            // colour.
            String dateKey = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            String sanfuIn = SolarTermUtil.getSanFu(dateKey);
            if (ObjectUtils.isNotEmpty(sanfuIn)) {//特殊节气标记
                lunarText = sanfuIn;
                setSolarTermColor(calendar);

            }

            String shujiuIn = SolarTermUtil.getShujiu(dateKey);
            if (ObjectUtils.isNotEmpty(shujiuIn)) {
                lunarText = shujiuIn;
                setSolarTermColor(calendar);
            }

            String specialTime = LunarCalendar.getInstance().getSpecialTime(dateKey);

            if (ObjectUtils.isNotEmpty(specialTime)) {
                String lunarRemind = LunarCalendar.getInstance().getSpecialLunar(specialTime);
                if (ObjectUtils.isNotEmpty(lunarRemind)) {
                    lunarText = lunarRemind;
                    setHolidayColor(calendar);
                }

            }

            // Month-day key such as 9月3日, so these holidays match in any year.
            String monthDayKey = calendar.getMonth() + "月" + calendar.getDay() + "日";
            String specialHoliday = lc.getSpecialHoliday(monthDayKey);
            if (ObjectUtils.isNotEmpty(specialHoliday)) {
                // Three long holiday names map to fixed short labels. Any other name is cut to at
                // most four characters to fit the cell.
                boolean isVictoryDay = specialHoliday.contains("抗日战争");
                boolean isMartyrsDay = specialHoliday.contains("中国烈士");
                boolean isMemorialDay = specialHoliday.contains("南京大屠杀");

                if (isVictoryDay) {
                    lunarText = "抗战胜利";
                } else if (isMartyrsDay) {
                    lunarText = "烈士纪念";
                } else if (isMemorialDay) {
                    lunarText = "公祭日";
                } else {
                    if (specialHoliday.length() > 4) {
                        specialHoliday = specialHoliday.substring(0, 4);
                    }
                    lunarText = specialHoliday;
                }

                setHolidayColor(calendar);
            }

        }

        //除夕的时候（年底）要显示除夕两字
        if (calendar.getLunarCalendar().getMonth() == 12
                && calendar.getLunarCalendar().getDay() == 30
                && !lunarText.equals("除夕")) {
            lunarText = "除夕";

            setHolidayColor(calendar);
        } else if (calendar.getLunarCalendar().getMonth() == 12
                && calendar.getLunarCalendar().getDay() == 29) {

            //次日的农历日期，是初一则当天为除夕
            String yinDate = DateUtils.getLunarDate(calendar.getYear(), calendar.getMonth(), calendar.getDay() + 1);
            // On lunar 12/29 the day is treated as New Year's Eve only when the next day's lunar
            // string contains 一.
            if (yinDate.contains("一")) {
                lunarText = "除夕";
                setHolidayColor(calendar);
            }

        }


        // Sets all three day-number paints, because drawText picks among them by today, month and
        // range. Weekends are red and weekdays dark grey, with 0x33 alpha outside the current
        // month.
        if (calendar.isWeekend()) {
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


        drawText(canvas, calendar, x, y, hasScheme);
    }

    /**
     * Day number baseline is mTextBaseLine + y − itemHeight/4 + 5dp, and the label baseline is
     * mTextBaseLine + y + itemHeight/10. For example, with mTextBaseLine 70, y 0, itemHeight 120
     * and density 3: 70 − 30 + 15 = 55 for the day and 70 + 12 = 82 for the label, so the number
     * sits above the label.
     */
    private void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        //要显示的，公历，农历
        int yearBaseLine = 0;
        // This and yearBaseLine and mLunarTextBaseLine stay 0, so they add no offset.
        int monthBaseLine = 0;

        //公历上移，农历下移
        int offsetDp = 5;

        //公历背景距离上边框距离
        int mTextBaseLineTop = ConvertUtils.dp2px(offsetDp);
        int mLunarTextBaseLine = 0;
        int midX = x + mItemWidth / 2;
        int midY = y - mItemHeight / 4 + yearBaseLine;

        //这边是这个日期是不是本月和今天的经过 1.isCurrentDay 2.isCurrentMonth 3.isInRange
        boolean isInRange = isInRange(calendar);

        //绘制标记
        if (hasScheme) {//还有其他标记
            //绘制公历
            canvas.drawText(String.valueOf(calendar.getDay()),
                    midX,
                    mTextBaseLine + midY + mTextBaseLineTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint);

            //绘制农历
            canvas.drawText(lunarText,
                    midX,
                    mTextBaseLine + y + mItemHeight / 10f + mLunarTextBaseLine,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :

                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);

            // Badge offsets in dp: the circle moves 5dp left and, because top is subtracted, 3dp
            // down. At density 3 with itemWidth 150, x 0, y 0, padding 6 and radius 15, the centre
            // is (150 − 6 − 7.5 − 15, 6 + 15 + 9) = (121.5, 30).
            int left = -5;
            int top = -3;
            canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2 + ConvertUtils.dp2px(left), mPadding + y + mRadio - ConvertUtils.dp2px(top), mRadio, mSchemeBasicPaint);
            // Scheme text is centred on the circle's x by subtracting half its measured width.
            canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mRadio / 2 - getTextWidth(calendar.getScheme()) / 2f + ConvertUtils.dp2px(left), mPadding + y + mSchemeBaseLine - ConvertUtils.dp2px(top), mTextPaint);


        } else {//一般
            //绘制公历
            canvas.drawText(String.valueOf(calendar.getDay()), midX, mTextBaseLine + midY + mTextBaseLineTop,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint);


            //绘制农历
            canvas.drawText(lunarText, midX, mTextBaseLine + y + mItemHeight / 10f + monthBaseLine,
                    calendar.isCurrentDay() && isInRange ? mCurDayLunarTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint);

        }

    }

    /**
     * Solar terms and sanfu/shujiu use red on both lunar paints, since drawText chooses between
     * them by month. Other-month days are faded to 0x33 alpha.
     */
    private void setSolarTermColor(Calendar calendar) {
        //节气显示颜色
        if (calendar.isCurrentMonth()) {
            mOtherMonthLunarTextPaint.setColor(0xFFFF3D40);
            mCurMonthLunarTextPaint.setColor(0xFFFF3D40);
        } else {
            mCurMonthLunarTextPaint.setColor(0x33FF3D40);
            mOtherMonthLunarTextPaint.setColor(0x33FF3D40);
        }


    }

    /**
     * 设置节假日颜色
     */
    private void setHolidayColor(Calendar calendar) {
        // Holidays use blue on both lunar paints, with 0x33 alpha outside the current month.
        if (calendar.isCurrentMonth()) {
            mCurMonthLunarTextPaint.setColor(0xFF3697C0);
            mOtherMonthLunarTextPaint.setColor(0xFF3697C0);
        } else {
            mCurMonthLunarTextPaint.setColor(0x333697C0);
            mOtherMonthLunarTextPaint.setColor(0x333697C0);
        }
    }

}
