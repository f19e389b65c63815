package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.BurnerTimerListFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.livelookin.VideoActivity;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.ApplianceInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.TemperatureInfoView;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.factory.ApplianceInfoViewFactory;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceBuySuppliesListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

/**
 * Base detail screen for one appliance. It receives delay callbacks from the oven and microwave
 * info views, recipe-option selections and socket events, and builds the rows of the detail list.
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener,TemperatureAndTimeInfoViewMicrowave.DelayListener, YummlylistItem.DetailsOptionSelected, SocketListener {

    /**
     * Passed to ToolsItemDetailsActivity when the live look-in info button opens its description
     * page.
     */
    protected int mApplianceId;
    /*
    * burner timer list view
    * */
    BurnerTimerListFragment burnerTimerView;
    /**
     * The two thumb flags live on the fragment, not the dialog, so they outlast a single feedback
     * dialog. A thumb click sets its own flag and clears the other, so at most one is true. Both
     * are cleared again when a follow-up dialog opens.
     */
    protected boolean thumbsUpClicked;
    protected boolean thumbsDownClicked;


    /**
     * Holds the most recently bound TimeInfoView. It is only assigned when the info row turns out
     * to be one.
     */
    private TimeInfoView timeInfoView;

    /**
     * Wrapper for the details page items to differentiate them from
     * each other and keep their associated label and type handy.
     */
    protected static class ApplianceItemElement {
        private ApplianceItemType mType;
        private Object mExtra;
        boolean mEnabled = true;


        public boolean isEnabled() {
            return mEnabled;
        }

        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }


        public ApplianceItemType getType() {
            return mType;
        }

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            mType = type;
            mExtra = extra;
        }

        public Object getExtra() {
            return mExtra;
        }

        /**
         * Two elements are equal when their types match and their extras are both null or equal.
         * Any other object falls back to Object identity.
         */
        @Override
        public boolean equals(Object obj) {

            if (ApplianceItemElement.class.isInstance(obj)) {
                ApplianceItemElement thatObj = (ApplianceItemElement)obj;

                return  mType.equals(thatObj.mType) && (mExtra == null ? thatObj.mExtra == null : mExtra.equals(thatObj.mExtra));
            }
            return super.equals(obj);
        }
    }

    /**
     * Row builders. Each one reuses convertView when it is non-null and casts it to its own row
     * class, so a recycled view must come from a row of the same kind.
     */
    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {

        /**
         * A new view is only created when nothing is recycled and the appliance and its category
         * are known. Only ovens pass the selected cavity to the factory.
         */
        private View getApplianceInfoView(View convertView) {
            ApplianceInfoView infoView = (ApplianceInfoView) convertView;
            if (infoView == null && getAppliance() != null && getAppliance().getCategory() != null) {
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    infoView = ApplianceInfoViewFactory.getView(getContext(), getAppliance(), getSelectedOvenCavity());
                } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {

                    infoView = ApplianceInfoViewFactory.getView(getContext(), getAppliance());
                } else {

                    infoView = ApplianceInfoViewFactory.getView(getContext(), getAppliance());
                }


            }

            // Listeners are attached on every bind, because a recycled view may still carry
            // listeners set for an earlier binding.
            if (infoView instanceof TimeInfoView) {
                timeInfoView = (TimeInfoView) infoView;

                timeInfoView.setOptOutBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        showProgressDialogDR();

                        // The flag is reset before the cancel request goes out, so a response to
                        // this request counts as new.
                        setCancelDrResponseReceived(false);

                        // The Arrayent device id is preferred, and the IBM id is used only when
                        // the Arrayent id is null.
                        mMercuryStore.cancelDemandResponse(getAppliance().getM2mArrayentDeviceId() == null ? getAppliance().getM2mIBMDeviceId() : getAppliance().getM2mArrayentDeviceId());

                    }
                });

                timeInfoView.setCancelDelayButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling the delay is sent as a delay start time of 0.
                        updateDishwasherDelayStartTime(0);
                    }
                });
            } else if (infoView instanceof TemperatureAndTimeInfoView) {
                TemperatureAndTimeInfoView view = ((TemperatureAndTimeInfoView) infoView);
                view.setDelayListener(ApplianceDetailFragment.this);
                view.setSelectedOvenCavity(getSelectedOvenCavity());
            }
            else if (infoView instanceof TemperatureAndTimeInfoViewMicrowave) {
                TemperatureAndTimeInfoViewMicrowave view = ((TemperatureAndTimeInfoViewMicrowave) infoView);
                view.setDelayListener(ApplianceDetailFragment.this);

            }
          else if (infoView instanceof TemperatureInfoView) {
                ((TemperatureInfoView) infoView).onClickModify(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This cast assumes the appliance behind a TemperatureInfoView is a
                        // Refrigerator. Any other type throws ClassCastException here.
                        showValuesPicker((Refrigerator) getAppliance());
                    }
                });
            }

            // The appliance is rebound every time, because a recycled view may show an earlier
            // state.
            infoView.setAppliance(getAppliance());
            return infoView;
        }


        private View getBuySuppliesView(View convertView, ViewGroup parent) {
            ApplianceBuySuppliesListItem infoView = (ApplianceBuySuppliesListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceBuySuppliesListItem(getContext());
            }

            // Eligibility is checked first, so an eligible CTO oven gets no border view. Only a
            // non-eligible CTO oven reaches the branch that adds the border.
            if(getAppliance().isEligibleForAmazondrs()){
                infoView.setVisibilityOfDivider(false);
            }
            else if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                infoView.setVisibilityOfDivider(false);
            }
            else if(getAppliance().getCategory().equals(Appliance.ApplianceCategory.FABRIC_CARE)){
                infoView.setVisibilityOfDivider(false);
            }
            else if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.CTO_OVEN)){
                infoView.setVisibilityOfDivider(false);
                infoView.setBorderViewVisible();

            }
            else {
                infoView.setVisibilityOfDivider(true);
            }
            infoView.setNextArrowVisible();
            String text = getString(R.string.buy_supplies);
            infoView.setText(text);
            return infoView;
        }

        private View getLiveLookInView(View convertView) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }

            infoView.setNextArrowVisible();
            infoView.setInfoButtonClickable(true);
            // The category check and the info button's online check read the activity's static
            // appliance, while the rest of this row uses getAppliance().
            if(ApplianceDetailActivity.mAppliance.getCategory().equals(Appliance.ApplianceCategory.CTO_OVEN))
            {
                infoView.setInfoButtonVisibility(true);
                infoView.setInfoButtonClickable(true);
                InstrumentationCallbacks.setOnClickListenerCalled(infoView.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View infoButtonView) {
                        // When the appliance is offline, a tap on the info button does nothing.
                        if (ApplianceDetailActivity.mAppliance.isOnline() ) {
                            Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.live_look_in_appliance_details), getString(R.string.live_lookin_desc));
                            startActivity(intent);
                        }
                    }
                });
            }
            String text = getString(R.string.live_look_in_appliance_details);
            infoView.setText(text);
            // An offline appliance shows the disabled look-in style and is made non-clickable. The
            // row listener below is still attached in both cases.
            if (!getAppliance().isOnline()) {
                infoView.setEnabled(false);
                infoView.configureDisabledViewForLiveLookIn();
                infoView.setClickable(false);
            }else{
                infoView.setEnabled(true);
                infoView.configureEnabledView();
                infoView.setClickable(true);
            }

            InstrumentationCallbacks.setOnClickListenerCalled(infoView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    // VideoActivity receives the appliance SAID under the key "said".
                    intent.putExtra("said", getAppliance().getSaid());
                    startActivity(intent);

                }
            });

            return infoView;
        }

        /**
         * Builds the feedback row. A tap opens the thumbs-up/thumbs-down dialog.
         */
        private View giveFeedback(View convertView) {
            ApplianceBuySuppliesListItem infoView = (ApplianceBuySuppliesListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceBuySuppliesListItem(getContext());
            }
            if(getAppliance().isEligibleForAmazondrs()) {
                infoView.setVisibilityOfDivider(false);
            }
            else {
                infoView.setVisibilityOfDivider(true);
            }
            infoView.setNextArrowVisible();
            String text = getString(R.string.give_feedback);
            infoView.setText(text);

            InstrumentationCallbacks.setOnClickListenerCalled(infoView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The dialog is neither cancelable nor auto-dismissed. Only the submit button
                    // (after a thumb choice) or the cancel icon closes it.
                    final MaterialDialog tempInfoModifyDialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.feedback_first, false)
                            .cancelable(false)
                            .autoDismiss(false)

                            .show();


                    final ImageView thumbs_down = (ImageView) tempInfoModifyDialog.findViewById(R.id.thumbs_down);
                    final ImageView thumbs_up = (ImageView) tempInfoModifyDialog.findViewById(R.id.thumbs_up);
                    final Button submit_button = (Button) tempInfoModifyDialog.findViewById(R.id.submit_feedback_button);
                    final ImageView cancel_icon = (ImageView) tempInfoModifyDialog.findViewById(R.id.cancel_icon);
                    InstrumentationCallbacks.setOnClickListenerCalled(thumbs_down,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!thumbsUpClicked) {
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbsDownClicked = true;
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            } else
                            if (thumbsUpClicked) {
                                thumbsUpClicked = false;
                                thumbsDownClicked = true;
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            }
                        }
                    });
                    InstrumentationCallbacks.setOnClickListenerCalled(thumbs_up, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!thumbsDownClicked) {
                                thumbsUpClicked = true;
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            } else
                            if (thumbsDownClicked) {
                                thumbsDownClicked = false;
                                thumbsUpClicked = true;
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            }
                        }
                    });
                    InstrumentationCallbacks.setOnClickListenerCalled(submit_button, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With no thumb chosen, submit does nothing and the dialog stays open.
                            // Each follow-up dialog is launched before this one is dismissed.
                            if(thumbsUpClicked) {
                                launchThankYouDialog();
                                tempInfoModifyDialog.dismiss();
                            }
                            else if(thumbsDownClicked)
                            {
                                launchFurtherFeedbackDialog();
                                tempInfoModifyDialog.dismiss();
                            }
                        }
                    });
                    InstrumentationCallbacks.setOnClickListenerCalled(cancel_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing with the cancel icon still submits a feedback record. The
                            // SAID is only set when it is non-empty, unlike the thank-you path,
                            // which always sets it.
                            Member member = mMercuryStore.getPrimaryMember();
                            FeedbackModel model = new FeedbackModel();
                            model.setUserAccountEmail(member.getmEmail());
                            if(!TextUtils.isEmpty(getAppliance().getSaid())) {
                                model.setSAID(getAppliance().getSaid());
                            }
                            model.setmFeedbackFeatureID(1);
                            model.setmFeedbackSource("Mobile");
                            model.setmFeedbackSurveyDetailsID(0);
                            mMercuryStore.submitThumbsDownFeedback(model);
                            // Shared static flag on FeedbackModel, and every close path sets it
                            // false.
                            FeedbackModel.FEEDBACK_CLOSED = false;
                            tempInfoModifyDialog.dismiss();

                        }
                    });

                }

            });

            return infoView;
        }

        /**
         * Clears both thumb flags first, so the next feedback dialog starts with no choice. The
         * dialog is only shown while the activity window has focus; otherwise nothing is shown and
         * nothing is submitted.
         */
        private void launchThankYouDialog() {

            thumbsDownClicked = false;
            thumbsUpClicked = false;

            boolean isSafe = getActivity().hasWindowFocus();

            if (isSafe) {
                final MaterialDialog thankYouDialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.feedback_thank_you, false)
                        .cancelable(true)
                        .autoDismiss(false)
                        .show();
                final Button dismiss_button = (Button)thankYouDialog.findViewById(R.id.dismiss_button);
                InstrumentationCallbacks.setOnClickListenerCalled(dismiss_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing the thank-you dialog submits the same record shape as the
                        // cancel icon: feature ID 1, source "Mobile", survey details ID 0.
                        Member member = mMercuryStore.getPrimaryMember();
                        FeedbackModel model = new FeedbackModel();
                        model.setUserAccountEmail(member.getmEmail());
                        model.setSAID(getAppliance().getSaid());
                        model.setmFeedbackFeatureID(1);
                        model.setmFeedbackSource("Mobile");
                        model.setmFeedbackSurveyDetailsID(0);
                        mMercuryStore.submitThumbsDownFeedback(model);
                        thankYouDialog.dismiss();

                    }
                });
            }
        }

        /**
         * Clears both thumb flags and shows the further-information dialog, under the same
         * window-focus guard as the thank-you dialog.
         */
        private void launchFurtherFeedbackDialog() {

            thumbsDownClicked = false;
            thumbsUpClicked = false;
            boolean isSafe = getActivity().hasWindowFocus();

            if (isSafe) {
                final MaterialDialog feedbackSecondDialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.feedback_further_information, false)
                        .cancelable(true)
                        .autoDismiss(false)
                        .show();
                final Button submit_button = (Button) feedbackSecondDialog.findViewById(R.id.submit_button);
                final Button doneness_under = (Button) feedbackSecondDialog.findViewById(R.id.doneness_under);
                final Button doneness_perfect = (Button) feedbackSecondDialog.findViewById(R.id.doneness_perfect);
                final Button doneness_over = (Button) feedbackSecondDialog.findViewById(R.id.doneness_over);
                final Button color_too_light = (Button) feedbackSecondDialog.findViewById(R.id.color_too_light);
                final Button color_perfect = (Button) feedbackSecondDialog.findViewById(R.id.color_perfect);
                final Button color_too_dark = (Button) feedbackSecondDialog.findViewById(R.id.color_too_dark);
                InstrumentationCallbacks.setOnClickListenerCalled(submit_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Submit opens the thank-you dialog before dismissing this one. Nothing is
                        // sent to the store from this dialog itself.
                        launchThankYouDialog();
                        FeedbackModel.FEEDBACK_CLOSED = false;
                        feedbackSecondDialog.dismiss();
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(doneness_under, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(doneness_perfect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(doneness_over, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(color_too_light, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(color_perfect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(color_too_dark, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

        private View getFavoriteFill(View convertView, ViewGroup parent) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }

            String text = getString(R.string.favorite_fill);
            infoView.setText(text);
            infoView.setNextArrowVisible();
            return infoView;
        }


        private View getDeliDrawer(View convertView, ViewGroup parent) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }
            String text = getString(R.string.set_temperature);
            infoView.setText(text);
            infoView.setNextArrowVisible();
            return infoView;
        }

        private View getUtilityCycleSelectionView(View convertView) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }
            //Set the Arrow
            infoView.setNextArrowVisible() ;

            //Get the 'cycle' String
            String cycleName = getString(getAppliance().getCategory().getDisplayNameResId());


            // Default label is the select-cycle text with the category display name filled in. It
            // is replaced below when a model key exists.
            String text = getString(R.string.select_cycle, cycleName);

            // Prefer the CMS label when the appliance has a model key
            if(getAppliance() != null){
                if(getAppliance().getDateModelKey() != null){
                    // The CMS label lookup takes the model key, the label key and the group key in
                    // that order.
                    text = WCloudUtils.getCMSValueFromKey(getContext(),getAppliance().getDateModelKey(),"Generic_UtilityID.Label","Generic_UtilityID");
                }
            }

            infoView.setText(text);
            return infoView;
        }

        private View getBurnerView(View convertView, ViewGroup parent,final int position) {
            // The burner row reuses the recycled view as the fragment's burnerTimerView, so the
            // field always points at the most recently bound burner row.
            burnerTimerView = (BurnerTimerListFragment) convertView;

            if(burnerTimerView==null){
                burnerTimerView = new BurnerTimerListFragment(getContext());
            }
            // The appliance is set on every bind, for the same reuse reason as the info row.
            burnerTimerView.setAppliance(getAppliance());

            return burnerTimerView;
        }

    }
}
