/*
 * Custom view that splits its height into 26 equal rows and draws one letter, A to Z, centered in
 * each row. It only draws and handles no touch input.
 */
package com.melreno.artisan.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melreno.artisan.R;

/**
 * 城市列表右侧的字母索引条，竖向均分高度绘制A-Z。
 */
public class IndexBar extends View {
    private static final int LETTER_COUNT = 26;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getResources().getColor(R.color.gray_99));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTER_COUNT;
        // Text size is 80% of the smaller of row height and view width; for example, a bar 520px
        // tall and 30px wide has 20px rows and 16px text.
        paint.setTextSize(Math.min(itemHeight, getWidth()) * 0.8f);
        // 文字基线下移半个字高，使字母在各自格子内竖直居中
        float baselineOffset = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < LETTER_COUNT; i++) {
            canvas.drawText(String.valueOf((char) ('A' + i)), getWidth() / 2f, itemHeight * (i + 0.5f) + baselineOffset, paint);
        }
    }
}
