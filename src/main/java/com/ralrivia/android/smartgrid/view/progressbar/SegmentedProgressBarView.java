package com.ralrivia.android.smartgrid.view.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

/**
 * A row of cells in which at most one cell, the one at progress - 1, is on. setMax must be called
 * before progress can be anything but 0.
 */
public class SegmentedProgressBarView extends LinearLayout {

    private static final String TAG = "WPSG:" + SegmentedProgressBarView.class.getSimpleName();

    /**
     * The maximum number of possible values in the range
     */
    private int mMax;

    /**
     * The current progress value
     */
    private int mProgress;

    /**
     * List of references to all cell views
     */
    protected ArrayList<SegmentedProgressBarCellView> mCells = new ArrayList<SegmentedProgressBarCellView>();

    /**
     * Holds reference to a container containing all cell views
     */
    private LinearLayout mContainer;

    public SegmentedProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mProgress = 0;
        mContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.segmented_progress_bar, this)
                .findViewById(R.id.segmented_progress_bar_cell_container);
    }

    public SegmentedProgressBarView(Context context) {
        this(context, null);
    }

    /**
     * Based on the current value of progress, turns on or off each cell
     */
    private void updateCells() {
        for (int cellIndex = 0; cellIndex < this.mMax; cellIndex++) {
            // Lights a single cell rather than filling up to it. With max 5 and progress 3, only
            // index 2 is on. Progress 0 lights none.
            if (cellIndex == (mProgress - 1)) {
                (mCells.get(cellIndex)).setIsOn(true);
            } else {
                (mCells.get(cellIndex)).setIsOn(false);
            }
        }
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Rebuilds every cell and keeps mProgress. If the new max is below the stored progress, no
     * cell is lit. A max of 0 makes no cells.
     */
    public void setMax(int max) {
        this.mMax = max;
        // For example, max 4 gives a weight of 25.0 per cell.
        float weight = 100.0f / this.mMax;

        // Clear out all cell views
        mCells.clear();
        mContainer.removeAllViews();

        // Init and draw the new cell views
        for (int cellIndex = 0; cellIndex < this.mMax; cellIndex++) {
            SegmentedProgressBarCellView cell = new SegmentedProgressBarCellView(getContext());
            cell.init(weight);
            cell.updateView(false);
            mCells.add(cell);
            mContainer.addView(cell);
        }

        // Update cells to reflect the current value of progress
        updateCells();
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Accepts 0 through mMax inclusive and silently ignores anything else. Before setMax, mMax is
     * 0, so only 0 is accepted.
     */
    public void setProgress(int progress) {
        // Validate input
        if (progress > mMax || progress < 0)
            return;

        this.mProgress = progress;
        updateCells();
    }

}
