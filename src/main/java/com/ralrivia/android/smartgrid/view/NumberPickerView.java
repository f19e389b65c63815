/*
 * Keeps the wheel as one scroll offset, mCurrY, in pixels from the first value, with mItemHeight
 * pixels per value set in onSizeChanged. Dragging moves mCurrY directly, while flings and snaps
 * run through a Scroller that computeScroll reads on each frame. When motion stops on a whole
 * item, onWheelIdle turns the offset into a value through setValueInternal, which clamps it,
 * realigns mCurrY and notifies the listener. The range setters and setValue also pass through
 * setValueInternal.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * NumberPickerView is a wheel picker drawn as one view: it shows a window of the displayed
 * values (or the numbers from the minimum to the maximum value) with the picked one in the
 * middle, scrolls and flings under the finger, snaps to the nearest value and tells its
 * {@link OnValueChangeListener} the old and the new value once the wheel rests on a new value.
 */
public class NumberPickerView extends View {

	/**
	 * Told of a change of the picked value.
	 */
	public interface OnValueChangeListener {
		void onValueChange(NumberPickerView picker, int oldVal, int newVal);
	}

	/**
	 * Rows visible at once: the measured height is this many item heights, and wrapping needs more
	 * values than this.
	 */
	private static final int DEFAULT_SHOWN_COUNT = 3;
	private static final int SNAP_DURATION = 250;

	private final Paint mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * When set, entry i is the text for value mMinValue + i; when null the numbers themselves are
	 * drawn.
	 */
	private String[] mDisplayedValues;
	private int mMinValue = 0;
	private int mMaxValue = 0;
	private int mValue = 0;
	private boolean mWrapSelectorWheel = true;
	private int mShownCount = DEFAULT_SHOWN_COUNT;

	private int mTextColorNormal = Color.GRAY;
	private int mTextColorSelected = Color.BLACK;
	private int mDividerColor = Color.LTGRAY;
	private float mTextSizeNormal;
	private float mTextSizeSelected;

	private OnValueChangeListener mOnValueChangeListener;

	/** The wheel's scroll position in pixels: index times item height. */
	private int mCurrY = 0;
	/**
	 * Starts at 1 and is never set below it, so dividing by it never divides by zero, even before
	 * the first layout.
	 */
	private int mItemHeight = 1;
	private final Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private float mDownY;
	private float mLastY;
	private boolean mDragging;
	private final int mTouchSlop;
	private final int mMinFlingVelocity;
	private final int mMaxFlingVelocity;

	public NumberPickerView(Context context) {
		this(context, null);
	}

	public NumberPickerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mScroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		mTextSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics());
		if (attrs != null) {
			// The order of this attribute array fixes the indexes read below: 0 for textSize, 1
			// for textColor.
			TypedArray a = context.obtainStyledAttributes(attrs,
					new int[] { android.R.attr.textSize, android.R.attr.textColor });
			mTextSizeSelected = a.getDimension(0, mTextSizeSelected);
			mTextColorSelected = a.getColor(1, mTextColorSelected);
			a.recycle();
		}
		// Rows away from the middle shrink to 85% of the selected size, e.g. 18sp gives 15.3sp.
		mTextSizeNormal = mTextSizeSelected * 0.85f;
		mPaintText.setTextAlign(Paint.Align.CENTER);
		mPaintDivider.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				getResources().getDisplayMetrics()));
		setClickable(true);
	}

	public void setOnValueChangedListener(OnValueChangeListener listener) {
		mOnValueChangeListener = listener;
	}

	/**
	 * Sets the values to show; the value range becomes the minimum value up to one entry per
	 * displayed value, and the current value is kept inside it.
	 */
	public void setDisplayedValues(String[] displayedValues) {
		mDisplayedValues = displayedValues;
		if (displayedValues != null) {
			// The maximum comes from the minimum current at this call, e.g. minimum 0 and five
			// strings give 0 to 4. An empty array leaves the maximum one below the minimum, so
			// count() is 0 and drawing and wheel touches are skipped.
			mMaxValue = mMinValue + displayedValues.length - 1;
		}
		setValueInternal(mValue, false);
		requestLayout();
	}

	public String[] getDisplayedValues() {
		return mDisplayedValues;
	}

	public void setMinValue(int minValue) {
		mMinValue = minValue;
		if (mMaxValue < mMinValue) {
			mMaxValue = mMinValue;
		}
		setValueInternal(mValue, false);
	}

	public int getMinValue() {
		return mMinValue;
	}

	public void setMaxValue(int maxValue) {
		mMaxValue = Math.max(maxValue, mMinValue);
		setValueInternal(mValue, false);
	}

	public int getMaxValue() {
		return mMaxValue;
	}

	/**
	 * Picks the given value without telling the listener.
	 */
	public void setValue(int value) {
		setValueInternal(value, false);
	}

	public int getValue() {
		return mValue;
	}

	public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
		mWrapSelectorWheel = wrapSelectorWheel;
		invalidate();
	}

	private int count() {
		return mMaxValue - mMinValue + 1;
	}

	private String textFor(int index) {
		if (mDisplayedValues != null) {
			return index >= 0 && index < mDisplayedValues.length ? mDisplayedValues[index] : "";
		}
		return String.valueOf(mMinValue + index);
	}

	/**
	 * Clamps first, e.g. 75 on a 0 to 59 wheel becomes 59, then stops any running scroll so
	 * computeScroll cannot move mCurrY off the new value afterwards. The listener hears only when
	 * notify is set and the clamped value really changed, so setValue and the range setters stay
	 * silent.
	 */
	private void setValueInternal(int value, boolean notify) {
		int oldValue = mValue;
		int newValue = Math.max(mMinValue, Math.min(mMaxValue, value));
		if (!mScroller.isFinished()) {
			mScroller.forceFinished(true);
		}
		mValue = newValue;
		mCurrY = (newValue - mMinValue) * mItemHeight;
		invalidate();
		if (notify && oldValue != newValue && mOnValueChangeListener != null) {
			mOnValueChangeListener.onValueChange(this, oldValue, newValue);
		}
	}

	/**
	 * With no more values than visible rows, e.g. three values in three rows, the wheel stops at
	 * both ends instead of wrapping round.
	 */
	private boolean canWrap() {
		return mWrapSelectorWheel && count() > mShownCount;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		mPaintText.setTextSize(mTextSizeSelected);
		float widest = 0;
		for (int i = 0; i < count(); i++) {
			widest = Math.max(widest, mPaintText.measureText(textFor(i)));
		}
		Paint.FontMetrics fm = mPaintText.getFontMetrics();
		int itemHeight = (int) Math.ceil((fm.descent - fm.ascent) * 1.8f);
		int desiredWidth = (int) Math.ceil(widest) + getPaddingLeft() + getPaddingRight();
		int desiredHeight = itemHeight * mShownCount + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
				resolveSize(desiredHeight, heightMeasureSpec));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int contentHeight = h - getPaddingTop() - getPaddingBottom();
		// E.g. 300 px of content over three rows gives 100 px items; mCurrY is rebuilt so the
		// picked value stays in the middle at the new size.
		mItemHeight = Math.max(1, contentHeight / mShownCount);
		mCurrY = (mValue - mMinValue) * mItemHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = count();
		if (n <= 0) {
			return;
		}
		float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
		// baseIndex is the unwrapped row nearest the middle; drawing one extra row on each side
		// also covers rows partly scrolled into view, e.g. three shown rows draw five.
		int baseIndex = Math.round(mCurrY / (float) mItemHeight);
		int half = mShownCount / 2 + 1;
		for (int i = baseIndex - half; i <= baseIndex + half; i++) {
			int index = i;
			if (canWrap()) {
				// Folds any index into 0..n-1, negatives too: -1 with n = 60 gives 59.
				index = ((i % n) + n) % n;
			} else if (i < 0 || i >= n) {
				continue;
			}
			// Position uses the unwrapped i, so rows keep moving smoothly across the wrap point.
			float itemCenter = centerY + (i * mItemHeight - mCurrY);
			// distance is 0 for the middle row and 1 at one row away or more; the size blends
			// linearly between the two sizes, and the color switches at half a row.
			float distance = Math.min(1f, Math.abs(itemCenter - centerY) / mItemHeight);
			mPaintText.setTextSize(mTextSizeSelected + (mTextSizeNormal - mTextSizeSelected) * distance);
			mPaintText.setColor(distance < 0.5f ? mTextColorSelected : mTextColorNormal);
			Paint.FontMetrics fm = mPaintText.getFontMetrics();
			float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
			canvas.drawText(textFor(index), centerX, baseline, mPaintText);
		}
		mPaintDivider.setColor(mDividerColor);
		float top = centerY - mItemHeight / 2f;
		float bottom = centerY + mItemHeight / 2f;
		canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, mPaintDivider);
		canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, mPaintDivider);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || count() <= 1) {
			return super.onTouchEvent(event);
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch that stops a running fling counts as a drag from the start, so lifting the
			// finger snaps the wheel instead of acting as a tap.
			if (!mScroller.isFinished()) {
				mScroller.forceFinished(true);
				mDragging = true;
			} else {
				mDragging = false;
			}
			mDownY = mLastY = event.getY();
			if (getParent() != null) {
				// Keeps a surrounding scrolling container from taking over the vertical gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
				mDragging = true;
			}
			if (mDragging) {
				// Moving the finger up gives a positive difference and raises mCurrY, toward later
				// values.
				scrollWheelBy((int) (mLastY - event.getY()));
				mLastY = event.getY();
				invalidate();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
				int velocity = (int) mVelocityTracker.getYVelocity();
				if (Math.abs(velocity) > mMinFlingVelocity) {
					int minY = canWrap() ? Integer.MIN_VALUE / 2 : 0;
					int maxY = canWrap() ? Integer.MAX_VALUE / 2 : (count() - 1) * mItemHeight;
					// Negated because a downward swipe, a positive y velocity, must lower mCurrY.
					mScroller.fling(0, mCurrY, 0, -velocity, 0, 0, minY, maxY);
					invalidate();
				} else {
					snapToNearest();
				}
			} else {
				// A tap above or below the middle moves the wheel one value that way.
				float centerY = getHeight() / 2f;
				// E.g. mCurrY 500 with 100 px items rests on position 5, so a tap above the middle
				// band scrolls to 4; a tap inside the band only clicks.
				if (event.getY() < centerY - mItemHeight / 2f) {
					smoothScrollTo(Math.round(mCurrY / (float) mItemHeight) - 1);
				} else if (event.getY() > centerY + mItemHeight / 2f) {
					smoothScrollTo(Math.round(mCurrY / (float) mItemHeight) + 1);
				}
				performClick();
			}
			releaseVelocityTracker();
			mDragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			snapToNearest();
			releaseVelocityTracker();
			mDragging = false;
			return true;
		default:
			return true;
		}
	}

	private void releaseVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	private void scrollWheelBy(int dy) {
		// Without wrapping, 60 values of 100 px keep mCurrY within 0 to 5900; with wrapping it may
		// go negative or past the end, and onWheelIdle folds it back.
		mCurrY += dy;
		if (!canWrap()) {
			mCurrY = Math.max(0, Math.min((count() - 1) * mItemHeight, mCurrY));
		}
	}

	private void snapToNearest() {
		// Rounds to the nearest item, e.g. mCurrY 249 with 100 px items snaps to position 2, 250
		// to 3.
		smoothScrollTo(Math.round(mCurrY / (float) mItemHeight));
	}

	private void smoothScrollTo(int position) {
		if (!canWrap()) {
			position = Math.max(0, Math.min(count() - 1, position));
		}
		int dy = position * mItemHeight - mCurrY;
		// Already on the item: no scroll starts for computeScroll to finish, so the value is taken
		// at once.
		if (dy == 0) {
			onWheelIdle();
			return;
		}
		mScroller.startScroll(0, mCurrY, 0, dy, SNAP_DURATION);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (mScroller.isFinished()) {
			return;
		}
		boolean flinging = mScroller.computeScrollOffset();
		mCurrY = mScroller.getCurrY();
		if (!canWrap()) {
			mCurrY = Math.max(0, Math.min((count() - 1) * mItemHeight, mCurrY));
		}
		if (flinging && !mScroller.isFinished()) {
			postInvalidateOnAnimation();
			return;
		}
		// A fling can stop between items, e.g. at 5930 with 100 px items, and is followed by a
		// snap to 5900; a snap ends on a whole item and leads here to onWheelIdle.
		if (mCurrY % mItemHeight != 0) {
			snapToNearest();
		} else {
			onWheelIdle();
		}
	}

	/**
	 * The wheel rests on an item: it becomes the value, and the listener hears of a change.
	 */
	private void onWheelIdle() {
		int n = count();
		int position = Math.round(mCurrY / (float) mItemHeight);
		// Wrapping folds the position into range, e.g. -1 with 60 values picks index 59;
		// setValueInternal then sets mCurrY back within 0 to (n - 1) item heights, so the offset
		// does not keep growing across flings.
		int index = canWrap() ? ((position % n) + n) % n : Math.max(0, Math.min(n - 1, position));
		setValueInternal(mMinValue + index, true);
	}
}
