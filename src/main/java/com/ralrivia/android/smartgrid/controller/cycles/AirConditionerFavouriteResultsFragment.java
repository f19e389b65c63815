/*
 * Lists the favourite cycles saved for one appliance, lets the user pick one with a row radio
 * button, and sends the chosen favourite to the appliance as a setAttributes command. onCreateView
 * shows progress and asks mMercuryStore for the list; the GetFavSuccessMessage handler fills
 * favCycles and builds a fresh adapter. A radio tap records the position in the adapter and the
 * view in mSelectedRB, posts the selection on the event bus and refreshes the send button. The
 * send button opens a confirm dialog, startCycleToAppliance builds the command, and a matching
 * SendCommandSuccessMessage finishes the host activity. When opened from the scheduler, both
 * buttons and the options menu are hidden.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FavSelectedInSchedulerMessages;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class AirConditionerFavouriteResultsFragment extends WhirlpoolFragment {

	public static final String ARG_APPLIANCE = "AirConditionerFavouriteResultsFragment.Appliance";

	/**
	 * The four view fields are bound in onCreateView and are only usable between that call and a
	 * reset of the injector.
	 */
	@InjectView(R.id.no_cycles_text_view)
	protected TextView mNoCyclesShowTextView;

	@InjectView(R.id.send_button)
	protected Button mButtonSendCycle;

	@InjectView(R.id.create_fav_button)
	protected Button mButtonCreateFavourite;
	
	@InjectView(R.id.fragment_cycle_results_expandable_list_view)
	protected ListView mListView;
	
	/**
	 * Replaced wholesale by each GetFavSuccessMessage, and each new adapter receives this list.
	 * startCycleToAppliance indexes it with the adapter's mSelectedPosition, so the two must
	 * describe the same list.
	 */
	List<FavoriteCycles>favCycles;

	protected MyFavoriteCycleAdapter mSpecialityCycleResultsAdapter;

	/**
	 * The Appliance itself is not kept; getAppliance looks it up in the store by this id on every
	 * call.
	 */
	private int mApplianceId;

	public static final String ARG_TAB_FAV = "AirConditionerFavouriteResultsFragment.Tab.Favourite";
	/**
	 * reloadMyCycles rebuilds the list only when this equals 1.
	 */
	private int mTabFav;
	/**
	 * Set per instance from the FROM_SCHEDULER argument in onCreate; the views read this field.
	 */
	private boolean mIsFromScheduler;
	public static final String ARG_CYCLE_SAVE = "AirConditionerCycleSelectionFragment.CycleSave";
	public static final String ARG_CYCLE_SAVE_FLAG = "AirConditionerCycleSelectionFragment.CycleSaveFlag";
	public static final String FROM_SCHEDULER = "FROM_SCHEDULER";

	private Translator mTranslator;

	boolean startCycleNow=false;

	protected MenuItem mSaveMenuItem;
	/**
	 * Radio button of the currently selected row, set on a radio tap and again by getView when it
	 * rebinds the selected position. The send button is enabled only while this is non-null and
	 * checked.
	 */
	private RadioButton mSelectedRB;


	/**
	 * onCreate reads these three arguments back, so the fragment must be created here or given
	 * arguments under the same keys.
	 */
	public static AirConditionerFavouriteResultsFragment newInstance(int applianceId, int mTabFav, boolean isFromScheduler) {
		// Create new fragment and supply its arguments.
		Bundle args = new Bundle();
		args.putInt(ARG_APPLIANCE, applianceId);
		args.putInt(ARG_TAB_FAV, mTabFav);
		args.putBoolean(FROM_SCHEDULER, isFromScheduler);
		AirConditionerFavouriteResultsFragment fragment = new AirConditionerFavouriteResultsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public boolean usesInjection() {
		return true;
	}

	@Override
	public boolean registerForEvents() {
		return true;
	}

	@Override
	public void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		// Arguments are required: with none set, getArguments returns null and this line throws.
		mIsFromScheduler = getArguments().getBoolean(FROM_SCHEDULER);
		// The options menu is only requested outside the scheduler, so onCreateOptionsMenu runs
		// only in that case.
		setHasOptionsMenu(!mIsFromScheduler);

		mApplianceId = getArguments().getInt(ARG_APPLIANCE);
		mTabFav = getArguments().getInt(ARG_TAB_FAV);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_dish_cycle_results, container, false);
		ButterKnife.inject(this, rootView);
		mButtonSendCycle.setText(R.string.set);
		showProgressDialog(R.string.loading);
		// Because the list is reset to empty here, the check below always shows the empty-state
		// text on a new view until GetFavSuccessMessage supplies real data.
		favCycles=new ArrayList<>();
		// Clears the check on a radio button left over from an earlier view of this fragment.
		if(mSelectedRB!=null){
			mSelectedRB.setChecked(false);
		}

		// The load runs asynchronously. Its result comes back as GetFavSuccessMessage, where the
		// progress dialog is dismissed.
		mMercuryStore.loadApplianceFavList(getAppliance().getSaid());

		if(mIsFromScheduler)
		{
			mButtonCreateFavourite.setVisibility(View.GONE);
			mButtonSendCycle.setVisibility(View.GONE);
		}
		else {
			mButtonCreateFavourite.setVisibility(View.VISIBLE);
		}

		mNoCyclesShowTextView.setText(getString(R.string.no_mycycles));

		if (mListView.getFooterViewsCount() <= 0) {
			mListView.setFooterDividersEnabled(false);
		}
		// With the list still empty, this falls through to disableSendButton, which hides the send
		// button.
		enableSendButton();

		if(favCycles!=null && !favCycles.isEmpty()){
			mSpecialityCycleResultsAdapter = new MyFavoriteCycleAdapter(getActivity(), favCycles);
			mListView.setAdapter(mSpecialityCycleResultsAdapter);
			mListView.setVisibility(View.VISIBLE);
			mNoCyclesShowTextView.setVisibility(View.GONE);
		} else {
			mNoCyclesShowTextView.setVisibility(View.VISIBLE);
			mListView.setVisibility(View.GONE);
		}
		// An adapter built for an earlier view can survive a view recreation, so it is refreshed
		// here.
		if(mSpecialityCycleResultsAdapter != null){
			mSpecialityCycleResultsAdapter.notifyDataSetChanged();
		}

		return rootView;
	}

	@OnClick(R.id.send_button)
	public void onSendCycleButtonClick() {
		// mSelectedRB is only ever assigned from adapter rows, so when it is non-null the adapter
		// exists. A position of -1 means nothing is selected.
		if (mSelectedRB !=null && mSpecialityCycleResultsAdapter.mSelectedPosition >= 0) {
				showConfirmSendToApplianceDialog();
		}
	}


	@OnClick(R.id.create_fav_button)
	public void onCreateFavButtonClick() {

		// A null favourite tells the selection activity to start a new favourite rather than edit
		// one.
		Intent saveMyCycleIntent = AirConditionerFavouriteCycleSelectionActivity.newIntent(getActivity(), mApplianceId, null);
		// 1 = create a new favourite
		saveMyCycleIntent.putExtra(ARG_CYCLE_SAVE_FLAG,1);
		startActivity(saveMyCycleIntent);
	}


	/**
	 * An empty list hides the send button and returns early, skipping the scheduler visibility
	 * step. Otherwise the button is enabled at full opacity only when a radio is checked and the
	 * appliance is both powered on and online; every other case disables it at half opacity.
	 */
	private void disableSendButton() {
		if (favCycles != null && favCycles.isEmpty()){
			mButtonSendCycle.setVisibility(View.GONE);
			return;
		} else {
			if (mSelectedRB != null && mSelectedRB.isChecked()) {
				if (getAppliance().isPowerOn() && getAppliance().isOnline()) {
					mButtonSendCycle.setEnabled(true);
					mButtonSendCycle.setAlpha((float) 1.0);
				} else {
					mButtonSendCycle.setEnabled(false);
					mButtonSendCycle.setAlpha((float) 0.5);
				}
			} else {
				mButtonSendCycle.setEnabled(false);
				mButtonSendCycle.setAlpha((float) 0.5);
			}
		}

		if(mIsFromScheduler)
		{
			mButtonSendCycle.setVisibility(View.GONE);
		}
		else {
			mButtonSendCycle.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * This duplicates the enabled branch of disableSendButton for the case of a non-empty list
	 * with a checked radio, and delegates every other case. Example: a checked row on an appliance
	 * that is online but powered off leaves the button visible, disabled, at 0.5 alpha.
	 */
	private void enableSendButton() {
		if (favCycles!=null && !favCycles.isEmpty() && mSelectedRB!=null && mSelectedRB.isChecked()){
			if (getAppliance().isPowerOn() && getAppliance().isOnline())
			{
				mButtonSendCycle.setEnabled(true);
				mButtonSendCycle.setAlpha((float) 1.0);
			}
			else
			{
				mButtonSendCycle.setEnabled(false);
			mButtonSendCycle.setAlpha((float) 0.5);
			}
			if (mIsFromScheduler) {
				mButtonSendCycle.setVisibility(View.GONE);
			} else {
				mButtonSendCycle.setVisibility(View.VISIBLE);
			}

		}else{
			disableSendButton();
		}
	}

	/**
	 * The store may return null. Only getTranslator, showConfirmSendToApplianceDialog and
	 * startCycleToAppliance check for that.
	 */
	private Appliance getAppliance() {
		return mMercuryStore.getApplianceById(mApplianceId);
	}

	/**
	 * Built once, on the first call after an appliance is available, and cached from then on.
	 * While it stays null, taps on a row's info button do nothing.
	 */
	protected Translator getTranslator() {
		if (mTranslator == null && getAppliance() != null) {
			mTranslator = new Translator(getAppliance());
		}
		return mTranslator;
	}

	private void editFavCycle( FavoriteCycles favCycle){
		Intent saveMyCycleIntent = AirConditionerFavouriteCycleSelectionActivity.newIntent(getActivity(), mApplianceId, favCycle);
		// 2 = edit an existing favourite
		saveMyCycleIntent.putExtra(ARG_CYCLE_SAVE_FLAG,2);
		startActivity(saveMyCycleIntent);

	}



	/**
	 * After a favourite is saved, the list is requested again, and the refreshed data arrives
	 * through GetFavSuccessMessage.
	 */
	public void onEventMainThread(SendFavoriateSuccessMessage mMyCyclesResultsMessage) {
		mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
	}

	/**
	 * Rebuilds the adapter from the current favCycles without fetching anything, and only on the
	 * favourites tab.
	 */
	private void reloadMyCycles() {
		dismissProgressDialog();

		if (mTabFav == 1) {
			disableSendButton();
			mSpecialityCycleResultsAdapter = new MyFavoriteCycleAdapter(getActivity(), favCycles);
			mListView.setAdapter(mSpecialityCycleResultsAdapter);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Redraws the rows whenever the visibility hint changes, so the names and radio states
		// reflect current data.
		if (mSpecialityCycleResultsAdapter != null) {
			mSpecialityCycleResultsAdapter.notifyDataSetChanged();
		}
	}

	public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
		// When the base class handler returns true, no dialog is shown here and the progress
		// dialog is left as it is.
		if (!handleConnectivityOrAuthenticationFailure(message)) {
			dismissProgressDialog();
			new WHPMaterialDialogBuilder(getActivity()).title(R.string.error_unable_to_retrieve_data)
					.content(message.getErrorDescription()).show();

		}
	}

	public void onEvent(GetFavSuccessMessage mMyCyclesResultsMessage) {
		dismissProgressDialog();

		if(mMyCyclesResultsMessage.getFaveApplianceResponse().getFavList()!=null){

			// An empty response id or a non-empty response message resets the empty-state text.
			if(TextUtils.isEmpty(mMyCyclesResultsMessage.getFaveApplianceResponse().get_id()) || !TextUtils.isEmpty(mMyCyclesResultsMessage.getFaveApplianceResponse().getMessage()))
			{
				mNoCyclesShowTextView.setText(getString(R.string.no_mycycles));

				if (mListView.getFooterViewsCount() <= 0) {
					mListView.setFooterDividersEnabled(false);
				}
			}

			// Each entry whose cycle list is non-null and non-empty overwrites favCycles, and the
			// inner loop assigns the same list once per element, so the last such entry wins.
			// Example: entries A (2 cycles), B (null), C (empty) give A's list.
			favCycles = new ArrayList<>();
			for (int j = 0; j < mMyCyclesResultsMessage.getFaveApplianceResponse().getFavList().size(); j++) {
				if(mMyCyclesResultsMessage.getFaveApplianceResponse().getFavList().get(j).getFavCycle()!=null) {
					for (int i = 0; i < mMyCyclesResultsMessage.getFaveApplianceResponse().getFavList().get(j).getFavCycle().size(); i++) {
						favCycles = mMyCyclesResultsMessage.getFaveApplianceResponse().getFavList().get(j).getFavCycle();
					}
				}
			}

			if(favCycles!=null && !favCycles.isEmpty()){
				// A new adapter starts with mSelectedPosition at -1, so any earlier selection is
				// dropped along with the old rows.
				mSpecialityCycleResultsAdapter = new MyFavoriteCycleAdapter(getActivity(), favCycles);
				mListView.setAdapter(mSpecialityCycleResultsAdapter);
				if (mSpecialityCycleResultsAdapter != null) {
					mSpecialityCycleResultsAdapter.notifyDataSetChanged();
				}
				mListView.setVisibility(View.VISIBLE);
				mNoCyclesShowTextView.setVisibility(View.GONE);

				// Uncheck the previously selected element every time.
				if(mSelectedRB !=null){
					mSelectedRB.setChecked(false);
				}
				// With the radio unchecked, this ends in disableSendButton, leaving the send
				// button disabled at half opacity.
				enableSendButton();

			} else {
				// An empty result hides the send button.
				disableSendButton();
				mNoCyclesShowTextView.setVisibility(View.VISIBLE);
				mListView.setVisibility(View.GONE);
			}
		}
		else{
			// A null list only shows the empty-state text; the visibility of the list is left
			// unchanged.
			mNoCyclesShowTextView.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Row adapter over one list of favourites with a single choice. The choice is tracked by
	 * position because row views are recycled. getItem returns null, so code here reads mFavCycles
	 * by position instead.
	 */
	class MyFavoriteCycleAdapter extends BaseAdapter {

		private Context context;
		List<FavoriteCycles> mFavCycles;
		private int mSelectedPosition = -1;


		public MyFavoriteCycleAdapter(Context context,List<FavoriteCycles> mFavCycles) {
			this.context = context;
			this.mFavCycles = mFavCycles;
		}

		@Override
		public int getCount() {
			// The list passed in must be non-null.
			return  mFavCycles.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			// A new row is inflated only when there is no recycled view. Its holder is stored in
			// the tag so recycled rows reuse it.
			if (convertView == null) {
				LayoutInflater mInflater = (LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.list_item_cycle_result, null);
				viewHolder = new ViewHolder(convertView);
				viewHolder.mRadioButton=(RadioButton)convertView.findViewById(R.id.radioButton);

				convertView.setTag(viewHolder);
			
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			viewHolder.getInfoButton().setVisibility(View.VISIBLE);
			viewHolder.getIconImageView().setImageResource(R.drawable.ic_cycle_my_cycles);
			// When the translator exists, the block below overwrites this translated name with the
			// raw name.
			viewHolder.getNameTextView().setText(getTranslator().getTranslatedCycleName(mFavCycles.get(position).getName()));

			final FavoriteCycles cycle = mFavCycles.get(position);
			DownloadAndGoCycle cycleInfo = new DownloadAndGoCycle(0L, cycle.getName());
			cycleInfo.setFavCycleId(cycle.getId());

			if (getTranslator() != null) {

				viewHolder.getInfoButton().setVisibility(View.VISIBLE);

				String cycleName =cycle.getName();
				if (cycleName != null) {
					viewHolder.getNameTextView().setText(cycleName);
				} else {
					viewHolder.getNameTextView().setText(cycle.getName());
				}

				viewHolder.getDescriptionTextView().setVisibility(View.GONE);

			}

			// A tap disables the info button, and recycled rows keep that state, so each bind
			// enables it again.
			viewHolder.getInfoButton().setEnabled(true);
			InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.getInfoButton(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getTranslator() != null) {
						// Disabling the button blocks a second tap from opening the editor twice.
						v.setEnabled(false);
						editFavCycle(cycle);
					}
				}
			});

			InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.mRadioButton, new View.OnClickListener() {				@Override                public void onClick(View v) {

					// The previous row is unchecked only when a different row is tapped; tapping
					// the checked row again keeps its check.
					if ((position != mSelectedPosition) && (mSelectedRB!=null)){
						mSelectedRB.setChecked(false);
					}
					mSelectedPosition=position;
					mSelectedRB = (RadioButton) v;

					// The event carries the whole list plus the index, so a receiver can read the
					// chosen favourite.
					EventBusHelper.postMessage(new FavSelectedInSchedulerMessages(favCycles,mSelectedPosition));
					enableSendButton();
					String message=getString(R.string.ac_offline_message);

					// Offline is checked first, so an appliance that is both offline and powered
					// off shows only the offline message.
					if(!getAppliance().isOnline()){
						String offline=getString(R.string.ac_offline_message);
						new WHPMaterialDialogBuilder(getActivity())
								.content(offline)
								.neutralText(R.string.okay)
								.callback(new MaterialDialog.ButtonCallback() {
									@Override
									public void onNeutral(MaterialDialog dialog) {
										super.onNeutral(dialog);
										dialog.dismiss();
									}

								}).show();
					}else{
						if(!getAppliance().isPowerOn()){
							String powerOff=getString(R.string.ac_power_off_message);
							new WHPMaterialDialogBuilder(getActivity())
									.content(powerOff)
									.neutralText(R.string.okay)
									.callback(new MaterialDialog.ButtonCallback() {
										@Override
										public void onNeutral(MaterialDialog dialog) {
											super.onNeutral(dialog);
											dialog.dismiss();
										}

									}).show();
						}
					}
				}
			});

			// Restores the check from mSelectedPosition on every bind. mSelectedRB is pointed at
			// the rebound view, so it stays valid after recycling.
			if ((mSelectedPosition != position)) {
				viewHolder.mRadioButton.setChecked(false);
			} else {
				viewHolder.mRadioButton.setChecked(true);
				mSelectedRB = viewHolder.mRadioButton;
			}

			return convertView;
		}
		/**
		 * All five fields are filled by ButterKnife.inject in the constructor.
		 */
		class ViewHolder  {
			@InjectView(R.id.list_item_cycle_result_name)
			TextView mNameTextView;

			@InjectView(R.id.list_item_cycle_result_description)
			TextView mDescriptionTextView;

			public TextView getNameTextView() {
				return mNameTextView;
			}

			public TextView getDescriptionTextView() {
				return mDescriptionTextView;
			}

			@InjectView(R.id.list_item_cycle_result_icon)
			ImageView mIconImageView;

			@InjectView(R.id.list_item_cycle_result_info_button)
			ImageButton mInfoButton;

			public ImageButton getInfoButton() {
				return mInfoButton;
			}

			public RadioButton getRadioButton() {
				return mRadioButton;
			}

			@InjectView(R.id.radioButton)
			RadioButton mRadioButton;


			public ViewHolder(View view) {
				ButterKnife.inject(this, view);
			}

			public ImageView getIconImageView() {
				return mIconImageView;
			}
		}




	}
	/**
	 * Does nothing when the appliance cannot be found. The dialog leaves only cancel and
	 * start_remote_cycle usable, and start_remote_cycle is relabelled with the apply message.
	 */
	private void showConfirmSendToApplianceDialog() {

		Appliance appliance = getAppliance();
		if (appliance != null) {

			MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
					.customView(R.layout.dialog_cycle_send_appliance, true)
					.show();

			if (dialog != null) {
				InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				TextView startMessage = (TextView) dialog.findViewById(R.id.start_cycle_message);
				// The start message is shown here and hidden again below, so it ends up hidden.
				dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
				TextView applyToApp = ((TextView) (dialog.findViewById(R.id.start_remote_cycle)));
				(dialog.findViewById(R.id.send_btn)).setVisibility(View.GONE);
				dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);
				startMessage.setVisibility(View.GONE);
				applyToApp.setText(getString(R.string.cycle_send_to_appliance_apply_message));
				// Confirming closes the dialog before the command is built and sent.
				InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						startCycleNow=true;
						startCycleToAppliance();
					}
				});

				(dialog.findViewById(R.id.save_as_cycle_btn)).setVisibility(View.GONE);

			}
		}
	}
	/**
	 * Sends only when the appliance exists, is online and is powered on. The body is built from
	 * the first map in the selected favourite's temp variables, copied key by key.
	 */
	private void startCycleToAppliance() {
		try {
			if(getAppliance()!=null) {
				if (getAppliance().isOnline() && getAppliance().isPowerOn()) {
					showProgressDialog(R.string.loading);
					ApplianceCommandRequest cmd = new ApplianceCommandRequest();
					cmd.setHeaderAttribute("said",getAppliance().getSaid());
					cmd.setHeaderAttribute("command","setAttributes");

					if (!favCycles.isEmpty()) {
						boolean isSleep=false;
						// get(0) needs at least one temp-variable map. A missing map or value
						// throws, and the catch below handles it.
						for (String temp:favCycles.get(mSpecialityCycleResultsAdapter.mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable().get(0).keySet()) {
							String key = temp;
							String value = favCycles.get(mSpecialityCycleResultsAdapter.mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString();
							if (key.equalsIgnoreCase("Cavity_OpSetMode")) {
								// Mode 4 is sent as stored; otherwise the stored status mode is sent as the set mode
								if (value.equalsIgnoreCase("4")) {
									cmd.setBodyAttribute("Cavity_OpSetMode", favCycles.get(mSpecialityCycleResultsAdapter.mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable().get(0).get(key).toString());
								} else {
									// Example: a stored set mode of "2" with a stored status mode
									// of "1" sends "1". A missing Cavity_OpStatusMode throws on
									// toString and lands in the catch.
									cmd.setBodyAttribute("Cavity_OpSetMode", favCycles.get(mSpecialityCycleResultsAdapter.mSelectedPosition).getmReplenishment().getName().getCycle().getTempVariable().get(0).get("Cavity_OpStatusMode").toString());
								}
							}
							else {
								cmd.setBodyAttribute(key, value);
							}
							// A sleep key counts as active unless its value is empty, SleepModeOff
							// or Off, compared without case.
							if(key.equalsIgnoreCase("Sys_OpSetSleepMode")&&!value.isEmpty()&&!value.equalsIgnoreCase("SleepModeOff")&&!value.equalsIgnoreCase("Off")){
								isSleep=true;
							}

						}
						// With sleep mode on, turbo, mode and quiet settings are not sent
						if(isSleep){
							if(cmd.getBody().containsKey("Cavity_OpSetTurboMode")){
								cmd.getBody().remove("Cavity_OpSetTurboMode");
							}
							if(cmd.getBody().containsKey("Cavity_OpSetMode")){
								cmd.getBody().remove("Cavity_OpSetMode");
							}
							if(cmd.getBody().containsKey("Sys_OpSetQuietModeEnabled")){
								cmd.getBody().remove("Sys_OpSetQuietModeEnabled");
							}
						}
						// The APPLY_FAV tag is how the SendCommandSuccessMessage handler
						// recognises this send.
						mMercuryStore.sendCommand(getAppliance().getSaid(), cmd, Appliance.ApplianceRequestTag.APPLY_FAV);
					}
				}
			}
		}catch (Exception ex){
			ex.getMessage();
			dismissProgressDialog();
		}

		// This runs on every path, including when no command was sent.
		mMercuryStore.updateAppliance(getAppliance());

	}

	public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
		// Results for other appliances are ignored.
		if (message.getApplianceId() != this.mApplianceId) {
			return;
		}

		reloadMyCycles();
		dismissProgressDialog();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_dishwasher_cycle_selection, menu);
		// Both menu items are inflated but hidden, so this fragment shows neither.
		menu.findItem(R.id.fragment_cycle_selection_save).setVisible(false);

		mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_send);

		mSaveMenuItem.setVisible(false);
	}

	public void onEvent(SendCommandSuccessMessage event) {
		dismissProgressDialog();

		// The appliance is matched by substring containment of its said in the event's said, and
		// only APPLY_FAV sends close the activity.
		if(event.getSaid().contains(mMercuryStore.getApplianceById(mApplianceId).getSaid()) && event.getTag()!=null && event.getTag().equals(Appliance.ApplianceRequestTag.APPLY_FAV)){
			getActivity().finish();
		}
	}

	public void onEvent(SendCommandFailureMessage event) {
		// A failed send only dismisses the progress dialog. The selection and the send button stay
		// as they were.
		dismissProgressDialog();
	}
}
