/*
 * Draws the string given to setText(String) one character per line, top to bottom, with its own
 * fixed 48px monospace black paint. super.onDraw still renders the inherited TextView text
 * underneath.
 */
package com.veldevia.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veldevia.calendar.utils.Logs;

public class VerticalTextView extends AppCompatTextView {
    private Paint paint;
    /**
     * Starts empty, so onDraw adds nothing until setText(String) is called.
     */
    private String text = "";

    public VerticalTextView(Context context) {
        super(context);
        init();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48); // 设置字号
        paint.setColor(Color.BLACK); // 设置画笔颜色
        paint.setTypeface(Typeface.MONOSPACE);

    }

    /**
     * Overloads TextView.setText(CharSequence). Only calls whose argument is typed String reach
     * it, and it changes only the vertically drawn text.
     */
    public void setText(String text) {
        this.text = text;
        Logs.w("设置文字：" + this.text);
        invalidate(); // 重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float charHeight = paint.getTextSize(); // 字符高度
        float x = getWidth() / 2f; // 水平中心位置
        for (int i = 0; i < text.length(); i++) {
            // Baselines step by the text size: character 0 at y=48, character 2 at y=144. Each
            // character's left edge starts at half the width.
            float y = (i + 1) * charHeight; // 计算每个字符的垂直位置
            canvas.drawText(String.valueOf(text.charAt(i)), x, y, paint);
        }
    }
}
