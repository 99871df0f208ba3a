/*
 * Ring chart: a full circle in a track color, then an arc from the top, clockwise, covering
 * mShownNum of mProgressNum + mResidueNum; setAnimationTime animates mShownNum from 0 up to
 * mProgressNum, redrawing each frame.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class BlockCircleProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int mProgressNum;
    int mResidueNum;
    float mShownNum;

    public BlockCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setProgressNum(int progressNum) {
        mProgressNum = progressNum;
    }

    public void setResidueNum(int residueNum) {
        mResidueNum = residueNum;
    }

    public void setAnimationTime(int time) {
        // mProgressNum is read here, so setProgressNum must come first; the residue can be set
        // later since onDraw reads both counts each frame.
        ValueAnimator animator = ValueAnimator.ofFloat(0, mProgressNum).setDuration(time);
        animator.addUpdateListener(animation -> {
            mShownNum = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        RectF ring = new RectF(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(0xFFE3E4E8);
        canvas.drawArc(ring, 0, 360, false, mPaint);
        mPaint.setColor(0xFFF5A623);
        // Sweep is 360 * shown / total, e.g. 120 of 120 + 380 gives 86.4 degrees; Math.max turns a
        // zero total into 1, avoiding a division by zero.
        canvas.drawArc(ring, -90, 360 * mShownNum / Math.max(1, mProgressNum + mResidueNum), false, mPaint);
    }
}
