package com.ralrivia.android.smartgrid.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Applies the typeface and an optional size in both measuring and drawing, so laid-out widths
 * match the drawn text.
 */
public class TypefaceSpan extends MetricAffectingSpan{
    /**
     * The typeface to apply to the text.
     */
    private Typeface mTypeface = null;
    /**
     * 0 means the paint's existing text size is kept.
     */
    private int mTextSize = 0;

    /**
     * Create a new {@link TypefaceSpan} to style text with the specified typeface.
     *
     * @param typeface The typeface to apply to the affected text.
     */
    public TypefaceSpan(Typeface typeface) {
        this(typeface, 0);
    }

    /**
     * Create a new {@link TypefaceSpan} to style text with the specified typeface.
     *
     * @param typeface The typeface to apply to the affected text.
     * @param textSize The text size to apply. Value of 0 is ignored.
     */
    public TypefaceSpan(Typeface typeface, int textSize) {
        mTypeface = typeface;
        mTextSize = textSize;
    }

    /**
     * Apply the {@link Typeface} to the measured text.
     *
     * @param tp The paint object to modify.
     */
    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTypeface(mTypeface);
        // OR-ing keeps the paint's other flags and adds subpixel text positioning.
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        if (mTextSize != 0) {
            tp.setTextSize(mTextSize);
        }
    }

    /**
     * Apply the {@link Typeface} to the text.
     *
     * @param tp The paint object to modify.
     */
    @Override
    public void updateDrawState(TextPaint tp) {
        // Must mirror updateMeasureState, or drawn glyphs would not fit the measured layout.
        tp.setTypeface(mTypeface);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);

        if (mTextSize != 0) {
            // setTextSize takes pixels, so mTextSize is a pixel value.
            tp.setTextSize(mTextSize);
        }
    }
}
