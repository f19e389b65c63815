/*
 * One cell of a segmented progress bar: a LinearLayout that inflates a single cell view, takes a
 * weighted share of its parent's width with equal margins on all sides, and switches the cell's
 * drawable and square size between on and off looks. init must run before getView, setIsOn or
 * updateView, because it sets mCellView.
 */
package com.ralrivia.android.smartgrid.view.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ralrivia.android.smartwp.R;

public class SegmentedProgressBarCellView extends LinearLayout {

    /**
     * Holds reference to the view displayed as a single cell
     */
    protected View mCellView;

    /**
     * Represents an on-off state of the current cell
     */
    private boolean mIsOn;

    /**
     * Passed with a zero width, so the parent LinearLayout shares space by weight. The bar passes
     * 100/max, so with 4 cells each gets 25 and all are equal width.
     */
    protected float mWeight;

    public SegmentedProgressBarCellView(Context context) {
        this(context, null);
    }

    public SegmentedProgressBarCellView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void init(float weight) {
        mWeight = weight;

        // Inflate the view for a single cell
        LayoutInflater.from(getContext()).inflate(R.layout.segmented_progress_bar_cell, this);

        // Grab the actual view
        mCellView = findViewById(R.id.segmented_progress_bar_cell);

        // Determine margins
        int internalMargin = getResources()
                .getDimensionPixelSize(R.dimen.segmented_progress_bar_internal_margin);
        int topBottomMargin = getResources()
                .getDimensionPixelSize(R.dimen.segmented_progress_bar_top_bottom_margin);

        // Calculate layout parameters
        LinearLayout.LayoutParams linLayParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, mWeight);
        linLayParams.setMargins(internalMargin, internalMargin,
                internalMargin, internalMargin);
        linLayParams.gravity = Gravity.CENTER;
        setLayoutParams(linLayParams);

        // Set initial cell states
        setIsOn(mIsOn);
    }

    public View getView() {
        return mCellView;
    }

    public boolean isOn() {
        return this.mIsOn;
    }

    /**
     * The view is redrawn before the flag is stored, so isOn only reports the new state once
     * updateView has returned.
     */
    public void setIsOn(boolean isOn) {
        updateView(isOn);
        this.mIsOn = isOn;
    }

    private int getSelectionHeight() {
        return getResources().getDimensionPixelSize(R.dimen.segmented_progress_cell_height_selected);
    }

    private int getUnSelectionHeight() {
        return getResources().getDimensionPixelSize(R.dimen.segmented_progress_cell_height_unselected);
    }

    /**
     * Builds square layout params, with width and height both taken from the selected or
     * unselected dimension. It does not change mIsOn, so calling it directly changes only the
     * look.
     */
    public void updateView(boolean isOnSelection) {
        if (isOnSelection) {
            mCellView.setBackgroundResource(R.drawable.segmented_progress_bar_cell_on_rectangle);
            mCellView.setLayoutParams(new LayoutParams(getSelectionHeight(), getSelectionHeight()));
        } else {
            mCellView.setBackgroundResource(R.drawable.segmented_progress_bar_cell_off_rectangle);
            mCellView.setLayoutParams(new LayoutParams(getUnSelectionHeight(), getUnSelectionHeight()));
        }
    }
}
