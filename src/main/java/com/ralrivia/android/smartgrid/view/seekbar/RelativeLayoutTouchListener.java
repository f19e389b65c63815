/*
 * Abstract touch listener that turns horizontal swipes into two callbacks. It stores the down
 * position, and on up compares the horizontal travel with MIN_DISTANCE to call onLeftToRightSwipe
 * or onRightToLeftSwipe. All other actions return false.
 */
package com.ralrivia.android.smartgrid.view.seekbar;

import android.view.MotionEvent;
import android.view.View;

public abstract class RelativeLayoutTouchListener implements View.OnTouchListener {
    static final String logTag = "ActivitySwipeDetector";
    private float downX;
    private float upX;
    private float downY;
    private float upY;
    static final int MIN_DISTANCE = 100;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // Returning true for the down event is what lets this listener receive the
                // matching up event.
                return true;
            }
            case MotionEvent.ACTION_UP: {
                upX = event.getX();
                upY = event.getY();

                // Down minus up, so a positive value means the finger moved left. For example,
                // down 300 and up 150 gives 150, which is over 100, so onRightToLeftSwipe runs. A
                // travel of exactly 100 is not a swipe.
                float deltaX = downX - upX;

                // swipe horizontal?
                if (Math.abs(deltaX) > MIN_DISTANCE) {
                    // left or right
                    if (deltaX < 0) {
                        this.onLeftToRightSwipe();
                        return true;
                    }
                    if (deltaX > 0) {
                        this.onRightToLeftSwipe();
                        return true;
                    }
                } else {
                    new StringBuilder("Swipe was only ").append(Math.abs(deltaX))
                            .append(" long horizontally, need at least ").append(MIN_DISTANCE);
                }

                return false; // no horizontal swipe
            }
        }
        return false;
    }

    public abstract void onRightToLeftSwipe();
    public abstract void onLeftToRightSwipe();
}
