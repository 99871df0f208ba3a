package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for SuperButton (not served). */
public class SuperButton extends Button {

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the library's SuperButton, which keeps its configured shape type and corners, this
     * stub always replaces the background with a new oval filled with the color.
     */
    public void setShapeSolidColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        setBackground(shape);
    }
}
