package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Field;

import timber.log.Timber;

/**
 * NumberPicker extends the Android NumberPicker to allow customising
 * the Picker's colors and Selector Divider
 */
public class NumberPicker extends android.widget.NumberPicker {

	/** The m divider. */
	private Drawable mDivider;

	/** The m TextColor. */
	private int mTextColor = 0;

	/**
	 * Instantiates a new number picker.
	 *
	 * @param aContext
	 *            the context
	 */
	public NumberPicker(Context aContext) {
		super(aContext);
	}

	/**
	 * Instantiates a new number picker.
	 *
	 * @param aContext
	 *            the context
	 * @param aAttrs
	 *            the attrs
	 */
	public NumberPicker(Context aContext, AttributeSet aAttrs) {
		super(aContext, aAttrs);

		// The text color and divider are read here, before onFinishInflate applies them.
		initAttrs(aAttrs);
	}

	/**
	 * Instantiates a new number picker.
	 *
	 * @param aContext
	 *            the context
	 * @param aAttrs
	 *            the attrs
	 * @param aDefStyle
	 *            the def style
	 */
	public NumberPicker(Context aContext, AttributeSet aAttrs, int aDefStyle) {
		super(aContext, aAttrs, aDefStyle);
		initAttrs(aAttrs);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.LinearLayout#onFinishInflate()
	 */
	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();
		// A color of 0 means no color was given, so a fully transparent color cannot be requested
		// through the attribute.
		if (mTextColor != 0) {
			setTextColor(mTextColor);
		}

		if (mDivider != null) {
			setSelectionDivider(mDivider);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.NumberPicker#setTextColor(int)
	 */
	@Override
	public void setTextColor(int aTextColor) {
		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			if (child instanceof EditText) {
				try {
					// The wheel's neighbouring values are drawn with the framework's private paint
					// field, so it is set by reflection. If that fails, the exception is logged
					// and the EditText changes below are skipped as well.
					Field mSelectorWheelPaintField = android.widget.NumberPicker.class
							.getDeclaredField("mSelectorWheelPaint");
					mSelectorWheelPaintField.setAccessible(true);
					((Paint) mSelectorWheelPaintField.get(this))
							.setColor(aTextColor);
					((EditText) child).setTextColor(aTextColor);
					((EditText) child).setMinLines(2);
					((EditText) child).setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
					((EditText) child).setSingleLine(false);
					((EditText) child).setTextSize(12);
					// Redraws so the wheel picks up the new paint color.
					invalidate();
				} catch (NoSuchFieldException e) {
					Timber.w("setNumberPickerTextColor", e);
				} catch (IllegalAccessException e) {
					Timber.w("setNumberPickerTextColor", e);
				} catch (IllegalArgumentException e) {
					Timber.w("setNumberPickerTextColor", e);
				}
			}
		}
	}

	/**
	 * Sets the selection divider.
	 *
	 * @param aDrawable
	 *            the new selection divider
	 */
	public void setSelectionDivider(Drawable aDrawable) {
		try {
			// The divider lives in a private framework field. If it cannot be set, it is logged
			// and the default divider stays.
			Field mSelectionDividerField = android.widget.NumberPicker.class
					.getDeclaredField("mSelectionDivider");
			mSelectionDividerField.setAccessible(true);
			mSelectionDividerField.set(this, aDrawable);
			invalidate();
		} catch (IllegalArgumentException e) {
			Timber.w("setNumberPickerSelectionDivider", e);
		} catch (IllegalAccessException e) {
			Timber.w("setNumberPickerSelectionDivider", e);
		} catch (NoSuchFieldException e) {
			Timber.w("setNumberPickerSelectionDivider", e);
		}
	}

	/**
	 * Inits the attrs.
	 *
	 * @param aAttrs
	 *            the attrs
	 */
	private void initAttrs(AttributeSet aAttrs) {
		// TypedArray indices follow this array's order. Index 0 is the text color and index 1 is
		// the divider, and reordering it requires updating both reads below.
		TypedArray a = getContext().obtainStyledAttributes(aAttrs,
				new int[] { android.R.attr.textColor,
						R.attr.selectionDivider });
		mTextColor = a.getColor(0, 0);
		extractSelectionDividerDrawable(a);
		// The TypedArray must not be read after recycle.
		a.recycle();
	}

	/**
	 * Extract selection divider drawable.
	 *
	 * @param aTypedArray
	 *            the a typed array
	 */
	private void extractSelectionDividerDrawable(TypedArray aTypedArray) {
		try {
			// Stays null when the attribute is absent. A resource that cannot be resolved is
			// logged and also leaves it null.
			mDivider = aTypedArray.getDrawable(1);
		} catch (Resources.NotFoundException ex) {
			Timber.w("setNumberPickerSelectionDivider", ex);
		}
	}
}
