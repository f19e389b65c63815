// A stand-in for MPAndroidChart (com.github.mikephil.charting), a chart renderer not served here: it holds the data,
// axes and settings it is given so the app runs, and draws nothing.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    private final float mLimit;
    private int mLineColor;
    private float mLineWidth = 2f;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }
}
