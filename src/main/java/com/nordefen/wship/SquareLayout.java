/*
 * A FrameLayout that forces itself square by measuring both sides exactly to the larger requested
 * size before its children are measured.
 */
package com.nordefen.wship;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    // Measures both sides exactly to the larger of the two given sizes.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // For example a 300 by 500 request becomes 500 by 500, so the square can exceed the
        // smaller limit.
        if (width < height) {
            width = height;
        }
        else{
            height=width;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }


}
