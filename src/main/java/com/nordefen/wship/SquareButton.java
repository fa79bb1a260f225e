/*
 * A button that carries per-cell data read by RecyclerViewAdapter: a name, a drawable id, a
 * picture flag, an active flag and a visibility value. Each constructor fills a different subset
 * of these fields. onMeasure makes the view square by copying its measured width into its height.
 */
package com.nordefen.wship;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

public class SquareButton extends AppCompatButton {
    String name;
    int width;
    int height;
    Integer drawInt;
    /**
     * Defaults mean a new cell shows the shirt and accepts clicks.
     */
    boolean picture=false;
    boolean active=true;
    /**
     * Left at 0 by the other constructors, which equals View.VISIBLE, so those cells are visible
     * too.
     */
    int visibility;
    public String getName() {
        return name;
    }
    public SquareButton(Context context,String text) {
        super(context);
        // String.valueOf turns a null text into "null", so name is never null after this
        // constructor.
        setText(name=String.valueOf(text));
    }
    public SquareButton(Context context,int width,int height) {
        super(context);
        this.width=width;
        this.height=height;
    }
    /**
     * Java picks this overload for a primitive int argument. It fills drawInt, the field the
     * adapter reads.
     */
    public SquareButton(Context context,int shape,boolean picture,boolean active) {
        super(context);
        this.drawInt=shape;
        this.picture=picture;
        this.active=active;
        visibility=VISIBLE;
        this.setVisibility(View.VISIBLE);
    }

    /**
     * Takes a boxed Integer, so a null shape is stored as is.
     */
    public SquareButton(Context context,Integer shape,boolean picture,boolean active) {
        super(context);
        this.drawInt=shape;
        this.picture=picture;
        this.active=active;
        visibility=VISIBLE;
        this.setVisibility(View.VISIBLE);
    }

    public SquareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Forces the height to match the measured width.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Read after super.onMeasure, so the width reflects the parent's constraints.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
