/*
 * Sizes a button as a portrait rectangle whose height follows its width.
 */
package com.nordefen.wship;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The wall choice button beside SquareButton: a portrait rectangle, as the walls are screen
 * backgrounds.
 */
public class RectButton extends AppCompatButton {

    public RectButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Forces the height to 16/9 of the measured width.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so getMeasuredWidth holds this pass's width; integer
        // division truncates, so a 100 px width gives 1600 / 9 = 177 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width * 16 / 9);
    }
}
