package com.ralrivia.android.smartgrid.controller.detail;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignATaskButton;
import com.ralrivia.android.smartgrid.controller.burnertimer.BurnerTimer;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.button.TreatAStainButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.ComboDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 *
 * This fragment shows {@link Appliance} details.
 *
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment
		implements TemperatureAndTimeInfoView.DelayListener,
		TemperatureAndTimeInfoViewMicrowave.DelayListener,
		YummlylistItem.DetailsOptionSelected, SocketListener {

	ApplianceDetailListItem listItem_ac;
	String cmsAcKey;
	String cmsACValue;

	private String selectedModeValue;

	protected static class ApplianceItemElement {
		private ApplianceItemType mType;
		private Object mExtra;
		boolean mEnabled = true;

		ApplianceItemElement(ApplianceItemType mType, Object extra) {
			super();
			this.mType = mType;
			mExtra = extra;
		}

		public boolean isEnabled() {
			return mEnabled;
		}

		public void setEnabled(boolean enabled) {
			this.mEnabled = enabled;
		}

		public ApplianceItemType getType() {
			return mType;
		}

		ApplianceItemElement(ApplianceItemType type) {
			this(type, null);
		}

		public Object getExtra() {
			return mExtra;
		}

		@Override
		public boolean equals(Object o) {
			if (ApplianceItemElement.class.isInstance(o)) {
				ApplianceItemElement item = (ApplianceItemElement) o;
				// Two elements are equal when their types match and their extras are both null or
				// equal by the extra's own equals.
				return mType.equals(item.mType)
						&& (mExtra == null && item.mExtra == null || mExtra
						.equals(item.mExtra));
			} else {
				// Anything that is not an ApplianceItemElement falls back to Object.equals, which
				// is identity.
				return super.equals(o);
			}
		}
	}

	class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {


		private View getCycleSelectionView(final int position, View view,
										   ViewGroup parent) {
			// A recycled view must be an ApplianceDetailListItem, or this cast throws
			// ClassCastException.
			ApplianceDetailListItem item = (ApplianceDetailListItem) view;

			if (view == null) {
				item = new ApplianceDetailListItem(getContext());
			}

			item.setNextArrowVisible();

			String valueText = getString(R.string.select_cycle, getString(getAppliance().getCategory().getDisplayNameResId()));

			// Model-key matches are checked before the category checks, so these models get the
			// washer or dryer label even when their category would also match below.
			if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
					||getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
				valueText = getString(R.string.set_washer);
			} else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
			||getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
				valueText = getString(R.string.set_dryer);
			} else if (getAppliance().getCategory() == Appliance.ApplianceCategory.DRYER||getAppliance().getCategory() == Appliance.ApplianceCategory.CLOTHES_DRYER) {
				valueText = getString(R.string.select_cycle_dryer);
			} else if (getAppliance().getCategory() == Appliance.ApplianceCategory.WASHER||getAppliance().getCategory() == Appliance.ApplianceCategory.CLOTHES_WASHER) {
				valueText = getString(R.string.select_cycle_washer);
			} else if (getAppliance().getCategory() == Appliance.ApplianceCategory.LOKI) {
				valueText = getString(R.string.burner_timer);

			} else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
				valueText = getString(R.string.set_all_in_one);
			}
			item.setText(valueText);
			// An "Online" value of "0" disables the action button, except on Janus and Janus VMAX
			// washers and dryers, which stay enabled while offline.
			if (getAppliance().getDeviceShadow() != null && getAppliance().getDeviceShadow().getAttributes() != null
					&& ((AttributeValues) getAppliance().getDeviceShadow().getAttributes().get("Online")).getValue().equals("0")&&
					!getAppliance().isJanusWasher(getAppliance().getDateModelKey())&&
					!getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())&&
					!getAppliance().isJanusDryer(getAppliance().getDateModelKey())&&
					!getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
				item.setActionButtonEnable(false);
			}

			// burnerTimersList is static, so this count is shared by every fragment instance and
			// outlives any one of them.
			if (burnerTimersList.size() <= 4) {
				item.setClickable(false);
			}

			return item;
		}


		private View getStainGuideView(final int position, View view,
									   ViewGroup parent) {
			// The recycled view is never returned, so every call builds a new button.
			TreatAStainButton item = new TreatAStainButton(getActivity());

			if (view == null) {
				item = new TreatAStainButton(getContext());
			}

			item.setVisibility(View.VISIBLE);

			return item;
		}

		private View getAssignATaskView(final int position, View view,
										ViewGroup parent) {
			AssignATaskButton item = new AssignATaskButton(getActivity());

			if (view == null) {
				item = new AssignATaskButton(getContext());
			}

			item.setVisibility(View.VISIBLE);

			return item;
		}

		private View getComboCycleSelectionView(final int position, View view,
												ViewGroup parent) {

			ComboDetailListItem item = new ComboDetailListItem(getActivity());

			if (view == null) {
				item = new ComboDetailListItem(getContext());
			}

			item.getListItemExtraHeader().setVisibility(View.VISIBLE);

			if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())) {
				item.setText(getString(R.string.set_dryer));
			} else {
				item.setText(getString(R.string.select_combo));
			}

			return item;
		}

		private View getAirConditionSettingsSelectionView(final int position,
														  View view, ViewGroup parent) {
			ApplianceDetailListItem item = (ApplianceDetailListItem) view;

			if (view == null) {
				item = new ApplianceDetailListItem(getContext());
			}

			item.setNextArrowVisible();

			String valueText = getString(R.string.select_cycle, getString(getAppliance().getCategory().getDisplayNameResId()));

			if (getAppliance().getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER) {
				valueText = getString(R.string.set_air_conditioner_text);
			}

			item.setText(valueText);
			return item;
		}

		private View getSchedularSelectionView(final int position, View view,
											   ViewGroup parent) {
			ApplianceDetailListItem item = (ApplianceDetailListItem) view;

			if (view == null) {
				item = new ApplianceDetailListItem(getContext());
			}
			if (getAppliance().getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER) {
				item.setText(getString(R.string.schedular_text));
			}

			item.setNextArrowVisible();
			// The scheduler row is always disabled and drawn at half opacity. Its text is set only
			// for air conditioners.
			item.setEnabled(false);
			item.setAlpha(0.5f);
			return item;
		}

		private View getAC_ModeSelectionView(final int position, View view, ViewGroup parent) {
			// The fragment keeps a reference to the most recently built mode row.
			listItem_ac = (ApplianceDetailListItem) view;
			if (view == null) {
				listItem_ac = new ApplianceDetailListItem(getContext());
			}
			final LinkedHashMap<String, String> enumValuesModes = getAppliance().getEnumValuesFromDDM("Cavity_OpStatusMode");


			if (getAppliance().getCategory() ==Appliance.ApplianceCategory.AIRCONDITIONER) {
				listItem_ac.setSelectionOptionVisible(true);
				// With no selected mode, cmsAcKey and cmsACValue keep the values from the previous
				// call. Before any selection, cmsACValue is null.
				if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
					// For a selected value v, the key is "Cavity_OpStatusMode.EnumValues.v.Label".
					cmsAcKey ="Cavity_OpStatusMode.EnumValues." + selectedModeValue + ".Label";
					cmsACValue = WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),cmsAcKey,selectedModeValue);
				}
				listItem_ac.getTextViewValue().setText(cmsACValue);

				listItem_ac.setTextValueOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The listener reads the cmsAcKey field when it is clicked, not when it is
						// created. A null enum map makes the click do nothing.
						if (enumValuesModes != null) {
							displayDialogList((LinkedHashMap<String,String>)enumValuesModes,
									getResources().getString(R.string.select_mode),
									"Cavity_OpStatusMode",1,cmsAcKey);
						}
					}
				});
			}

			listItem_ac.setText(R.string.mode);
			// mode selection is disabled while turbo mode is on
			if (getAppliance().isOnline() && getAppliance().isPowerOn()) {
				String modeLabel = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
				if (modeLabel != null && modeLabel.equalsIgnoreCase("1")) {
					listItem_ac.configureDisabledView();
				} else {
					listItem_ac.configureEnabledView();
				}
			} else {
				listItem_ac.configureDisabledView();
			}

			return listItem_ac;
		}
	}

	/**
	 * This list is shared by all instances.
	 */
	public static ArrayList<BurnerTimer> burnerTimersList = new ArrayList<BurnerTimer>();

}
