/*
 * Shows one step of the appliance connection wizard. Depending on the shared wizard state, the
 * page is a find-label screen, a prepare-to-connect screen or a clear-network screen, with text
 * and picture chosen per appliance type and model. All state lives in the static
 * ProvisioningWizardActivity.wizardPageManger. On resume, setTitleAndDescTexts picks the title and
 * the screen kind (InfoType) and may raise the connect-click count to 3; setupSaidDescription then
 * picks the description, image and SSID prefix from that count. The button handler
 * findInfoScanClick moves the wizard on or, for count 3, redraws this page as prepare-to-connect,
 * and googleAnalyticsOfButton logs each tap under the label InfoType selects.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

public class ProvisioningFindInfoLabelFragment extends ProvisioningPageFragment {
	/**
	 * 0 for Info Screen 1 for Prepare to Connect Screen 2 for Clear Network
	 * Screen
	 */
	private int InfoType = 0;
	@InjectView(R.id.text_description)
	protected TextView textDescription;
	@InjectView(R.id.said_info_image)
	protected ImageView mApplianceSaidInfoImageView;
	@InjectView(R.id.step1_of_3_title_textview)
	protected TextView mStep1_of_3_title_textview;
	@InjectView(R.id.find_info_label_next)
	protected Button mFind_info_label_next;
	/**
	 * Appliance type index read from the wizard manager. Both setupSaidDescription and
	 * setTitleAndDescTexts overwrite it, and only the latter maps 9 to 0.
	 */
	private int mApplianceSelected;
	/**
	 * Model index within the appliance type, read only in setupSaidDescription to choose
	 * model-specific texts and images.
	 */
	private int mApplianceModelSelected;

	// MHC appliance type
	private final int APPLIANCE_TYPE_MHC = 5;

	/**
	 * Takes no arguments; everything the page shows is read from the static wizard manager when it
	 * resumes.
	 */
	public static ProvisioningFindInfoLabelFragment newInstance() {
		return new ProvisioningFindInfoLabelFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The listener below is attached to mFind_info_label_next, so that field must already be
		// bound when super.onCreateView returns.
		View layoutView = super.onCreateView(inflater, container,
				savedInstanceState);
		// isLocationCanada is only raised here and never cleared in this class.
		if (ProvisioningWizardActivity.isLocationCanada()) {
			isLocationCanada = true;
		}

		// Keeps the first two characters of the system locale's string form; for example "fr_CA"
		// gives "fr".
		String lang = String.valueOf(Resources.getSystem().getConfiguration().locale)
				.substring(0, 2);

		// French is not offered for the United States, fall back to English
		if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")
				&& lang.equalsIgnoreCase("fr")) {
			// Sets both the JVM default locale and the activity base context's resources to
			// English, so strings loaded afterwards through that context come from the English
			// resources.
			Locale locale = new Locale("en");
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getActivity()
					.getBaseContext()
					.getResources()
					.updateConfiguration(
							config,
							getActivity().getBaseContext().getResources()
									.getDisplayMetrics());
		}
		// Registers the listener through InstrumentationCallbacks; each tap forwards to
		// findInfoScanClick.
		InstrumentationCallbacks.setOnClickListenerCalled(mFind_info_label_next, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findInfoScanClick();
			}
		});


		return layoutView;
	}

	/**
	 * Sets the description text, image and SSID prefix for the selected appliance. Most cases
	 * follow one pattern. With a positive click count, count 1 on the first attempt gives the
	 * intro text and anything else gives the _cln variant, while a count of 0 or below gives the
	 * intro text. If connect was called, an image is then set, and some models replace the text.
	 * Otherwise the text is overwritten with a "new" text and a label image. Example: a model 0
	 * dryer with count 2 and connect called shows provisioning_find_said_intro_v10k_dryer_cln.
	 */
	private void setupSaidDescription() {

		// When the manager is null, the switch runs on the previous field values, which are 0 on a
		// fresh instance; case 0 checks the manager again and so does nothing.
		if (ProvisioningWizardActivity.wizardPageManger != null) {
			mApplianceSelected = ProvisioningWizardActivity.wizardPageManger
					.getApplianceSelected();
			mApplianceModelSelected = ProvisioningWizardActivity.wizardPageManger
					.getApplianceModelSelected();

		}
		switch (mApplianceSelected) {

		case 0: // Air conditioner
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				// The prefix is stored on the manager for later steps, and several types share
				// one: OVEN for types 6, 7 and 9, and DISHW for types 4 and 8.
				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("AIRCON");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					// Count 1 on the first attempt keeps the intro text; a later attempt, or
					// counts 2 and 3, selects the _cln text.
					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_mexico_ac);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_mexico_ac_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_mexico_ac);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {

					mApplianceSaidInfoImageView
							.setImageResource(R.drawable.rc_mx_humidity_button_ac);
				} else {
					// Without a prior connect, the text chosen above is overwritten, so the
					// click-count branch only shows its result after connect was called.
					textDescription
							.setText(R.string.provisioning_find_said_intro_new_ac);

					mApplianceSaidInfoImageView.setImageResource(R.drawable.said_ac);
				}
			}

			break;

		case 1: // Washer
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("CLWSHR");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_v10k_washer);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_v10k_washer_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_v10k_washer);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {
					// Model 1 washers get a different image and repeat the click-count choice with
					// the smg texts, which replace the text set above.
					if (mApplianceModelSelected == 1) {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.duetmodelsmartgridimage);
						if (ProvisioningWizardActivity.wizardPageManger
								.getConnectButtonClickFromUI() > 0) {
							if (ProvisioningWizardActivity.wizardPageManger
									.getConnectButtonClickFromUI() == 1
									&& ProvisioningWizardActivity.wizardPageManger
											.isfirstAttempt()) {
								textDescription
										.setText(R.string.provisioning_find_said_intro_smg_washer);
							} else {
								textDescription.setText(R.string.provisioning_find_said_intro_smg_washer_cln);
							}
						} else {
							textDescription.setText(R.string.provisioning_find_said_intro_smg_washer);
						}
					} else {

						mApplianceSaidInfoImageView.setImageResource(R.drawable.washerdryerindicatorlight);

					}
				} else {		
					textDescription.setText(R.string.provisioning_find_said_intro_new_washer);

					mApplianceSaidInfoImageView.setImageResource(R.drawable.said);
				}
			}

			break;

		case 2: // Dryer
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("DRYER");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_v10k_dryer);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_v10k_dryer_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_v10k_dryer);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {

					// For dryers the model check is against 2, not 1 as for washers. Other models
					// keep the v10k text and get the indicator-light image.
					if (mApplianceModelSelected == 2) {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.duetmodelsmartgridimage);
						
						if (ProvisioningWizardActivity.wizardPageManger
								.getConnectButtonClickFromUI() > 0) {

							if (ProvisioningWizardActivity.wizardPageManger
									.getConnectButtonClickFromUI() == 1
									&& ProvisioningWizardActivity.wizardPageManger
											.isfirstAttempt()) {
								textDescription
										.setText(R.string.provisioning_find_said_intro_smg_v10k_dryer);
							} else {
								textDescription
										.setText(R.string.provisioning_find_said_intro_smg_v10k_dryer_cln);
							}
						} else {
							textDescription
									.setText(R.string.provisioning_find_said_intro_smg_v10k_dryer);
						}
					} else {

						mApplianceSaidInfoImageView.setImageResource(R.drawable.washerdryerindicatorlight);
					}
				} else {
					textDescription.setText(R.string.provisioning_find_said_intro_new_dryer);

					mApplianceSaidInfoImageView.setImageResource(R.drawable.said);
				}
			}

			break;

		case 3: // Refrigerator
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("REFRID");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription.setText(R.string.provisioning_find_said_intro_3x);
					} else {
						textDescription.setText(R.string.provisioning_find_said_intro_3x_cln);
					}
				} else {
					textDescription.setText(R.string.provisioning_find_said_intro_3x);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {
					// Model 1 refrigerators repeat the click-count choice with the smg texts;
					// other models keep the 3x text and get the WPS indicator image.
					if (mApplianceModelSelected == 1) {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.refrigeratorindicatorlight);
						if (ProvisioningWizardActivity.wizardPageManger
								.getConnectButtonClickFromUI() > 0) {
							if (ProvisioningWizardActivity.wizardPageManger
									.getConnectButtonClickFromUI() == 1
									&& ProvisioningWizardActivity.wizardPageManger
											.isfirstAttempt()) {
								textDescription
										.setText(R.string.provisioning_find_said_intro_smg_ref);
							} else {
								textDescription.setText(R.string.provisioning_find_said_intro_smg_ref_cln);
							}
						} else {
							textDescription.setText(R.string.provisioning_find_said_intro_smg_ref);
						}
					} else {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.wps_indicator_light);
					}
				} else {
					// Without connect, the text depends only on whether the model is 0, and both
					// branches use the same image.
					if (mApplianceModelSelected == 0) {

						textDescription.setText(R.string.provisioning_find_said_intro_new_refrigerator_2);
					} else {
						textDescription.setText(R.string.provisioning_find_said_intro_new_refrigerator);
					}

					mApplianceSaidInfoImageView.setImageResource(R.drawable.said);
				}
			}

			break;

		case 4: // Dish Washer
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("DISHW");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_gebl_dish);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_gebl_dish_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_gebl_dish);

				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {
					// Only model 0 gets an image and the smg text here. Other models keep the text
					// chosen above and whatever image the view already shows.
					if (mApplianceModelSelected == 0) {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.dishwasherindicatorlight);

						if (ProvisioningWizardActivity.wizardPageManger
								.getConnectButtonClickFromUI() > 0) {
							if (ProvisioningWizardActivity.wizardPageManger
									.getConnectButtonClickFromUI() == 1
									&& ProvisioningWizardActivity.wizardPageManger
											.isfirstAttempt()) {
								textDescription
										.setText(R.string.provisioning_find_said_intro_smg_dish);
							} else {
								textDescription.setText(R.string.provisioning_find_said_intro_smg_dish_cln);
							}
						} else {
							textDescription.setText(R.string.provisioning_find_said_intro_smg_dish);
						}

					}
				} else {
					if (mApplianceModelSelected == 0) {
						textDescription
								.setText(R.string.provisioning_find_said_intro_old_dishwasher);
						mApplianceSaidInfoImageView.setImageResource(R.drawable.said);
					}

					else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_new_dishwasher);

						mApplianceSaidInfoImageView.setImageResource(R.drawable.said_fid);
					}
				}
			}

			break;

		// APPLIANCE_TYPE_MHC is a final int with a constant initializer, which makes it a constant
		// expression and therefore allowed as a case label.
		case APPLIANCE_TYPE_MHC: // MHC
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("MICRW");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_mhc7);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_mhc7_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_mhc7);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {

					mApplianceSaidInfoImageView
							.setImageResource(R.drawable.connect_mhc);
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_new_mhc);

					mApplianceSaidInfoImageView.setImageResource(R.drawable.said_mhc);
				}
			}

			break;

		case 6: // Vesta
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("OVEN");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_vesta);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_vesta_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_vesta);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {

					mApplianceSaidInfoImageView
							.setImageResource(R.drawable.connect_vesta);
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_new_oven);

					mApplianceSaidInfoImageView.setImageResource(R.drawable.said_vesta);
				}
			}

			break;
		// Type 7 ignores the click count: the text depends only on whether connect was called, and
		// both branches use the same image.
		case 7:
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("OVEN");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {

					textDescription
							.setText(R.string.provisioning_find_said_intro_generic);

					mApplianceSaidInfoImageView
							.setImageResource(R.drawable.ic_smart_dishwasher_small);
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_new_oven);

					mApplianceSaidInfoImageView
							.setImageResource(R.drawable.ic_smart_dishwasher_small);
				}
			}

			break;

		case 8: // Zera
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("DISHW");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_zera);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_zera_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_zera);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {

					mApplianceSaidInfoImageView
							.setImageResource(R.drawable.dishwasher_connect);
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_new_zera);

					mApplianceSaidInfoImageView.setImageResource(R.drawable.said);
				}
			}

			break;

		case 9: // Loki
			if (ProvisioningWizardActivity.wizardPageManger != null) {

				ProvisioningWizardActivity.wizardPageManger
						.setApplianceSSIDPrefix("OVEN");
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() > 0) {

					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							&& ProvisioningWizardActivity.wizardPageManger
									.isfirstAttempt()) {

						textDescription
								.setText(R.string.provisioning_find_said_intro_loki_);
					} else {
						textDescription
								.setText(R.string.provisioning_find_said_intro_loki_cln);
					}
				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_loki_);
				}

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {

					// Model 0 uses one pair of images and any other model uses the other pair,
					// both with and without connect.
					if (mApplianceModelSelected == 0) {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.connect_loki_wce98us0h);
					} else {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.connect_loki_wce98us6h);
					}

				} else {
					textDescription
							.setText(R.string.provisioning_find_said_intro_loki);

					if (mApplianceModelSelected == 0) {
						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.said_loki_wce97us0);
					} else {

						mApplianceSaidInfoImageView
								.setImageResource(R.drawable.said_loki_wce97us6);
					}

				}
			}

			break;

		// Any type index not listed above sets the WP prefix, the generic text and the oven image.
		default:
			ProvisioningWizardActivity.wizardPageManger
					.setApplianceSSIDPrefix("WP");
			textDescription
					.setText(R.string.provisioning_find_said_intro_generic);
			mApplianceSaidInfoImageView.setImageResource(R.drawable.ic_oven_small);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs before setupSaidDescription because it may raise the click count to 3, and
		// setupSaidDescription reads that count; with count 3 it shows the _cln texts.
		setTitleAndDescTexts();
		setupSaidDescription();

	}

	/**
	 * Chooses the title, button text, action bar title and InfoType for the current mode, and
	 * records an analytics screen. It acts only when the manager is set and its layout id equals
	 * the index the activity reports for this fragment's layout. Otherwise InfoType and the texts
	 * keep their current values.
	 */
	private void setTitleAndDescTexts() {

		if (ProvisioningWizardActivity.wizardPageManger != null) {

			mApplianceSelected = ProvisioningWizardActivity.wizardPageManger
					.getApplianceSelected();

			// Treating type 9 as 0 exempts it from the promotion to count 3 in the digit checks
			// below.
			if (mApplianceSelected == 9) {
				mApplianceSelected = 0;
			}

			// getActivity() is cast to ProvisioningWizardActivity, so the fragment must be hosted
			// by that activity or the cast throws ClassCastException.
			if (ProvisioningWizardActivity.wizardPageManger.getLayoutId() == ((ProvisioningWizardActivity) getActivity())
					.indexOfPage(R.layout.fragment_provisioning_info_label)) {

				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectCalled()) {
					// Counts 1 and -1 share this branch: the first attempt gives
					// prepare-to-connect (InfoType 1), and any later attempt gives clear-network
					// (InfoType 2).
					if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 1
							|| ProvisioningWizardActivity.wizardPageManger
									.getConnectButtonClickFromUI() == -1) {
						if (ProvisioningWizardActivity.wizardPageManger
								.isfirstAttempt()) {
							ProvisioningWizardActivity.wizardPageManger
									.setActionBar(R.string.provisioning_screen_find_button_action_bar_title);
							mStep1_of_3_title_textview
									.setText(R.string.provisioning_screen_find_button_action_bar_title);
							mFind_info_label_next.setText(R.string.okay);
							InfoType = 1;
							AnalyticsHelper.trackScreen(getActivity(),
									"Prepare to connect");
						} else {

							// The first character of the returned string is parsed as a number, so
							// it must be a decimal digit for parseInt to succeed. For example, a
							// leading 5 gives 5 >= 4, so for any type other than 0 (or 9 mapped to
							// 0) the count becomes 3, which findInfoScanClick treats as a return
							// to prepare-to-connect.
							String splitsaid = ProvisioningWizardActivity.wizardPageManger
									.removeWPRFromSaid();

							if (Integer.parseInt(splitsaid.substring(0, 1)) >= 4
									&& mApplianceSelected != 0) {
								ProvisioningWizardActivity.wizardPageManger
										.setConnectButtonClickFromUI(3);

							}

							ProvisioningWizardActivity.wizardPageManger
									.setActionBar(R.string.provisioning_screen_clear_network_bar_title);
							// Reads the manager's type directly rather than mApplianceSelected;
							// the two agree for type 5 because only 9 is remapped.
							if (ProvisioningWizardActivity.wizardPageManger
									.getApplianceSelected() == APPLIANCE_TYPE_MHC) {
								mStep1_of_3_title_textview.setText(R.string.clear_network_label_mhc7);
							} else {
								mStep1_of_3_title_textview
										.setText(R.string.clear_network_label);
							}
							mFind_info_label_next.setText(R.string.okay);
							InfoType = 2;
							AnalyticsHelper.trackScreen(getActivity(),
									"Clear Network Settings");
						}
					} else if (ProvisioningWizardActivity.wizardPageManger
							.getConnectButtonClickFromUI() == 2) {

						// Count 2 always gives clear-network, whether or not this is the first
						// attempt, with the same promotion to 3 as above.
						String splitsaid = ProvisioningWizardActivity.wizardPageManger
								.removeWPRFromSaid();

						if (Integer.parseInt(splitsaid.substring(0, 1)) >= 4
								&& mApplianceSelected != 0) {

							ProvisioningWizardActivity.wizardPageManger
									.setConnectButtonClickFromUI(3);

						}
						ProvisioningWizardActivity.wizardPageManger
								.setActionBar(R.string.provisioning_screen_clear_network_bar_title);
						if (ProvisioningWizardActivity.wizardPageManger
								.getApplianceSelected() == APPLIANCE_TYPE_MHC) {
							mStep1_of_3_title_textview.setText(R.string.clear_network_label_mhc7);
						} else {
							mStep1_of_3_title_textview
									.setText(R.string.clear_network_label);
						}
						mFind_info_label_next.setText(R.string.okay);
						InfoType = 2;
						AnalyticsHelper.trackScreen(getActivity(),
								"Clear Network Settings");
					} else {
						// Any other count, including 0 and 3, gives prepare-to-connect.
						ProvisioningWizardActivity.wizardPageManger
								.setActionBar(R.string.provisioning_screen_find_button_action_bar_title);
						mStep1_of_3_title_textview
								.setText(R.string.provisioning_screen_find_button_action_bar_title);
						mFind_info_label_next.setText(R.string.okay);
						InfoType = 1;
						AnalyticsHelper.trackScreen(getActivity(),
								"Prepare to connect");
					}
				} else {
					// Before connect is called, the page is the find-label screen, InfoType 0;
					// titles and button text are left as the layout has them.
					InfoType = 0;
					AnalyticsHelper.trackScreen(getActivity(),
							"FIND SAID Label");

				}
			}
		}
	}


	@LayoutRes
	@Override
	protected int getPageId() {
		// setTitleAndDescTexts passes this same resource id to indexOfPage to decide whether this
		// page is the current one.
		return R.layout.fragment_provisioning_info_label;
	}
	
	/**
	 * Handles the button. If connect has not been called, it opens the scan screen. After connect,
	 * count 3 redraws this page as prepare-to-connect, count -1 goes to the confirm screen, and
	 * any other count moves on to the help or Wi-Fi screen. Each path logs the tap before acting.
	 */
	protected void findInfoScanClick() {
		if (ProvisioningWizardActivity.wizardPageManger != null) {
			// Clearing the first-attempt flag makes the next visit with count 1 show clear-network
			// and the _cln texts instead of prepare-to-connect.
			if (ProvisioningWizardActivity.wizardPageManger
					.getConnectButtonClickFromUI() == 1) {

				ProvisioningWizardActivity.wizardPageManger
						.setfirstAttempt(false);
			}
			if (ProvisioningWizardActivity.wizardPageManger.getConnectCalled()) {
				if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() == 3) {

					// The count is reset to 0 before setupSaidDescription so that it picks the
					// intro texts rather than _cln.
					ProvisioningWizardActivity.wizardPageManger
							.setConnectButtonClickFromUI(0);
					ProvisioningWizardActivity.wizardPageManger
							.setActionBar(R.string.provisioning_screen_find_button_action_bar_title);
					mStep1_of_3_title_textview
							.setText(R.string.provisioning_screen_find_button_action_bar_title);
					mFind_info_label_next.setText(R.string.okay);
					// The event is logged before InfoType changes to 1, so it carries the label of
					// the screen being left.
					googleAnalyticsOfButton();
					InfoType = 1;
					setupSaidDescription();
				} else if (ProvisioningWizardActivity.wizardPageManger
						.getConnectButtonClickFromUI() == -1) {
					googleAnalyticsOfButton();

					ProvisioningWizardActivity.wizardPageManger
							.provisioningConfirmSaidScreen();
				} else {

					googleAnalyticsOfButton();
					ProvisioningWizardActivity.wizardPageManger
							.setLCD_screen_visited(1);

					// Only getGUI true together with getGUI_Vlaue 2 leads to the help screen;
					// every other combination drops the current item and shows the Wi-Fi screen.
					if (ProvisioningWizardActivity.wizardPageManger.getGUI()) {
						if (ProvisioningWizardActivity.wizardPageManger
								.getGUI_Vlaue() == 2) {
							ProvisioningWizardActivity.wizardPageManger
									.showHelpInfoScreen(false);
						} else {
							ProvisioningWizardActivity.wizardPageManger
									.removeCurrentItem(0);
							ProvisioningWizardActivity.wizardPageManger
									.showWifiScreen();
						}
					} else {
						ProvisioningWizardActivity.wizardPageManger
								.removeCurrentItem(0);
						ProvisioningWizardActivity.wizardPageManger
								.showWifiScreen();
					}
				}
			} else {
				// After the scan screen is requested, the count is reset to 0, so a later visit to
				// this page chooses the intro texts.
				googleAnalyticsOfButton();
				ProvisioningWizardActivity.wizardPageManger
						.setQRCodeScreenOpen(true);
				ProvisioningWizardActivity.wizardPageManger.showScanSaid();
				ProvisioningWizardActivity.wizardPageManger
						.setConnectButtonClickFromUI(0);
			}
		}
	}

	/**
	 * Maps InfoType to analytics names: 0 logs the find-label event with Next, 2 logs the
	 * clear-network event with Okay, and any other value logs the prepare-to-connect event with
	 * Okay. Nothing is logged while the button field is null. Any exception is printed and
	 * swallowed, so the navigation in findInfoScanClick still runs.
	 */
	private void googleAnalyticsOfButton() {

		try {
			if (mFind_info_label_next != null) {

				if (InfoType == 0) {
					AnalyticsHelper.logEvent("FIND SAID Label",
							"FIND SAID Label", "FIND SAID Label", "Next");
				} else if (InfoType == 2) {
					AnalyticsHelper.logEvent("Clear Network Settings",
							"Clear Network Settings", "Clear Network Settings",
							"Okay");

				} else {
					AnalyticsHelper.logEvent("Prepare to connect",
							"Prepare to connect", "Prepare to connect", "Okay");

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
