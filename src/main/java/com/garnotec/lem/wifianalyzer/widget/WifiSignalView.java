/*
 * Draws a circular signal gauge made of a white background arc, a coloured progress arc whose
 * length and colour follow a dBm reading, and three centred text lines for the value, its unit and
 * a network name. Paints are built once in the constructors, and onSizeChanged sizes the arc
 * rectangle. onDraw translates to the centre, then draws the arc, the progress and the labels in
 * that order. The setters only store values, which appear on the next redraw.
 */
package com.garnotec.lem.wifianalyzer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.widget.DensityUtils;

public class WifiSignalView extends View {

    public int width;
    public int height;

    /**
     * Inset in pixels between the square side and the arc rectangle, added to the view's own
     * padding in updateArcBounds.
     */
    public int padding = 30;

    /**
     * Canvas angles run clockwise from three o'clock, so the arc starts at 150 degrees (lower
     * left) and sweeps 240 degrees over the top to 30 degrees (lower right), leaving a 120-degree
     * gap at the bottom.
     */
    public int startAngle = 150;
    public int sweepAngle = 240;

    public int strokeWidth = 20;

    public int squareSide;

    public RectF arcRect;

    public Paint arcPaint;
    public Paint progressPaint;
    public Paint valuePaint;
    public Paint unitPaint;
    public Paint namePaint;

    public int colorHigh = Color.parseColor("#2ed16a");
    public int colorMid = Color.parseColor("#2e86fa");
    public int colorLow = Color.parseColor("#f69e39");


    public int diameter;

    /**
     * Kept for measureSize, which needs a context for its fallback size.
     */
    public Context context;

    /**
     * Signal reading in dBm. drawProgress clamps it in place, so after a frame getProgressValue
     * returns the clamped value.
     */
    public int progressValue = -40;

    public int valueTextSize = 80;
    public int unitTextSize = 50;
    public int nameTextSize = 30;

    public String unitStr = "dBm";
    public String wifiName = "CMCC-WEB";


    public WifiSignalView(Context context) {
        super(context);
        initFromContext(context, null, 0);
    }

    public WifiSignalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromContext(context, attrs, defStyleAttr);

    }

    public WifiSignalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initFromContext(context, attrs, 0);
    }

    public WifiSignalView(Context context, @Nullable AttributeSet attrs,
                          int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromContext(context, attrs, defStyleAttr);
    }

    public final void initFromContext(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        initPaints();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = measureSize(widthMeasureSpec);
        heightMeasureSpec = measureSize(heightMeasureSpec);
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    public final int measureSize(int containerSize) {
        int mode = MeasureSpec.getMode(containerSize);
        int size = MeasureSpec.getSize(containerSize);
        if (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        // Every mode other than EXACTLY, AT_MOST included, ignores the offered size in favour of
        // this fixed fallback, so the gauge does not shrink to fit a tighter limit.
        return DensityUtils.dpToPx(context, 200.0F);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        super.onSizeChanged(w, h, oldwidth, oldheight);
        this.width = getWidth();
        this.height = getHeight();
        this.squareSide = Math.min(getWidth(), getHeight());
        // Using the smaller side for both axes keeps the arc rectangle square, so the gauge stays
        // circular in a non-square view.
        diameter = squareSide;
        updateArcBounds();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // move starting point to center
        canvas.translate(width / 2, height / 2);

        // draw background
        drawBackground(canvas);

        // draw progress
        drawProgress(canvas);


        // draw texts
        drawLabels(canvas);
    }

    public final void initPaints() {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#ffffff"));
        arcPaint.setDither(true);
        arcPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(colorMid);
        progressPaint.setDither(true);
        progressPaint.setStrokeWidth(strokeWidth);

        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.WHITE);
        valuePaint.setTextSize(valueTextSize);
        valuePaint.setTypeface(Typeface.DEFAULT_BOLD);

        unitPaint = new Paint();
        unitPaint.setAntiAlias(true);
        unitPaint.setStyle(Paint.Style.FILL);
        unitPaint.setTextAlign(Paint.Align.CENTER);
        unitPaint.setColor(Color.WHITE);
        unitPaint.setTextSize(unitTextSize);
        unitPaint.setTypeface(Typeface.DEFAULT_BOLD);

        namePaint = new Paint();
        namePaint.setAntiAlias(true);
        namePaint.setStyle(Paint.Style.FILL);
        namePaint.setTextAlign(Paint.Align.CENTER);
        namePaint.setColor(Color.WHITE);
        namePaint.setTextSize(nameTextSize);
        namePaint.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
    }

    public final void drawBackground(Canvas canvas) {
        // Passing false for useCenter draws only the stroked curve, with no wedge lines to the
        // centre.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
    }

    public final void drawProgress(Canvas canvas) {
        progressValue = clampValue(progressValue);
        // map -120..-1 dBm onto the 0..1 share of the arc
        float progress = (float) (progressValue + 120) / 119;
        // Threshold examples: -42 dBm gives 78 / 119 = 0.655 and colorHigh; -43 gives 0.647 and
        // colorMid; -84 gives 0.303, still colorMid; -85 gives 0.294 and colorLow.
        if (progress >= 0.65) {
            progressPaint.setColor(colorHigh);
        } else if (progress >= 0.3) {
            progressPaint.setColor(colorMid);
        } else {
            progressPaint.setColor(colorLow);
        }
        // The default -40 dBm yields 80 / 119 of 240, about 161 degrees of progress.
        float progressAngle = sweepAngle * progress;
        canvas.drawArc(arcRect, startAngle, progressAngle, false, progressPaint);
    }

    public final void drawLabels(Canvas canvas) {
        // Text heights come from the actual strings, so the label spacing shifts slightly with
        // their content.
        float pvh = measureTextHeight(valuePaint, String.valueOf(progressValue));
        // draw value
        canvas.drawText(String.valueOf(progressValue), 0, 0, valuePaint);

        // draw txt
        float uh = measureTextHeight(unitPaint, unitStr);
        int offset = 20;
        // For example, a value height of 58 and a unit height of 38 put the unit baseline at 29 +
        // 19 + 20 = 68 below the centre line.
        float unitY = pvh / 2 + uh / 2 + offset;
        canvas.drawText(unitStr, 0, unitY, unitPaint);

        // draw name
        float nh = measureTextHeight(namePaint, wifiName);
        float nameY = unitY + uh / 2 + nh / 2 + 30;
        canvas.drawText(wifiName, 0, nameY, namePaint);
    }

    public final float measureTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        // getTextBounds reports the tight box around the inked glyphs, so this height is smaller
        // than the font's line height.
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }

    public final int clampValue(int value) {
        int min = -120;
        int max = -1;
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    public final void updateArcBounds() {
        // The rectangle is centred on the origin because onDraw translates to the view centre
        // first. With a 300 px square side and no view padding it spans -120 to 120 on both axes,
        // and the 20 px stroke, drawn centred on this edge, reaches 130.
        float left = -diameter / 2 + padding + getPaddingLeft();
        float top = -squareSide / 2 + padding + getPaddingTop();
        float right = diameter / 2 - getPaddingRight() - padding;
        float bottom = squareSide / 2 - getPaddingBottom() - padding;
        arcRect = new RectF(left, top, right, bottom);
    }

    public int getProgressValue() {
        return progressValue;
    }

    public void setProgressValue(int value) {
        progressValue = value;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }
}
