/*
 * Measures the square views with chosen MeasureSpecs and compares the resulting size as a
 * width-by-height string.
 */
package com.nordefen.wship;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareTest {

    static String measure(View view, int widthSpec, int heightSpec) {
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void squaresTakeTheirSide() {
        SquareLayout layout = new SquareLayout(RuntimeEnvironment.getApplication());
        int w300 = MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST);
        int h500 = MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST);
        // With AT_MOST bounds of 300 and 500, the layout is expected to take 500 on both sides
        // whichever bound is the width, so it follows the larger one.
        assertEquals("500x500", measure(layout, w300, h500));
        assertEquals("500x500", measure(layout, h500, w300));

        SquareButton button = new SquareButton(RuntimeEnvironment.getApplication(), "A");
        // The button follows an exact 200 px width even though its height is unspecified.
        assertEquals("200x200", measure(button, MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)));
    }
}
