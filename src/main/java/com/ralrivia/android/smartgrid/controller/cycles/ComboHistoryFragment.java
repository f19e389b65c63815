/*
 * Shows the cycle history of a laundry appliance with wash and dry cavities as a single-choice
 * list and sends the chosen entry to the appliance as a setAttributes command. onCreate reads the
 * appliance id and the oven cavity from the arguments. callHistoryAPI then asks MercuryStore for
 * the history, either from onCreateView or when the tab becomes visible, and the event-bus
 * handlers fill myHistoryCycles when the store reports results. The inner adapter renders each
 * HistoryMode and tracks the chosen row in mSelectedPosition and in each entry's selected flag;
 * the send button and the delay row stay disabled until a row is checked. A send success or a
 * matching appliance update closes the screen through navigateUp.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.EditHistoryLaundryActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.SelectModesActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessageForCycles;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.Period;

public class ComboHistoryFragment extends WhirlpoolFragment implements
        View.OnClickListener {

	/**
	 * Despite its name, this key carries only the int appliance id, which onCreate reads back into
	 * mApplianceId.
	 */
	public static final String ARG_APPLIANCE = "CookingModeHistoryFragment.Appliance";
	/**
	 * Held per instance. newInstance sets it, and onCreateView replaces it with the store's
	 * appliance for mApplianceId.
	 */
	private Appliance mAppliance;
	public static final String ARG_CYCLE_SAVE = "CookingModeHistoryFragment.MyCreationsSave";
	/**
	 * Holds the int value that onCreate turns into mSelectedOvenCavity through
	 * getSelectedCavityFromValue, with 0 used when the key is absent.
	 */
	public static final String ARG_SELECTED_OVEN_CAVITY = "CookingModeHistoryFragment.SelectedOvenCavity";

	@Inject
	protected MercuryStore mMercuryStoreObject;

	@InjectView(R.id.list_item_cycle_settings_selected_button)
	protected RelativeLayout mDelayStartRow;

	@InjectView(R.id.list_item_cycle_settings_title)
	protected TextView mDelayLabel;

	@InjectView(R.id.list_item_cycle_settings_selected_textView)
	protected TextView mDelayTimeTxt;

	@InjectView(R.id.send_button)
	protected Button mSendButton;

	public static final String CANCEL = "Cancel";
	public static final String DELAY_START = "Delay Start";
	public static final String SEND_TO_APPLIANCE = "Send To Appliance";
	/**
	 * Set from the arguments in onCreate; every getAppliance lookup, the edit-row intent and the
	 * ApplianceUpdatedMessage filter all depend on it.
	 */
	protected int mApplianceId;
	/**
	 * Chosen by the send dialog just before getComboCycle runs: true adds the start operation to
	 * the command, false sends only the cycle attributes.
	 */
	private boolean startCycleNow = false;
	public static final String BULLET = "\u2022";
	/**
	 * Replaced as a whole, not appended to, whenever the store reports history; the adapter reads
	 * this field on every call, so its size is the row count.
	 */
	private List<HistoryMode> myHistoryCycles = new ArrayList<HistoryMode>();
	/**
	 * Stays -1 until a row's radio is checked; while it is -1, the list lookup in getComboCycle
	 * throws and its catch ends the send without issuing a command.
	 */
	private int mSelectedPosition = -1;
	@InjectView(R.id.fragment_history_tab_listview)
	ListView mCreationsListView;
	/**
	 * Only the id goes into the arguments, under ARG_APPLIANCE. The Appliance object itself is
	 * kept in the instance field.
	 */
	public static ComboHistoryFragment newInstance(final Appliance appliance,
			final int mApplianceId, final CycleSave cycleSave,
			final int selectedOvenCavity) {

		// Only an int and a Serializable value go into the bundle, so a fragment that the system
		// recreates from these arguments can still find its appliance by id.
		final Bundle args = new Bundle();
		args.putInt(ComboHistoryFragment.ARG_APPLIANCE, mApplianceId);
		args.putSerializable(ComboHistoryFragment.ARG_CYCLE_SAVE, cycleSave);
		args.putInt(ComboHistoryFragment.ARG_SELECTED_OVEN_CAVITY, selectedOvenCavity);

		final ComboHistoryFragment fragment = new ComboHistoryFragment();
		fragment.mAppliance = appliance;
		fragment.setArguments(args);

		return fragment;
	}

	
	/**
	 * Overload without a cycle save; ARG_CYCLE_SAVE is then stored as null.
	 */
	public static ComboHistoryFragment newInstance(Appliance mAppliance, int mApplianceId,
	                                                      int mSelectedOvenCavity) {

        return newInstance(mAppliance, mApplianceId, null, mSelectedOvenCavity);
	}

	/**
	 * Derived in onCreate from ARG_SELECTED_OVEN_CAVITY and passed along with every history load
	 * request in callHistoryAPI.
	 */
	private OvenDetailFragment.SelectedOvenCavity mSelectedOvenCavity;

	/**
	 * Reports that this fragment needs injection; mMercuryStoreObject is used from onCreateView
	 * onward.
	 */
	@Override
	public boolean usesInjection() {

		return true;
	}

	/**
	 * Reports that this fragment wants event-bus delivery; the onEvent methods below are the only
	 * way store results reach it.
	 */
	@Override
	public boolean registerForEvents() {

		return true;
	}

	public static final String YYYY_MM_DD = "yyyy-MM-dd";
	public static final String DEGREES_F = "DegreesF";
	public static final String HH_MM = "HH:mm";
	public static final String HH_MM_A = "hh:mm a";
	public static final String HISTORY_VIEW = "History View";
	public static final String UPDATE_MHC_HISTORY_RESPONSE_JSON = "update_mhc_history_response.json";

	/**
	 * Used by getCMSLabel to reread a label's ISO-8859-1 bytes as UTF-8.
	 */
	public static final String UTF_8 = "UTF-8";
	public static final String ISO_8859_1 = "ISO-8859-1";

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The options menu is enabled so that the send item reaches onOptionsItemSelected.
		setHasOptionsMenu(true);
		enableEditModePositiveAction(false);

		// If there is no arguments bundle, the first read throws and the catch leaves mApplianceId
		// at 0 and mSelectedOvenCavity null.
		try {
			mApplianceId = getArguments().getInt(ComboHistoryFragment.ARG_APPLIANCE);

			mSelectedOvenCavity = OvenDetailFragment.SelectedOvenCavity.getSelectedCavityFromValue(
					getArguments().getInt(ComboHistoryFragment.ARG_SELECTED_OVEN_CAVITY, 0));

		} catch (Exception e) {
			e.getMessage();
		}

	}

	
	@Override
	public View onCreateView(final LayoutInflater inflater,
	                         final ViewGroup container, final Bundle savedInstanceState) {

		final View v = inflater.inflate(R.layout.fragment_history_tab_combo,
				container, false);
		// Fills the view fields from v; the listener and disable calls below depend on them being
		// set.
		ButterKnife.inject(this, v);
		try {

			// Replaces the appliance that newInstance stored with the store's current one for
			// mApplianceId; history is requested only when the store knows the appliance.
			mAppliance = getAppliance();
			if (mAppliance != null) { callHistoryAPI(); }

			// The fragment itself handles send taps in onClick; both controls start disabled and
			// are enabled only when a row is checked.
			InstrumentationCallbacks.setOnClickListenerCalled(mSendButton, this);
			disableStartButton();
			disableDelayButton();
			// Records this screen under HISTORY_VIEW each time the view is created.
			AnalyticsHelper.trackScreen(
					getActivity(), HISTORY_VIEW);
		} catch (Exception e) {
			e.getMessage();
		}
		return v;
	}

	
	/**
	 * Reached through the view injector's debounced listener, not through onClick.
	 */
	@OnClick(R.id.list_item_cycle_settings_selected_button)
	public void onDelayStartRowclick() { showDelayStartTimePicker(); }

	
	/**
	 * Lists the delay choices from CycleSelectorJanusWasher and writes the tapped one into
	 * mDelayTimeTxt; getComboCycle does not read that text, so the choice only changes the label.
	 */
	private void showDelayStartTimePicker() {

		final ArrayList<String> delayStartTime = CycleSelectorJanusWasher.getDelayStartTime(getActivity());
		String setDelayTimeLabel;

		// Each model check uses the same date model key; any match gives the fixed string resource
		// as the title, and every other model gets the CMS label for the cavity delay key.
		if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) ||
		    getAppliance().isJanusCombo(getAppliance().getDateModelKey()) ||
		    getAppliance().isJanusWasher(getAppliance().getDateModelKey()) ||
		    getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) ||
		    getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
			setDelayTimeLabel = getResources().getString(R.string.set_delay_start_title_new);
		} else {
			setDelayTimeLabel = getCMSLabel("Cavity_TimeSetDelayTime");
		}

		new WHPMaterialDialogBuilder(getActivity()).title(setDelayTimeLabel)
		                                           .items(delayStartTime)
		                                           .itemsCallbackSingleChoice(-1,
		                                                   new MaterialDialog.ListCallbackSingleChoice() {
			                                                   @Override
			                                                   public boolean onSelection(
					                                                   final MaterialDialog dialog,
					                                                   final View itemView,
					                                                   final int which,
					                                                   final CharSequence text) {

				                                                   // which indexes the same list passed to items, so it
				                                                   // maps straight back to the chosen string.
				                                                   final String delayTimeText =
						                                                   delayStartTime.get(which);
				                                                   mDelayTimeTxt.setText(delayTimeText);
				                                                   dialog.dismiss();
				                                                   return true;
			                                                   }
		                                                   })
		                                           .show();
	}

	
	/**
	 * A disabled state plus half alpha is the unavailable look; the adapter's enableDelayButton
	 * reverses both.
	 */
	private void disableDelayButton() {

		mDelayStartRow.setEnabled(false);
		mDelayStartRow.setAlpha(0.5f);
	}

	/**
	 * Looked up on every call rather than cached, so callers see the store's latest appliance
	 * state; callers in onCreateView and the GetFavSuccessMessage handler check the result for
	 * null.
	 */
	private Appliance getAppliance() { return mMercuryStoreObject.getApplianceById(mApplianceId);}

	@Override
	public void onClick(final View v) {
		// Only the send button is registered with this listener, so no other id is expected.
		if (v.getId() == R.id.send_button) {
			showConfirmSendToApplianceDialog();
		}
	}


	/**
	 * Parses yyyy-MM-dd in the default locale and returns month/day/year without zero padding, so
	 * month 03 and day 05 give 3/5/ followed by the year; null or unparseable input returns an
	 * empty string.
	 */
	public String getFormatedDate(final String date) {
		String dateText = "";
		if (date != null) {

			final SimpleDateFormat df = new SimpleDateFormat(YYYY_MM_DD);
			Date formatedDate;
			try {
				formatedDate = df.parse(date);
				final Calendar startCal = Calendar.getInstance();
				startCal.setTime(formatedDate);
				// Calendar.MONTH is zero-based, hence the +1.
				final String month = String.valueOf(startCal.get(Calendar.MONTH) + 1);
				final String day = String.valueOf(startCal.get(Calendar.DAY_OF_MONTH));
				final String year = String.valueOf(startCal.get(Calendar.YEAR));
				dateText = month + "/" + day + "/" + year;
			} catch (final ParseException e) { e.getMessage(); }
		}
		return dateText;

	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// The menu's send item takes the same confirmation path as the on-screen button.
		if (item.getItemId() == R.id.fragment_cycle_selection_send) {
			showConfirmSendToApplianceDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The dialog opens only when the appliance is online and not in MachineStateRunningMainCycle;
	 * otherwise the tap does nothing.
	 */
	private void showConfirmSendToApplianceDialog() {

		if (getAppliance().isOnline()) {
			if (!"MachineStateRunningMainCycle".equals(getAppliance().getMachineState())) {
				final MaterialDialog dialog =
						new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_cycle_send_appliance, true)
						                                           .show();
				if (dialog != null) {
					// Every view below is looked up in the dialog's custom layout, not in the
					// fragment's view.
					final TextView startRemoteCycle = (TextView) dialog.findViewById(R.id.start_remote_cycle);

					InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn),
					      new View.OnClickListener() {
						      @Override
						      public void onClick(final View v) { dialog.dismiss(); }
					      });

					// Send without start: the command carries only the cycle settings, because
					// startCycleNow is cleared first.
					InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn),
					      new View.OnClickListener() {
						      @Override
						      public void onClick(final View v) {
							      dialog.dismiss();
							      startCycleNow = false;
							      getComboCycle();
						      }
					      });

					TextView startCycleMessage = (TextView) dialog.findViewById(R.id.start_cycle_message);
					startCycleMessage.setVisibility(View.GONE);
					dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
					dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);

					// With remote control enabled, the start option is offered and the message
					// hidden; without it, the start option is removed and the remote-disabled
					// message is shown instead.
					if (getAppliance().isRemoteControlEnabled()) {
						startCycleMessage.setVisibility(View.GONE);
						startRemoteCycle.setText(getString(R.string.cycle_send_to_appliance_start_message));

						InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle),
						      new View.OnClickListener() {
							      @Override
							      public void onClick(final View v) {
								      // The dialog closes before the drawer check, so an open
								      // dispenser drawer leads to a separate alert and no command.
								      dialog.dismiss();
                                      // If any dispenser tray is open, don't allow user to send command.
                                      if (getAppliance().isDrawerDispenserOpen())
                                      {
                                          WhirlpoolFragment.showAlertForDispenserOpen(getActivity(),
                                                  getFragmentManager());
                                      } else
                                      {
                                          // The flag must be set before getComboCycle, which reads
                                          // it to decide whether to add the start operation.
                                          startCycleNow = true;
                                          getComboCycle();
                                      }
							      }
						      });
					} else {
						dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
						startCycleMessage.setText(
								getString(R.string.cycle_send_to_appliance_remote_disble_message_combo));
						startCycleMessage.setVisibility(View.VISIBLE);
					}
					// The save-as-cycle option of this dialog layout is hidden on this screen.
					dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
				}
			}
		}

	}

	@SuppressWarnings("unused")
        private void getComboCycle() {
		try {
			// Throws when mSelectedPosition is -1 or past the end of the list; the catch at the
			// bottom then skips the send and the progress dialog.
			final HistoryMode myHistoryModes = myHistoryCycles.get(mSelectedPosition);
			// The header names the target appliance and the setAttributes command; each body
			// attribute below is added only when the history entry holds a non-null value, so the
			// body carries only the settings that entry recorded.
			final ApplianceCommandRequest request = new ApplianceCommandRequest();
			request.setHeaderAttribute("said", getAppliance().getSaid());
			request.setHeaderAttribute("command", "setAttributes");

			if (myHistoryModes.getWashCavity_CycleSetCycleSelect()
			                  != null)
			{ request.setBodyAttribute("WashCavity_CycleSetCycleSelect", myHistoryModes.getWashCavity_CycleSetCycleSelect());
			}

			if (myHistoryModes.getDryCavity_CycleSetCycleSelect() != null) {request.setBodyAttribute("DryCavity_CycleSetCycleSelect", myHistoryModes.getDryCavity_CycleSetCycleSelect());
			}
			if (myHistoryModes.getWashCavity_CycleSetTemperature() != null) {request.setBodyAttribute("WashCavity_CycleSetTemperature", myHistoryModes.getWashCavity_CycleSetTemperature());
			}
			if (myHistoryModes.getWashCavity_CycleSetSoilLevel() != null) {request.setBodyAttribute("WashCavity_CycleSetSoilLevel", myHistoryModes.getWashCavity_CycleSetSoilLevel());
			}
			if (myHistoryModes.getWashCavity_CycleSetSpinSpeed() != null) {request.setBodyAttribute("WashCavity_CycleSetSpinSpeed", myHistoryModes.getWashCavity_CycleSetSpinSpeed());
			}

			if (myHistoryModes.getWashCavity_CycleSetPresoakNotTimedEnable() != null) {request.setBodyAttribute("WashCavity_CycleSetPresoakTimed", myHistoryModes.getWashCavity_CycleSetPresoakNotTimedEnable());
			}

			if (myHistoryModes.getWashCavity_CycleSetExtraRinseSelect() != null) {request.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", myHistoryModes.getWashCavity_CycleSetExtraRinseSelect());
			}

			if (myHistoryModes.getWashCavity_CycleSetFresheningSelect() != null) {request.setBodyAttribute("WashCavity_CycleSetFresheningSelect", myHistoryModes.getWashCavity_CycleSetFresheningSelect());
			}

			if (myHistoryModes.getDryCavity_CycleSetWrinkleShield() != null) {request.setBodyAttribute("DryCavity_CycleSetWrinkleShield", myHistoryModes.getDryCavity_CycleSetWrinkleShield());
			}

			if (myHistoryModes.getDryCavity_CycleSetManualDryTime() != null) {request.setBodyAttribute("DryCavity_CycleSetManualDryTime", myHistoryModes.getDryCavity_CycleSetManualDryTime());
			}

			if (myHistoryModes.getDryCavity_CycleSetDryness() != null) {request.setBodyAttribute("DryCavity_CycleSetDryness", myHistoryModes.getDryCavity_CycleSetDryness());
			}

			if (myHistoryModes.getWashCavity_CycleSetDeepFill() != null) {request.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", myHistoryModes.getWashCavity_CycleSetDeepFill());
			}
			if (myHistoryModes.getWashCavity_CycleSetFebricSoftner() != null) {request.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable", myHistoryModes.getWashCavity_CycleSetFebricSoftner());
			}

			if (myHistoryModes.getmDryCavity_CycleSetTemperature() != null) {request.setBodyAttribute("DryCavity_CycleSetTemperature", myHistoryModes.getmDryCavity_CycleSetTemperature());
			}

			if (myHistoryModes.getmDrySys_OpSetDampNotificationToneVolume() != null) {request.setBodyAttribute("DrySys_OpSetDampNotificationToneVolume", myHistoryModes.getmDrySys_OpSetDampNotificationToneVolume());
			}

			if (myHistoryModes.getmDryCavity_CycleSetStaticGuardEnable()
			    != null)
			{ request.setBodyAttribute("DryCavity_CycleSetStaticGuardEnable",
					myHistoryModes.getmDryCavity_CycleSetStaticGuardEnable());
			}

			if (myHistoryModes.getmCavity_CycleSetSteamEnable()
			    != null)
			{ request.setBodyAttribute("Cavity_CycleSetSteamEnable",
					myHistoryModes.getmCavity_CycleSetSteamEnable());
			}

			// The numeric start value is looked up from mAppliance's enum table for
			// Cavity_OpSetOperations instead of being hard-coded; the said comes from the store's
			// appliance.
			if (startCycleNow) {
				final int startValue = mAppliance.getEnumKeyFromShadow(
						"Cavity_OpSetOperations", "OperationsStart");
				request.setBodyAttribute("Cavity_OpSetOperations", startValue);
			}

			// The success handlers in this class dismiss the progress dialog shown next and leave
			// the screen.
			mMercuryStoreObject.sendCommand(getAppliance().getSaid(), request,
					Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
			showProgressDialog(R.string.progress_sending_cycle_to_appliance);

		} catch (Exception e) {
			e.getMessage();
		}
	}






	@SuppressWarnings("unused")
    public void onEvent(final ApplianceUpdatedMessage message) {

		// Updates for other appliances are ignored; a SET_DELAY_START update keeps the screen
		// open, and any other tag closes it.
		if (mApplianceId == message.getApplianceId()) {
			dismissProgressDialog();
			if (message.getTag() != Appliance.ApplianceRequestTag.SET_DELAY_START) {
				((WhirlpoolActivity) getActivity()).navigateUp();
			}
		}
	}

	

	@SuppressWarnings("unused")
    public void onEvent(
			final DefaultLocationUpdatedMessageForCycles message) {

		// Every location update closes the screen; the message is not checked against this
		// appliance.
		dismissProgressDialog();
		((WhirlpoolActivity) getActivity()).navigateUp();
	}

	@SuppressWarnings("unused")
    public void onEvent(
			LoadApplianceRulesetResultsSuccessMessage message) {
		dismissProgressDialog();
		try {
			dismissProgressDialog();
			// Reads the list from mAppliance, clears every entry's selected flag, then rebuilds
			// the adapter, so no row is shown as checked after a reload.
			myHistoryCycles = mAppliance.getHistoryCycles();
			reSetMyCreationsList();
			reloadMyCycles();
		}catch(Exception e){e.getMessage();}
	}
	/**
	 * Reads the store's appliance rather than mAppliance, and does not clear selection
	 * flags.
	 */
	@SuppressWarnings("unused")
    public void onEvent(GetFavSuccessMessage message) {
		try {
			dismissProgressDialog();
			// When the store has no appliance, the previous list stays and is shown again.
			if(getAppliance() != null) { myHistoryCycles = getAppliance().getHistoryCycles(); }
			reloadMyCycles();
		}catch(Exception e){e.getMessage();}
	}

	@SuppressWarnings("unused")
    public void onEvent(final SendCommandSuccessMessage message) {

		// A successful command ends this screen by navigating up.
		dismissProgressDialog();
		((WhirlpoolActivity) getActivity()).navigateUp();
	}

	/**
	 * A failure only removes the progress indicator; the list and the selection stay as they are.
	 */
	@SuppressWarnings("unused")
    public void onEvent(final FailureMessage message) { dismissProgressDialog(); }

	@SuppressWarnings("unused")
    public void onEvent(
			final CreateApplianceRulesetResultSuccessMessage message) {

		// Precondition: the host activity is a SelectModesActivity, which is told to switch to its
		// creations tab.
		final SelectModesActivity activity = (SelectModesActivity) this.getActivity();
		activity.setMyCreationsTab();
	}







	/**
	 * Sets the delay label from CMS; only when there is history does it install a fresh adapter
	 * and show the delay row, so an empty list leaves any earlier adapter in place.
	 */
	private void reloadMyCycles() {
		try {
			final String fEndTime = getCMSLabel("Cavity_TimeSetDelayTime");
			mDelayLabel.setText(fEndTime);
			if (myHistoryCycles != null && !myHistoryCycles.isEmpty()) {
				mCreationsListView.setAdapter(new ComboHistoryModeAdapter(getActivity()));
				mDelayStartRow.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) { e.getMessage(); }
	}

	/**
	 * Reads the outer myHistoryCycles on every call, so notifyDataSetChanged after the flags
	 * change is enough to refresh the rows.
	 */
	class ComboHistoryModeAdapter extends BaseAdapter {

		private Context context;

		public ComboHistoryModeAdapter(final Context context) {
			this.context = context;
		}

		@Override
		public int getCount() { return myHistoryCycles.size(); }

		@Override
		public Object getItem(final int position) { return null; }

		/**
		 * Row ids are positions, matching how getView indexes myHistoryCycles.
		 */
		@Override
		public long getItemId(final int position) { return position; }

		@Override
		public View getView(final int position, View convertView, final ViewGroup parent) {

			final ViewHolder viewHolder;
			// Rows are recycled: a row is inflated and given a ViewHolder in its tag only when
			// convertView is null, and later binds reuse that holder.
			if (convertView == null) {
				final LayoutInflater inflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				convertView = inflater.inflate(R.layout.list_item_history,
						null);

				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.mHistoryInfoIcon = (ImageButton) convertView.findViewById(R.id.list_item_history_info_button);

			final HistoryMode myHistoryModes = myHistoryCycles.get(position);
			final String displayCycleName = getListItemDisplayCycleName(myHistoryModes);
			// A temperature of 0 means the entry has none, and it is rendered as an empty string
			// below.
			final int displayTemperature = getListItemDisplayTemperature(myHistoryModes);
            final String displayFTemperature;
            String displayFTemperatureUnits ;

			if (displayTemperature != 0) {
                displayFTemperature = getResources().getString(R.string.degrees_format, displayTemperature);
            } else {
                displayFTemperature = "";
            }

			// A nonzero cook power becomes a percent string, so 80 gives 80%, and 0 gives an empty
			// string.
			if(myHistoryModes.getCycleSetCookPower() !=0){
                displayFTemperatureUnits = myHistoryModes.getCycleSetCookPower()+"%";
			} else {
                displayFTemperatureUnits = "";
            }

			// The cook time is in seconds and Period takes milliseconds, so 5430 gives 1 hour, 30
			// minutes and 30 seconds, formatted by %02d as 01, 30 and 30.
			final Integer displayCookTime = myHistoryModes.getTimeSetCookTimeSet();

			Period p = new Period(displayCookTime*1000);

            String hours = "";
            String minutes = "";
            String seconds = "";

			if(displayCookTime > 0) {
                hours = String.format(D, p.getHours());
                minutes = String.format(D, p.getMinutes());
                seconds = String.format(D, p.getSeconds());
                // The third unit argument is always empty here, so only branches whose third
                // string is empty can match.
                viewHolder.creationName.setText(Html.fromHtml(getListItemDisplayText(displayFTemperature, displayFTemperatureUnits,
                                "", displayCycleName, hours, minutes, seconds)));
            } else {
                viewHolder.creationName.setText(Html.fromHtml(displayCycleName));
            }

			// must remove the check change listener before setting checked state
			// of the radio, otherwise the right listener cannot be called

			viewHolder.selectOption.setOnCheckedChangeListener(null);
			// The checked state comes from the entry's selected flag, not from the recycled radio,
			// so a reused row cannot show another entry's choice.
			viewHolder.selectOption.setChecked(myHistoryCycles.get(
					position).isSelected());

			viewHolder.selectOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
					// Unchecking is ignored; single choice holds because reSetMyCreationsList
					// clears every flag, only this entry is marked, and notifyDataSetChanged
					// rebinds the other radios unchecked.
					if (isChecked) {
						try {
							mSelectedPosition = position;
							reSetMyCreationsList();
							myHistoryCycles.get(position).setSelected(true);
							notifyDataSetChanged();
							setButtonByStatus();
						} catch (Exception e) {
							e.getMessage();
						}
					}
				}
			});

			InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.layoutRadioButton, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// calling this will call radioButton.onClick action, and there it has a listener of onCheckedChanged which handles the behavior we want.
				    viewHolder.selectOption.performClick();
				}
			});

			// Every row shows the same default mode icon.
			viewHolder.creationCycleIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.mode_set_default));

			// Tapping the row body opens the editor with the appliance id and the entry; the cast
			// requires the HistoryMode instance to be Serializable at runtime.
			InstrumentationCallbacks.setOnClickListenerCalled(convertView, new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					final Intent intent = new Intent(getActivity(),
							EditHistoryLaundryActivity.class);
					intent.putExtra("EditHistoryLaundryActivity.Appliance",
							mApplianceId);
					intent.putExtra("EditHistoryLaundryActivity.MyId",
							(Serializable)myHistoryCycles.get(position));
					getActivity().startActivity(intent);
				}
			});

			return convertView;
		}

		/**
		 * Does nothing while mAppliance reports offline; otherwise both controls follow whether
		 * the store's appliance is running.
		 */
		private void setButtonByStatus() {

			if (mAppliance.isOnline()) {
				if (!getAppliance().isRunning()) {
					enableStartButton();
					enableDelayButton();
				} else {
					disableStartButton();
					disableDelayButton();
				}
			}
		}

		/**
		 * Even when asked to enable, the send button stays disabled for an offline or missing
		 * appliance and for the running main cycle, post-cycle, smart grid pause and smart delay
		 * states; a null machine state counts as idle.
		 */
		private void enableStartButton() {

			if (getAppliance() != null && getAppliance().isOnline()) {
				if (getAppliance().getMachineState() == null) {
					enableSendButton();
				} else if (getAppliance().getMachineState().equals(
						"MachineStateRunningMainCycle")
				           || getAppliance().getMachineState().equals(
						"MachineStateRunningPostCycle")
				           || getAppliance().getMachineState().equals(
						"MachineStateSmartGridPause")
				           || getAppliance().getMachineState().equals(
						"MachineStateSmartDelay"))
				{ disableStartButton(); }
				else { enableSendButton(); }
			} else { disableStartButton(); }
		}

		private void enableSendButton() {

			mSendButton.setEnabled(true);
			mSendButton.setAlpha(1f);
		}

		private void enableDelayButton() {

			mDelayStartRow.setEnabled(true);
			mDelayStartRow.setAlpha(1f);
		}

		/**
		 * Converts the entry's stored system temperature to display units, using Fahrenheit when
		 * the oven display unit equals DegreesF ignoring case and Celsius otherwise; a null value
		 * gives 0 and a non-positive value is returned unconverted.
		 */
		private int getListItemDisplayTemperature(final HistoryMode myHistoryModes) {

			int temperature = 0;
			try {
				if (myHistoryModes.getCycleSetTargetTemp() != null) {
					temperature = myHistoryModes.getCycleSetTargetTemp();

					if (temperature > 0) {
						final String oldTemperatureUnit = getAppliance().getOvenDisplaySetTempUnits();
						if (oldTemperatureUnit != null &&
						    oldTemperatureUnit
								    .equalsIgnoreCase(DEGREES_F)) {
							temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(
								TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperature);
						} else {
							temperature = TemperatureAppliance.getDisplayTempFromSystemTemp(
									TemperatureAppliance.TemperatureUnit.CELSIUS, temperature);
						}
					}
				}
			} catch (Exception e) {
				e.getMessage();
			}

			return temperature;
		}

		/**
		 * Two-digit zero padding for hours, minutes and seconds, so 5 becomes 05.
		 */
		public static final String D = "%02d";

		/**
		 * The three strings are the formatted temperature, the power percent and a third unit;
		 * every combination of empty and non-empty strings matches exactly one branch, and the
		 * branch picks which string resource is used and which strings fill it.
		 */
		private String getListItemDisplayText(final String displayFTemperature, final String displayFTemperatureUnits,
		                                      final String displayTemperatureUnits, final String cycleName, final String hours,
		                                      final String minutes, final String seconds) {
			String displayText = "";

			// Example: with a temperature set and the power and unit empty, isPowerUnit matches
			// and notime_2 gets the name and temperature; with only 80% set, isTempUnit matches
			// and notime_2 gets the name and 80%.
			if (hours.isEmpty() || minutes.isEmpty() || seconds.isEmpty()) {

				if (isPowerUnit(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)) {
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_2), cycleName, displayFTemperature);
				} else if (isTempUnit(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)) {
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_2), cycleName, displayFTemperatureUnits);
				} else if(displayFTemperature.isEmpty() && displayFTemperatureUnits.isEmpty() && !displayTemperatureUnits.isEmpty()){
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_2), cycleName, displayTemperatureUnits);
				} else if(isOnlyUnit(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)){
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_3), cycleName, displayFTemperature,displayFTemperatureUnits);
				} else if(isOnlyTemp(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)){
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_3), cycleName, displayFTemperatureUnits, displayTemperatureUnits);
				} else if(isOnlyPower(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)){
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_3), cycleName, displayFTemperature,displayTemperatureUnits);
				} else if(!displayFTemperature.isEmpty() && isPowerUnitEmpty(displayFTemperatureUnits,displayTemperatureUnits)) {
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_4), cycleName, displayFTemperature, displayFTemperatureUnits,displayTemperatureUnits);
				}else if(isTempPowerUnitEmpty(displayFTemperature,displayFTemperatureUnits,displayTemperatureUnits)) {
					displayText = String.format(getResources().getString(R.string.history_list_item_text_notime_1), cycleName);
				}
			} else {
				displayText = getDisplayTextWithTime(displayFTemperature,
                                displayFTemperatureUnits, displayTemperatureUnits,
                                cycleName, hours, minutes, seconds);
			}
			return String.valueOf(displayText);
		}

		/**
		 * True when only the second (power) string is non-empty.
		 */
		private boolean isTempUnit(String displayFTemperature, String displayFTemperatureUnits, String displayTemperatureUnits) {
			return  displayFTemperature.isEmpty() && !displayFTemperatureUnits.isEmpty() && displayTemperatureUnits.isEmpty();
		}

		/**
		 * True when only the first (temperature) string is non-empty.
		 */
		private boolean isPowerUnit(String displayFTemperature, String displayFTemperatureUnits, String displayTemperatureUnits) {
			return  !displayFTemperature.isEmpty() && displayFTemperatureUnits.isEmpty() && displayTemperatureUnits.isEmpty();
		}

		/**
		 * True when the first two strings are set and the third is empty.
		 */
		private boolean isOnlyUnit(String displayFTemperature, String displayFTemperatureUnits, String displayTemperatureUnits) {
			return !displayFTemperature.isEmpty() && !displayFTemperatureUnits.isEmpty() && displayTemperatureUnits.isEmpty();
		}

		/**
		 * True when the first and third strings are set and the second is empty.
		 */
		private boolean isOnlyPower(String displayFTemperature, String displayFTemperatureUnits, String displayTemperatureUnits) {
			return  !displayFTemperature.isEmpty() && displayFTemperatureUnits.isEmpty() && !displayTemperatureUnits.isEmpty();
		}

		/**
		 * Same branch order as the no-time case, but uses the resources that also take hours,
		 * minutes and seconds; all eight empty/non-empty combinations are covered, so the result
		 * is never left empty.
		 */
		@NonNull
		private String getDisplayTextWithTime(String displayFTemperature, String displayFTemperatureUnits, String displayTemperatureUnits, String cycleName, String hours, String minutes, String seconds) {
			String displayText = "";
			if (isPowerUnit(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)) {
				displayText = String.format(getResources()
                                    .getString(R.string.history_list_item_text_3),
						cycleName, displayFTemperature, hours, minutes,
						seconds);
			} else if (isTempUnit(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)) {
				displayText = String.format(getResources()
                                    .getString(R.string.history_list_item_text_3),
						cycleName, displayFTemperatureUnits, hours,
						minutes, seconds);
			} else if(displayFTemperature.isEmpty() && displayFTemperatureUnits.isEmpty() && !displayTemperatureUnits.isEmpty()){
				displayText = String.format(getResources()
                                    .getString(R.string.history_list_item_text_3),
						cycleName, displayTemperatureUnits, hours,
						minutes, seconds);
			} else if (isOnlyUnit(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)) {
				displayText = String.format(getResources()
                                    .getString(R.string.history_list_item_text_4),
						cycleName, displayFTemperature,
						displayFTemperatureUnits, hours, minutes,
						seconds);
			} else if (isOnlyTemp(displayFTemperature, displayFTemperatureUnits, displayTemperatureUnits)) {
				displayText = String.format(getResources()
                                    .getString(R.string.history_list_item_text_4),
						cycleName, displayFTemperatureUnits,
						displayTemperatureUnits, hours, minutes,
						seconds);
			} else if(isOnlyPower(displayFTemperature,displayFTemperatureUnits,displayTemperatureUnits)){
				displayText =  String.format(getResources()
                                    .getString(R.string.history_list_item_text_4),
						cycleName, displayFTemperature,displayTemperatureUnits, hours, minutes,
						seconds);
			}
			 else if(!displayFTemperature.isEmpty() && isPowerUnitEmpty(displayFTemperatureUnits,displayTemperatureUnits)) {
				displayText = String.format(getResources().getString(R.string.history_list_item_text_5), cycleName, displayFTemperature, displayFTemperatureUnits,displayTemperatureUnits, hours, minutes,
						seconds);
			} else if (isTempPowerUnitEmpty(displayFTemperature,displayFTemperatureUnits,displayTemperatureUnits)) {
				displayText = String.format(getResources()
                                    .getString(R.string.history_list_item_text_2),
						cycleName, hours, minutes, seconds);
			}
			return displayText;
		}

		/**
		 * True when the second and third strings are set and the first is empty.
		 */
		private boolean isOnlyTemp(String displayFTemperature, String displayFTemperatureUnits, String displayTemperatureUnits) {
			return displayFTemperature.isEmpty() && !displayFTemperatureUnits.isEmpty() && !displayTemperatureUnits.isEmpty();
		}

		/**
		 * Tests only the second and third strings; the caller adds the check on the first one.
		 */
		private boolean isPowerUnitEmpty(String displayFTemperatureUnits, String displayTemperatureUnits) {
			return !displayFTemperatureUnits.isEmpty() && !displayTemperatureUnits.isEmpty();
		}

		/**
		 * True when all three strings are empty, so the text holds only the name and the time.
		 */
		private boolean isTempPowerUnitEmpty(String temp, String power, String unit) {
			return temp.isEmpty() && power.isEmpty() && unit.isEmpty();
		}

		/**
		 * Bolds the part of the name before the first separator and replaces each separator after
		 * it with a coloured bullet; a name without a separator is only bolded.
		 */
		private String getListItemDisplayCycleName(
				final HistoryMode myHistoryModes) {
			final String cycleName = myHistoryModes.getCycleName();
			String displayFName = "";
			// getDisplayLanguage names the language in the default locale's own language, so this
			// matches only when the device is set to French; "et" is then the separator, otherwise
			// '&'.
			final String language = Locale.getDefault().getDisplayLanguage();
			if (language.equals("français")) {
				if (cycleName.contains("et")) {
					final String first = cycleName.substring(0,
							cycleName.indexOf("et"));
					final String second = cycleName.substring(
							cycleName.indexOf("et"), cycleName.length());
					displayFName = "<b>" + first + "</b> " + second;
					displayFName = displayFName.replace("et", BULLET);
					displayFName = displayFName
							.replace(
									BULLET,
									"<font color='#EEB111'>" + BULLET
									+ "</font>");
				} else {
					displayFName = "<b>" + cycleName + "</b>";
				}
			} else {
				// Example: "Wash & Dry" gives "<b>Wash </b> " followed by a coloured bullet and "
				// Dry".
				if (cycleName.contains("&")) {
					final String first = cycleName.substring(0,
							cycleName.indexOf('&'));
					final String second = cycleName.substring(
							cycleName.indexOf('&'), cycleName.length());
					displayFName = "<b>" + first + "</b> " + second;
					displayFName = displayFName.replace("&", BULLET);
					displayFName = displayFName
							.replace(
									BULLET,
									"<font color='#EEB111'>" + BULLET
									+ "</font>");
				} else {
					displayFName = "<b>" + cycleName + "</b>";
				}
			}
			return displayFName;
		}







		/**
		 * Holds a row's child views so that recycled rows skip the lookups; the constructor fills
		 * them from the row view through the view injector.
		 */
		class ViewHolder {
			@InjectView(R.id.list_item_history_info_button)
			ImageButton mHistoryInfoIcon;

			public ImageButton getHistoryInfoIcon() {
				return mHistoryInfoIcon;
			}

			@InjectView(R.id.list_item_history_name)
			TextView creationName;

			@InjectView(R.id.radioButton)
			RadioButton selectOption;

			@InjectView(R.id.list_item_history_icon)
			ImageView creationCycleIcon;

			@InjectView(R.id.layoutRadioButton)
			LinearLayout layoutRadioButton;


			public ViewHolder(final View v) {
				ButterKnife.inject(this, v);
			}
		}

	}

	/**
	 * Fetches the CMS value for cmsName plus ".Label" under the appliance's date model key; an
	 * empty key is returned as is.
	 */
	private String getCMSLabel(final String cmsName) {
		String labelValue = "";

		if (!TextUtils.isEmpty(cmsName)) {

			labelValue = WCloudUtils
					.getCMSValueFromKey(
							getActivity(), getAppliance().getDateModelKey(),
							cmsName
							+ ".Label", cmsName);
			try {
				// Rereads the string's ISO-8859-1 bytes as UTF-8, which restores UTF-8 text that
				// had been decoded as Latin-1 into its intended characters.
				labelValue = new String(labelValue.getBytes(ISO_8859_1), UTF_8);
			} catch (final UnsupportedEncodingException e) { e.getMessage(); }
		} else { labelValue = cmsName; }
		return labelValue;
	}

	/**
	 * Clears every entry's selected flag but leaves mSelectedPosition unchanged.
	 */
	private void reSetMyCreationsList() {
		try {
			if (myHistoryCycles != null) {
				for (int i = 0; i < myHistoryCycles.size(); i++) {
					myHistoryCycles.get(i).setSelected(false);
				}
			}
		} catch (Exception e) { e.getMessage(); }
	}

	private void disableStartButton() {

		mSendButton.setEnabled(false);
		mSendButton.setAlpha(0.5f);
	}

	// Loads the history when the tab becomes visible and nothing has been loaded yet.
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Needs the store to be injected; once history is loaded, showing the tab again does not
		// fetch it again.
		if (isHistoryCycleEmpty()
		    && mMercuryStoreObject != null
		    && menuVisible)
		{ callHistoryAPI(); }
	}

	private boolean isHistoryCycleEmpty() {
		return myHistoryCycles == null || myHistoryCycles.isEmpty();
	}

	private void callHistoryAPI() {

			// History is requested only when the appliance's first ruleset carries a cycle-history
			// request body.
			if (mAppliance != null && mAppliance.getDdmResponse() != null &&
		    mAppliance.getDdmResponse().getPersonality() != null &&
		    mAppliance.getDdmResponse().getPersonality().getRuleSet() != null &&
		    !mAppliance.getDdmResponse().getPersonality().getRuleSet().isEmpty() &&
		    mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0) != null)
		{
			final long startTime = WCloudUtils.getDateBefore360days();
			HistoryRequestBody mHistoryRequestBody = mAppliance.getDdmResponse().getPersonality().getRuleSet().get(0).getmCycleHistory();

			if(mHistoryRequestBody != null) {
				// The body belongs to the appliance's ruleset and is changed in place, so its
				// appliance id and start time stay set on that object after this call.
				mHistoryRequestBody.setmApplianceId(mAppliance.getSaid());
				mHistoryRequestBody.setmStartTime(String.valueOf(startTime));
				mHistoryRequestBody.setmEndTime(mHistoryRequestBody.getEndTime());
				// The ruleset-result success and failure handlers in this class dismiss the
				// loading dialog shown next.
				mMercuryStoreObject.loadApplianceHistoryRulesetResults("cycle_history",
						mApplianceId, mAppliance.getSaid(), mHistoryRequestBody, this.mSelectedOvenCavity);
				showProgressDialog(R.string.loading);
			}

		}
	}

	@SuppressWarnings("unused")
    public void onEvent(
			LoadApplianceRulesetResultsFailureMessage message) {
		// A failed history load only removes the loading dialog; the list keeps its earlier
		// contents.
		dismissProgressDialog();
	}




}
