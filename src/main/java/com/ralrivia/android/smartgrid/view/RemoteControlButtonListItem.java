package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.annotation.StringRes;

import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;

/**
 * The Class RemoteControlButtonListItem.
 */
public class RemoteControlButtonListItem extends ApplianceControlButtonListItem {

	/** The m on checked change listener. */
	private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener;

	/** The m remote control state adapter. */
	private RemoteControlStateAdapter mRemoteControlStateAdapter;

	/**
	 * Instantiates a new remote control button list item.
	 *
	 * @param aContext the a context
	 */
	public RemoteControlButtonListItem(Context aContext) {
		super(aContext);
	}

	/**
	 * Instantiates a new remote control button list item.
	 *
	 * @param aContext the a context
	 * @param aAttrs the a attrs
	 */
	public RemoteControlButtonListItem(Context aContext, AttributeSet aAttrs) {
		super(aContext, aAttrs);
	}

	/**
	 * Set checked state of the button without notifying the Listener.
	 *
	 * @param aChecked the a checked
	 */
	public void setCheckedWithoutListener(boolean aChecked) {
		// Detaching the listener stops a programmatic change from firing start, pause or cancel
		// callbacks. The last listener set is then reattached.
		mToggleButton.setOnCheckedChangeListener(null);
		mToggleButton.setChecked(aChecked);
		mToggleButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
	}

	/**
	 * Sets the remote control button listener.
	 *
	 * @param aRemoteControlButtonListener the new remote control button listener
	 */
	public void setRemoteControlButtonListener(final RemoteControlButtonListener aRemoteControlButtonListener) {
		// Both listener setters share one field, so the most recent call replaces the other.
		// Passing null removes all callbacks.
		if (aRemoteControlButtonListener == null) {
			mOnCheckedChangeListener = null;
		}
		else {
			mOnCheckedChangeListener = (buttonView, isChecked) -> {
				if (isChecked) {
					aRemoteControlButtonListener.onStartClicked();
				}
				else {
					aRemoteControlButtonListener.onPauseClicked();
				}
			};
		}
		mToggleButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
	}

	/**
	 * Sets the radiant remote control button listener.
	 *
	 * @param aRadiantRemoteControlButtonListener the new radiant remote control button listener
	 */
	public void setRadiantRemoteControlButtonListener(final RadiantRemoteControlButtonListener aRadiantRemoteControlButtonListener) {
		if (aRadiantRemoteControlButtonListener == null) {
			mOnCheckedChangeListener = null;
		}
		else {
			mOnCheckedChangeListener = (buttonView, isChecked) -> {
				if (isChecked) {
					aRadiantRemoteControlButtonListener.onStartClicked();
				}
				else {
					aRadiantRemoteControlButtonListener.onCancelClicked();
				}
			};
		}
		mToggleButton.setOnCheckedChangeListener(mOnCheckedChangeListener);
	}

	/**
	 * Update remote control button.
	 *
	 * @param aRemoteControlState the a remote control state
	 */
	public void updateRemoteControlButton(RemoteControlAppliance.RemoteControlState aRemoteControlState) {
		// When an adapter is set, it fully decides the state and the given state is ignored. The
		// checked value changes only when the adapter asks, so a user's toggle is not overwritten
		// otherwise.
		if (mRemoteControlStateAdapter != null) {
			setToggleEnabled(mRemoteControlStateAdapter.shouldEnableToggle());
			if (mRemoteControlStateAdapter.shouldChangeChecked()) {
				setCheckedWithoutListener(mRemoteControlStateAdapter.isChecked());
			}
		}
		else {
			// Set default state
			updateStateDefault(aRemoteControlState);
		}
	}

	/**
	 * Update state default.
	 *
	 * @param aRemoteControlState the a remote control state
	 */
	private void updateStateDefault(RemoteControlAppliance.RemoteControlState aRemoteControlState) {
		// A null state throws NullPointerException here. Only PAUSE shows the toggle checked, and
		// NONE disables it.
		switch (aRemoteControlState) {
			case NONE:
				setToggleEnabled(false);
				setCheckedWithoutListener(false);
				break;
			case START:
				setToggleEnabled(true);
				setCheckedWithoutListener(false);
				break;
			case PAUSE:
				setToggleEnabled(true);
				setCheckedWithoutListener(true);
				break;
			case RESUME:
				setToggleEnabled(true);
				setCheckedWithoutListener(false);
				break;
			default:
				break;
		}
	}

	/**
	 * Set getResources().getString(???) when checked == true
	 *
	 * @param aTextResource the a text resource
	 */
	public void setTextOn(@StringRes int aTextResource) {
		mToggleButton.setTextOn(getResources().getString(aTextResource));
	}

	/**
	 * Set getResources().getString(???) when checked == false
	 *
	 * @param aTextResource the a text resource
	 */
	public void setTextOff(@StringRes int aTextResource) {
		mToggleButton.setTextOff(getResources().getString(aTextResource));
	}

	/**
	 * Provides a Remote Control State strategy to Update Button State.
	 *
	 * @param aRemoteControlStateAdapter the new remote control state adapter
	 */
	public void setRemoteControlStateAdapter(RemoteControlStateAdapter aRemoteControlStateAdapter) {
		mRemoteControlStateAdapter = aRemoteControlStateAdapter;
	}

	/**
	 * Return Toggle Button
	 * 
	 * @return the toggle button
	 */
	@Override
	public ToggleButton getToggleButton() {
		return mToggleButton;
	}

	/**
	 * Enable or Disable.
	 *
	 * @param aEnabled the enabled
	 */
	@Override
	public void setEnabled(boolean aEnabled) {
		// Enables or disables only the toggle, not the rest of the list item.
		mToggleButton.setEnabled(aEnabled);
	}

	//*************************************************************************
	//**********************LISTENERS******************************************
	//*************************************************************************

	public interface RemoteControlButtonListener {
		void onStartClicked();
		void onPauseClicked();
	}

	public interface RadiantRemoteControlButtonListener {
		void onStartClicked();
		void onCancelClicked();
		void onResumeClicked();
	}

	public interface RemoteControlStateAdapter {
		boolean shouldEnableToggle();
		boolean shouldChangeChecked();
		boolean isChecked();
	}
}
