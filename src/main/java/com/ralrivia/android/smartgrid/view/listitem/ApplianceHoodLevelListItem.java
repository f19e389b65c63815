/*
 * Shows a device level as a row of up to five buttons, filling the first N buttons to mark the
 * current step and leaving the rest unfilled. A caller picks one of the four initFor methods to
 * set how many buttons are visible and to route every button tap to the row's own click. It then
 * calls the matching status method to paint the fill. The setOnline methods change no views: each
 * returns the step one below the given status, wrapping from OFF to the top step, and that result
 * can be fed back into the matching status method to repaint the row.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DespenserLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveIndigoHoodFanAppliance;
import com.ralrivia.android.smartwp.R;

/**
 * The button fields and the level layout come from the parent class. Every method here only
 * changes their visibility, click forwarding or drawable, and the class declares no state of its
 * own.
 */
public class ApplianceHoodLevelListItem extends ApplianceDetailListItem
{
	
    public ApplianceHoodLevelListItem(final Context context) {
        // Passes null attributes to the two-argument constructor, so both ways of building the
        // view end in the same parent constructor.
        this(context, null);
    }
    
    public ApplianceHoodLevelListItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    protected void init() {
        // The parent setup runs first and the arrow change is applied after it, so this row's
        // setNextArrowVisibleGone has the final say over whatever the parent set up.
        super.init();
        setNextArrowVisibleGone();
    }

	/**
	 * Four-step layout: buttons 1 to 4 are shown and button 5 is set to GONE so it takes no space
	 * in the row. This matches the four levels setHoodFanStatus can fill, LOW to HIGH.
	 */
	public void initForHoodFan(){
		mListItemLevelLayout.setVisibility(VISIBLE);
		mlistItemLevel_Btn1.setVisibility(VISIBLE);
		mlistItemLevel_Btn2.setVisibility(VISIBLE);
		mlistItemLevel_Btn3.setVisibility(VISIBLE);
		mlistItemLevel_Btn4.setVisibility(VISIBLE);
		mlistItemLevel_Btn5.setVisibility(GONE);
		
		// Forwarding is registered on all five buttons, hidden ones included, each time an initFor
		// method runs.
		setOnClickListener();
	}
	/**
	 * Five-step layout with every button shown, matching the five fill levels of
	 * setHoodFanIndigoStatus: LOW, MEDIUMLOW, MEDIUM, MEDIUMHIGH and HIGH.
	 */
	public void initForHoodFanIndigo(){
		mListItemLevelLayout.setVisibility(VISIBLE);
		mlistItemLevel_Btn1.setVisibility(VISIBLE);
		mlistItemLevel_Btn2.setVisibility(VISIBLE);
		mlistItemLevel_Btn3.setVisibility(VISIBLE);
		mlistItemLevel_Btn4.setVisibility(VISIBLE);
		mlistItemLevel_Btn5.setVisibility(VISIBLE);
		setOnClickListener();
	}
	/**
	 * Two-step layout: only buttons 1 and 2 are shown, matching the LOW and HIGH fills of
	 * setHoodLightStatus, while buttons 3 to 5 are GONE.
	 */
	public void initForHoodLight(){
		mListItemLevelLayout.setVisibility(VISIBLE);
		mlistItemLevel_Btn1.setVisibility(VISIBLE);
		mlistItemLevel_Btn2.setVisibility(VISIBLE);
		mlistItemLevel_Btn3.setVisibility(GONE);
		mlistItemLevel_Btn4.setVisibility(GONE);
		mlistItemLevel_Btn5.setVisibility(GONE);
		setOnClickListener();
	}
	/**
	 * Same two-button layout as initForHoodLight, paired with the MEDIUM and MAXIMUM fills of
	 * setDispenserLightStatus.
	 */
	public void initForDispenserLight(){
		mListItemLevelLayout.setVisibility(VISIBLE);
		mlistItemLevel_Btn1.setVisibility(VISIBLE);
		mlistItemLevel_Btn2.setVisibility(VISIBLE);
		mlistItemLevel_Btn3.setVisibility(GONE);
		mlistItemLevel_Btn4.setVisibility(GONE);
		mlistItemLevel_Btn5.setVisibility(GONE);
		setOnClickListener();
	}
	
	// Clicking any level button forwards the click to the whole level row
	private void setOnClickListener(){
		// Each listener ignores which button was pressed and calls performClick on the level
		// layout, so any click handling attached to the row runs the same way for every button. A
		// button's position therefore never selects a level by itself. Registration goes through
		// the AppDynamics InstrumentationCallbacks helper instead of calling setOnClickListener on
		// the button directly.
		InstrumentationCallbacks.setOnClickListenerCalled(mlistItemLevel_Btn1, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mListItemLevelLayout.performClick();
			}
		});
		InstrumentationCallbacks.setOnClickListenerCalled(mlistItemLevel_Btn2, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mListItemLevelLayout.performClick();
			}
		});
		InstrumentationCallbacks.setOnClickListenerCalled(mlistItemLevel_Btn3, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mListItemLevelLayout.performClick();
			}
		});
		InstrumentationCallbacks.setOnClickListenerCalled(mlistItemLevel_Btn4, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mListItemLevelLayout.performClick();
			}
		});
		// Button 5 is wired even in the layouts that hide it, so it behaves like the others if a
		// later initFor call shows it.
		InstrumentationCallbacks.setOnClickListenerCalled(mlistItemLevel_Btn5, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mListItemLevelLayout.performClick();
			}
		});
	}
	
	/**
	 * Paints a four-step bar: OFF fills none, LOW fills button 1, MEDIUM fills 1 and 2, MEDIUMHIGH
	 * fills 1 to 3, and HIGH fills all four. For MEDIUM, buttons 1 and 2 get
	 * checkbox_selected_filled and buttons 3 and 4 get checkbox_unselected_unfilled. Button 5 is
	 * never touched, and a value that matches no branch leaves every drawable as it was.
	 */
	public void setHoodFanStatus(MicrowaveHoodFanAppliance.HoodFanStatus hoodFanstatus){
		// The status is dereferenced with equals, so a null status throws a NullPointerException
		// here. The same holds for every status and setOnline method below.
		if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.OFF)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.LOW)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUM)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.HIGH)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_selected_filled);
		}
	}
	
	/**
	 * Five-step version for the indigo fan. The number of filled buttons is 0 for OFF, 1 for LOW,
	 * 2 for MEDIUMLOW, 3 for MEDIUM, 4 for MEDIUMHIGH and 5 for HIGH. Every matched branch resets
	 * all five drawables, so no fill from an earlier call survives.
	 */
	public void setHoodFanIndigoStatus(MicrowaveIndigoHoodFanAppliance.HoodFanStatus hoodFanIndigostatus){
		if(hoodFanIndigostatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn5.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanIndigostatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.LOW)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn5.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanIndigostatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMLOW)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn5.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanIndigostatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUM)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn5.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanIndigostatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn5.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodFanIndigostatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.HIGH)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn5.setButtonDrawable(R.drawable.checkbox_selected_filled);
		}
	}
	
	/**
	 * Two-step light bar: OFF fills none, LOW fills button 1, and HIGH fills buttons 1 and 2.
	 * Buttons 3 and 4 are still reset to unfilled even though initForHoodLight hides them, and
	 * button 5 is left alone.
	 */
	public void setHoodLightStatus(MicrowaveHoodLightAppliance.HoodLightStatus hoodlightstatus){
		if(hoodlightstatus.equals(MicrowaveHoodLightAppliance.HoodLightStatus.OFF)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodlightstatus.equals(MicrowaveHoodLightAppliance.HoodLightStatus.LOW)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(hoodlightstatus.equals(MicrowaveHoodLightAppliance.HoodLightStatus.HIGH)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
	}
	
	/**
	 * Same two-step bar for the dispenser light: MEDIUM shows one filled button and MAXIMUM shows
	 * two. Any other status leaves the drawables unchanged.
	 */
	public void setDispenserLightStatus(DespenserLightAppliance.DespenserLightStatus dispenserlightstatus){
		if(dispenserlightstatus.equals(DespenserLightAppliance.DespenserLightStatus.OFF)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(dispenserlightstatus.equals(DespenserLightAppliance.DespenserLightStatus.MEDIUM)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
		else if(dispenserlightstatus.equals(DespenserLightAppliance.DespenserLightStatus.MAXIMUM)){
			mlistItemLevel_Btn1.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn2.setButtonDrawable(R.drawable.checkbox_selected_filled);
			mlistItemLevel_Btn3.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
			mlistItemLevel_Btn4.setButtonDrawable(R.drawable.checkbox_unselected_unfilled);
		}
	}
	
	/**
	 * Changes no view state. It returns the step below the given fan status and wraps OFF round to
	 * HIGH, giving the cycle HIGH, MEDIUMHIGH, MEDIUM, LOW, OFF, HIGH. For example, MEDIUMHIGH
	 * returns MEDIUM, and passing that to setHoodFanStatus fills buttons 1 and 2.
	 */
	public MicrowaveHoodFanAppliance.HoodFanStatus setOnlineHoodFanStatus(MicrowaveHoodFanAppliance.HoodFanStatus hoodFanstatus){
		if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.OFF)){
			return MicrowaveHoodFanAppliance.HoodFanStatus.HIGH;
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.LOW)){
			return MicrowaveHoodFanAppliance.HoodFanStatus.OFF;
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUM)){
			return MicrowaveHoodFanAppliance.HoodFanStatus.LOW;
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)){
			return MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUM;
		}
		else if(hoodFanstatus.equals(MicrowaveHoodFanAppliance.HoodFanStatus.HIGH)){
			return MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUMHIGH;
		}
		// Fallback for any value not matched above, so the caller gets OFF and never null.
		return MicrowaveHoodFanAppliance.HoodFanStatus.OFF;
	}
	
	/**
	 * Indigo counterpart that steps down through six states: OFF wraps to HIGH, and HIGH goes to
	 * MEDIUMHIGH, then MEDIUM, MEDIUMLOW, LOW and back to OFF. From MEDIUM it returns MEDIUMLOW,
	 * which setHoodFanIndigoStatus shows as two filled buttons.
	 */
	public MicrowaveIndigoHoodFanAppliance.HoodFanStatus setOnlineIndigoHoodFanStatus(MicrowaveIndigoHoodFanAppliance.HoodFanStatus hoodFanstatus){
		if(hoodFanstatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF)){
			return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.HIGH;
		}
		else if(hoodFanstatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.LOW)){
			return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
		}
		else if(hoodFanstatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMLOW)){
			return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.LOW;
		}
		else if(hoodFanstatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUM)){
			return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMLOW;
		}
		else if(hoodFanstatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)){
			return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUM;
		}
		else if(hoodFanstatus.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.HIGH)){
			return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMHIGH;
		}
		return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
	}
	
	/**
	 * Three-state light cycle: OFF gives HIGH, HIGH gives LOW and LOW gives OFF. Unmatched values
	 * also give OFF.
	 */
	public MicrowaveHoodLightAppliance.HoodLightStatus setOnlineHoodLightStatus(MicrowaveHoodLightAppliance.HoodLightStatus hoodlightstatus){
		if(hoodlightstatus.equals(MicrowaveHoodLightAppliance.HoodLightStatus.OFF)){
			return MicrowaveHoodLightAppliance.HoodLightStatus.HIGH;
		}
		else if(hoodlightstatus.equals(MicrowaveHoodLightAppliance.HoodLightStatus.LOW)){
			return MicrowaveHoodLightAppliance.HoodLightStatus.OFF;
		}
		else if(hoodlightstatus.equals(MicrowaveHoodLightAppliance.HoodLightStatus.HIGH)){
			return MicrowaveHoodLightAppliance.HoodLightStatus.LOW;
		}
		return MicrowaveHoodLightAppliance.HoodLightStatus.OFF;
	}
	
	/**
	 * Dispenser light cycle: OFF gives MAXIMUM, MAXIMUM gives MEDIUM and MEDIUM gives OFF. Feeding
	 * each result back in three times returns to the starting value.
	 */
	public DespenserLightAppliance.DespenserLightStatus setOnlineDispenserLightStatus(DespenserLightAppliance.DespenserLightStatus dispenserlightstatus){
		if(dispenserlightstatus.equals(DespenserLightAppliance.DespenserLightStatus.OFF)){
			return DespenserLightAppliance.DespenserLightStatus.MAXIMUM;
		}
		else if(dispenserlightstatus.equals(DespenserLightAppliance.DespenserLightStatus.MEDIUM)){
			return DespenserLightAppliance.DespenserLightStatus.OFF;
		}
		else if(dispenserlightstatus.equals(DespenserLightAppliance.DespenserLightStatus.MAXIMUM)){
			return DespenserLightAppliance.DespenserLightStatus.MEDIUM;
		}
		return DespenserLightAppliance.DespenserLightStatus.OFF;
	}
	
}
