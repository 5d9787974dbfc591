/*
 * Animates two concentric filled circles that expand from minRadius to half the view's smaller
 * side while fading out, giving a repeating ripple. onLayout derives maxRadius and spacing. onDraw
 * runs a small state machine in state, advances the radii by rippleSpeed and invalidates itself
 * unconditionally, so frames never stop. The second circle waits at minRadius until the first has
 * travelled spacing, which keeps the two ripples about half the travel distance apart.
 */
package com.garnotec.lem.wifianalyzer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garnotec.lem.wifianalyzer.R;

public class RippleView extends View {

    public int width;
    public int height;

    /**
     * Added to both measured sides after padding is removed; at zero the size stays at the offered
     * space minus padding.
     */
    public int extraPadding = 0;

    public Paint paint;

    public int state = 0;

    public float minRadius = 0;
    public float maxRadius = 0;
    /**
     * The value -1 marks a circle as not yet placed; growRadii and case 1 replace it with
     * minRadius instead of growing it.
     */
    public float circle1Radius = -1;
    public float circle2Radius = -1;

    /**
     * Pixels added to a moving radius per frame. readAttributes overwrites it with 1 unless
     * rippleExpandSpeed is set, so 4 survives only with the context-only constructor.
     */
    public float rippleSpeed = 4.0f;

    /**
     * Distance the first circle must pass beyond minRadius before the pair switches to moving
     * together; onLayout sets it to half the travel range.
     */
    public float spacing;

    public int rippleColor;

    public RippleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        init(context);
    }

    public RippleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        init(context);
    }

    public RippleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(rippleColor);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(width / 2, height / 2);
        // state 0 restarts the ripples, 1 grows the first ripple, 2 expands both up to the max radius
        switch (state) {
            case 0:
                circle1Radius = 1 + minRadius;
                circle2Radius = -1;
                // Alpha 0 makes this frame's circle invisible. It only seeds circle1Radius one
                // pixel above minRadius, so case 1 treats that circle as already moving.
                paint.setAlpha(0);
                canvas.drawCircle(0, 0, circle1Radius, paint);
                state = 1;
                break;
            case 1:
                if (circle1Radius == -1) {
                    circle1Radius = minRadius;
                } else if (circle1Radius > minRadius) {
                    // Only circles above minRadius advance; a circle parked exactly at minRadius
                    // stays there until a branch below moves the pair into case 2.
                    circle1Radius += rippleSpeed;
                }
                if (circle2Radius == -1) {
                    circle2Radius = minRadius;
                } else if (circle2Radius > minRadius) {
                    circle2Radius += rippleSpeed;
                }
                state = 0;
                if (circle1Radius > minRadius + spacing) {
                    // Alpha falls linearly with distance travelled: with minRadius 20 and
                    // maxRadius 100, a radius of 60 gives 255 * 0.5 = 127 after the int cast.
                    paint.setAlpha((int) (255 * (1 - (circle1Radius - minRadius) / (maxRadius - minRadius))));
                    canvas.drawCircle(0, 0, circle1Radius, paint);
                    paint.setAlpha((int) (255 * (1 - (circle2Radius - minRadius) / (maxRadius - minRadius))));
                    canvas.drawCircle(0, 0, circle2Radius, paint);
                    state = 2;
                } else if (circle2Radius > minRadius + spacing) {
                    paint.setAlpha((int) (255 * (1 - (circle2Radius - minRadius) / (maxRadius - minRadius))));
                    canvas.drawCircle(0, 0, circle2Radius, paint);
                    paint.setAlpha((int) (255 * (1 - (circle1Radius - minRadius) / (maxRadius - minRadius))));
                    canvas.drawCircle(0, 0, circle1Radius, paint);
                    state = 2;
                } else {
                    // Neither circle has passed spacing yet, so only circles off minRadius are
                    // drawn, and state ends at the number drawn, normally 1 while the first circle
                    // leads alone.
                    if (circle1Radius != minRadius) {
                        paint.setAlpha((int) (255 * (1 - (circle1Radius - minRadius) / (maxRadius - minRadius))));
                        canvas.drawCircle(0, 0, circle1Radius, paint);
                        state += 1;
                    }
                    if (circle2Radius != minRadius) {
                        paint.setAlpha((int) (255 * (1 - (circle2Radius - minRadius) / (maxRadius - minRadius))));
                        canvas.drawCircle(0, 0, circle2Radius, paint);
                        state += 1;
                    }
                }
                break;
            case 2:
                state = 0;
                growRadii();
                // A circle that passes maxRadius restarts at minRadius without being drawn this
                // frame. If both restart together, state stays 0 and the next frame reseeds them.
                if (circle1Radius > maxRadius) {
                    circle1Radius = minRadius;

                } else {
                    paint.setAlpha((int) (255 * (1 - (circle1Radius - minRadius) / (maxRadius - minRadius))));
                    canvas.drawCircle(0, 0, circle1Radius, paint);
                    state += 1;
                }

                if (circle2Radius > maxRadius) {
                    circle2Radius = minRadius;

                } else {
                    paint.setAlpha((int) (255 * (1 - (circle2Radius - minRadius) / (maxRadius - minRadius))));
                    canvas.drawCircle(0, 0, circle2Radius, paint);
                    state += 1;
                }
                break;
            default:
                break;
        }

        invalidate();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
        // The smaller side is halved in integer arithmetic: a 300x200 view gives maxRadius 100,
        // and with minRadius 20 spacing becomes 40.
        maxRadius = Math.min(width, height) / 2;
        spacing = (maxRadius - minRadius) / 2;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop()
                - getPaddingBottom();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize + extraPadding, MeasureSpec.EXACTLY);
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize + extraPadding, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        this.minRadius = a.getDimension(R.styleable.RippleView_rippleMinRadius, 0);
        this.rippleSpeed = a.getFloat(R.styleable.RippleView_rippleExpandSpeed, 1f);
        this.rippleColor = a.getColor(R.styleable.RippleView_rippleFillColor, getResources().getColor(R.color.colorPrimary));
        a.recycle();
    }

    // starts an unset ripple at the min radius, otherwise grows it by the ripple speed
    public final void growRadii() {
        if (circle1Radius == -1) {
            circle1Radius = minRadius;
        } else {
            circle1Radius += rippleSpeed;
        }
        if (circle2Radius == -1) {
            circle2Radius = minRadius;
        } else {
            circle2Radius += rippleSpeed;
        }
    }

}
