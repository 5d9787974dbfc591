/*
 * Draws a ring that breathes: each frame paints a circle whose stroke width shrinks by step toward
 * zero, then grows toward half the view's smaller side, and repeats by re-invalidating itself.
 * Sizes captured in onLayout feed onDraw. Calling setWaitStop(true) arms a stop sequence: the next
 * peak calls onMaxReached on the StopListener, and the following trough calls onMinReached and
 * ends the redraw loop.
 */
package com.garnotec.lem.wifianalyzer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garnotec.lem.wifianalyzer.R;

public class BreatheView extends View {

    /**
     * Recomputed from the view size at the start of every onDraw, so any earlier value is replaced
     * on the first frame.
     */
    public int radius;

    public int width;
    public int height;
    public Paint paint;
    /**
     * Is +1 while the stroke thickens and -1 while it thins; init starts it thinning.
     */
    public int direction = -1;
    public int step = 1;

    public int strokeWidth;
    public int strokeColor;

    /**
     * Once true, onDraw stops calling invalidate and the animation halts; only init clears it.
     */
    public boolean finished;

    public boolean reachedMax;

    public StopListener stopListener;

    public boolean waitStop;

    public BreatheView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so that init can give the paint the strokeColor they
        // set.
        readAttributes(context, attrs);
        init(context);
    }

    public BreatheView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init(context);
    }

    public BreatheView(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        waitStop = false;
        finished = false;
        reachedMax = false;
        direction = -1;
        radius = 30;
        strokeWidth = 30;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
    }

    public StopListener getStopListener() {
        return stopListener;
    }

    public void setStopListener(StopListener stopListener) {
        this.stopListener = stopListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        radius = Math.min(width, height) / 2;

        canvas.translate(width / 2, height / 2);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Insetting the circle by half the stroke keeps the stroke's outer edge on the radius. In
        // a 200x100 view, radius 50 and stroke 30 give a circle of radius 35 whose ring spans 20
        // to 50.
        canvas.drawCircle(0, 0, radius - strokeWidth / 2, paint);
        strokeWidth += direction * step;
        // The width changes before these checks, so each turn comes one step past its limit: with
        // step 1 and radius 50 it reverses after reaching 51 and turns back up after reaching -1.
        if ((direction > 0 && strokeWidth > radius)) {
            direction = -1;
            if (waitStop) {
                reachedMax = true;
                if (stopListener != null) {
                    stopListener.onMaxReached();
                }
            }
        } else if (direction < 0 && strokeWidth < 0) {
            direction = 1;
            if (reachedMax) {
                finished = true;
                if (stopListener != null) {
                    stopListener.onMinReached();
                }
            }

        }
        if (!finished) {
            invalidate();
        }
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each side is forced to EXACTLY the offered size minus padding, whatever mode the parent
        // sent; a 300 px spec with 10 px padding on each side measures 280.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // All reads must happen before recycle().
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BreatheView);
        radius = (int) a.getDimension(R.styleable.BreatheView_breatheRadius, 30);
        step = a.getInteger(R.styleable.BreatheView_breatheStep, 1);
        strokeColor = a.getColor(R.styleable.BreatheView_breatheColor, Color.BLACK);
        a.recycle();
    }

    public void setWaitStop(boolean waitStop) {
        this.waitStop = waitStop;
    }

    public interface StopListener {
        void onMaxReached();

        void onMinReached();
    }
}
