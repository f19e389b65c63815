package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartwp.R;

/**
 * A boolean cycle-setting row for dryer safety, with a description text and a fixed title.
 */
public class DryerSafetyListItemViewForDryer extends
CycleSettingListItemView<BooleanSetting> {


	@InjectView(R.id.list_item_Extended_dry_desc)
	protected TextView mDescText;

	public TextView getDescText() {
		return mDescText;
	}

	@InjectView(R.id.list_item_dryer_safety_title)
	protected TextView mDryerSafetTiytle;


	public TextView getDryerSafetTiytle() {
		return mDryerSafetTiytle;
	}


	/**
	 * Default constructor to programmatically instantiate a view.
	 * @param context The context to use for the view.
	 */
	public DryerSafetyListItemViewForDryer(Context context) {
		super(context);
		init();
	}

	/**
	 * Secondary constructor to programmatically instantiate a view.
	 * @param context The context to use for the view.
	 * @param attrs The attributes to use for the view.
	 */
	public DryerSafetyListItemViewForDryer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	/**
	 * Secondary constructor to programmatically instantiate a view.
	 * @param context The context to use for the view.
	 * @param attrs The attributes to use for the view.
	 * @param defStyle The default style to use for the view.
	 */
	public DryerSafetyListItemViewForDryer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Initializes the View.
	 */
	@Override
	protected void init() {
		// Inflates into this view. ButterKnife then binds against the view itself, not a separate
		// root.
		inflate(this.getContext(), R.layout.dryer_safety_dryer_layout, this);

		// In the layout editor mDescText and the title stay null.
		if (!isInEditMode()) {
			ButterKnife.inject(this);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
	
	}

	/**
	 * The title is set after the parent's update, so the fixed dryer-safety label replaces
	 * anything the parent wrote there.
	 */
	@Override
	public void updateViews() {
		super.updateViews();
		
		this.mDryerSafetTiytle.setText(R.string.dryer_safety_label);		
	}	
}
