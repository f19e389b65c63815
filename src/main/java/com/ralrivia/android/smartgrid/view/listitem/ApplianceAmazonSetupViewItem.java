/*
 * Renders the replenishment section of an appliance list row: counts of Affresh tabs, detergent
 * pacs or dryer sheets, the reorder threshold text, and up/down buttons that are either enabled or
 * greyed out according to each slot's order state. init inflates the layout and binds the child
 * views. setupAmazonReplenishView then decides from a device type which tracker layouts to show,
 * and setManageAmazonSetupview or its combo variant fills the texts and button states from a list
 * of SlotDetails. Callers attach click and long-click listeners through the setter methods, and
 * read or overwrite the displayed counts through the text getters and setters. The display methods
 * write straight into the bound child views, so a later call, or a later slot in the same list,
 * overwrites what an earlier one set.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.view.seekbar.RelativeLayoutTouchListener;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ApplianceAmazonSetupViewItem extends RelativeLayout {
    /**
     * Holds the listener from the most recent call to any of the click setters below. Each setter
     * also attaches that listener to its own button, so this field reflects only the last one
     * passed.
     */
    private OnClickListener mButtonClickListener;

    @InjectView(R.id.btn_manage_unsubscribe)
    protected Button mManageUnsubscribeButton;

    @InjectView(R.id.txtOrderDetailStripUnsubscribe)
    protected TextView mTextManageUnsubscribe;
    @InjectView(R.id.text_tab_left)
    protected TextView mTabLeft;
    @InjectView(R.id.orderStripUnsubscribeLayout)
    protected LinearLayout mOrderStripUnsubscribeLayout;
    @InjectView(R.id.layout_detergent)
    protected RelativeLayout mLinearLayoutDetergent;
    @InjectView(R.id.layout_affresh)
    protected RelativeLayout mLinearLayoutAffresh;
    @InjectView(R.id.layoutPodTracker)
    protected RelativeLayout mPodTrackerLayout;

    @InjectView(R.id.list_item_appliance_amazon_view)
    protected View mAmazonView;
    @InjectView(R.id.list_item_appliance_amazon_replenish_view)
    protected View mAmazonReplenishView;
    @InjectView(R.id.list_item_appliance_amazon_setup_setting_button)
    protected ImageButton mAmazonsettingButton;
    @InjectView(R.id.btn_up_detergent)
    protected ImageButton mDetergentUp;
    @InjectView(R.id.btn_down_detergent)
    protected ImageButton mDetergentDown;
    @InjectView(R.id.btn_up_affresh)
    protected ImageButton mAffreshUp;
    @InjectView(R.id.btn_down_affresh)
    protected ImageButton mAffreshDown;

    protected int mCurrentVal = 0;
    protected int mPreviousVal = 0;

    @InjectView(R.id.textViewNumber_detergent)
    protected TextView mDetergentTextView;
    @InjectView(R.id.textViewNumber_affresh)
    protected TextView mAffreshTextView;
    @InjectView(R.id.reorderAffreshText)
    protected TextView mReorderAffreshTextView;
    @InjectView(R.id.reorderDetergentText)
    protected TextView mReorderDetergentTextView;
    @InjectView(R.id.text1)
    protected TextView mDetergentVal;
    private CompoundButton.OnCheckedChangeListener mSwitchListener;
    @InjectView(R.id.middle_line)
    protected TextView middleLine;
    /**
     * Supplied by the Dagger adapter's injectMembers from a binding linked in its attach. init
     * does not perform that injection, so the field stays null until some caller injects this
     * view.
     */
    @Inject
    protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;
    @InjectView(R.id.detergent_text_label)
    protected TextView text_label;

    /**
     * Replaced by the list passed to setupAmazonReplenishView, by reference rather than as a copy;
     * it starts as the empty ArrayList created in init.
     */
    List<ReplenishmentDetails> mAmazonDetailslist;
    private RelativeLayoutTouchListener mRelativeLayoutTouchListener;
    /**
     * Working copy of the slots from the first group of the first ReplenishmentDetails.
     * setupAmazonReplenishView clears and refills it on each call that passes its guard.
     */
    List<SlotDetails> mAmazonSlotDetails;
    /**
     * Set to true by setupAmazonReplenishView when neither a detergent slot nor an Affresh slot is
     * found. No method here sets it back to false, so once true it stays true for the life of this
     * view.
     */
    public boolean autoReplenishment = false;

    /**
     * Used when the view is inflated from XML. It calls init at once, so the child views exist
     * before any setter can be called.
     */
    public ApplianceAmazonSetupViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Passes null attributes, so the view gets no XML styling but goes through the same init path.
     */
    public ApplianceAmazonSetupViewItem(Context context) {
        this(context, null);
    }

    /**
     * Runs from the constructor, so an override in a subclass executes before that subclass's own
     * constructor body and field initialisers.
     */
    protected void init() {
        // Inflating with this as the root attaches the layout's views as children, which
        // ButterKnife must find by id in the next step.
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_amazon_setup, this);
        // isInEditMode is true inside a layout preview tool, where binding and list setup are
        // skipped. The fields then stay null, so the setters below must not be called in that
        // mode.
        if (!isInEditMode()) {
            // Binds every @InjectView field; if the layout lacks an id, this throws here, before
            // the view is ever usable.
            ButterKnife.inject(this);
            mAmazonDetailslist = new ArrayList<>();
            mAmazonSlotDetails = new ArrayList<>();
            // Bold the manage amazon text
            mTextManageUnsubscribe.setTypeface(null, android.graphics.Typeface.BOLD);

        }
    }

    //Add Amazone Layout UI
    public void setManageAmazonSetupview(boolean setupAmazon, List<SlotDetails> getSlotDetails) {
        // With setupAmazon true, the unsubscribe strip is hidden and the replenish view and
        // settings button are shown; the slot loop then decides which tracker layouts and counts
        // appear. Layouts for slot types absent from the list keep whatever visibility they
        // already had, for example from setupAmazonReplenishView.
        if (setupAmazon) {
            mOrderStripUnsubscribeLayout.setVisibility(View.GONE);
            mAmazonReplenishView.setVisibility(View.VISIBLE);
            mAmazonsettingButton.setVisibility(View.VISIBLE);
            // The divider between the two trackers shows only for two or more slots and is hidden
            // for exactly one; an empty list leaves it as it was.
            if (getSlotDetails.size() > 1) {
                middleLine.setVisibility(View.VISIBLE);
            } else if (getSlotDetails.size() == 1) {
                middleLine.setVisibility(View.GONE);
            }


            // Each slot writes into shared widgets, so if two slots map to the same section, the
            // later one in the list wins. The type checks run in a fixed order (Affresh, then
            // detergent, then dryer), and each slot is handled only by the first type that
            // matches.
            for(int i = 0;i<getSlotDetails.size();i++){
                // Slots with no ordered information are skipped entirely and leave the display
                // untouched.
                if(getSlotDetails.get(i).getSlotsOrderedInformation()!=null) {
                    // Affresh matches either an exact, case-insensitive type or a type that
                    // contains the second resource string as a case-sensitive substring. Because
                    // this test comes first, it takes precedence over the detergent and dryer
                    // checks below.
                    if(getSlotDetails.get(i).getType().equalsIgnoreCase(getContext().getString(R.string.slot_affresh)) || getSlotDetails.get(i).getType().contains(getContext().getString(R.string.slot_affresh_cc))){

                        mLinearLayoutAffresh.setVisibility(View.VISIBLE);
                        mPodTrackerLayout.setVisibility(View.VISIBLE);
                        mAffreshTextView.setTypeface(null, Typeface.BOLD);

                        // Counts below one are shown as 0: a currentQty of -2 displays "0", while
                        // 5 displays "5".
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                            mAffreshTextView.setText("" + getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty());
                        } else {
                            mAffreshTextView.setText("" + 0);
                        }
                        // Only counts above one take the plural: 2 gives "tabs left", while 1, 0
                        // and negative values give "tab left".
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 1) {
                            mTabLeft.setText("tabs left");
                        } else {
                            mTabLeft.setText("tab left");
                        }
                        // The reorder line applies the same plural rule to reorderQty. For
                        // example, 3 gives "Order automatically placed at 3 tabs" and 1 gives
                        // "Order automatically placed at 1 tab".
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 1) {
                            mReorderAffreshTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " tabs");
                        } else {
                            mReorderAffreshTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " tab");
                        }

                        // When there is at least one order, only the first order (index 0) drives
                        // the buttons. When there are none, the future, none, unsubscribe and
                        // enabled flags in the else branch decide instead.
                        if(getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size()>0) {
                            //Get Start Button Enabled
                            if ((getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isGetStartedEnable() && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered())) {
                                //Up Down Button will be enabled
                                mAffreshUp.setBackgroundResource(R.drawable.increment);
                                // In the path where the first order has get-started enabled and is
                                // delivered, both buttons end up enabled whatever the cancellation
                                // flag and quantity are.
                                mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                mAffreshUp.setEnabled(true);
                                mAffreshDown.setEnabled(true);
                                //if order canceled on get started
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                    mAffreshUp.setEnabled(false);
                                    mAffreshDown.setEnabled(false);
                                }
                            } else {
                                //First order Delivered
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().isFirstOrderDelivered && getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 0) {
                                    //Up Down Button will be enabled
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    // First-order delivery with a positive reorderQty is tested
                                    // before the first order's own delivery flag; if neither
                                    // holds, the final else disables both buttons.
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    //Order Delivered
                                    //Up Down Button will be enabled
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else {
                                    //Up Down Button will be Disable
                                    mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                    // The result of this if/else chain is provisional, because the
                                    // cancellation check right after it can overturn it. Example:
                                    // isFirstOrderDelivered true with reorderQty 2 enables the
                                    // buttons, but a cancelled first order with currentQty 0 then
                                    // disables them again.
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                    mAffreshUp.setEnabled(false);
                                    mAffreshDown.setEnabled(false);
                                }

                                //if order canceled
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    // This cancellation check runs after the delivery checks
                                    // above. For a cancelled first order with currentQty above
                                    // zero it turns a disabled result back into enabled buttons.
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                    mAffreshUp.setEnabled(false);
                                    mAffreshDown.setEnabled(false);
                                }
                            }
                        }else{

                            // With no orders, the buttons are disabled for a future order, for
                            // state none, for an unsubscribed slot, or when getEnabled returns
                            // true. If none of these holds, there is no else, so the buttons keep
                            // their previous enabled state and background.
                            if (getSlotDetails.get(i).getSlotsOrderedInformation().isFutureOrder() || getSlotDetails.get(i).getSlotsOrderedInformation().isStateNone()) {
                                mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                mAffreshUp.setEnabled(false);
                                mAffreshDown.setEnabled(false);
                            } else if (getSlotDetails.get(i).getSlotsOrderedInformation().isUnsubscribe() || getSlotDetails.get(i).getSlotsOrderedInformation().getEnabled()) {
                                mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                mAffreshUp.setEnabled(false);
                                mAffreshDown.setEnabled(false);
                            }

                        }
                    }else if(getSlotDetails.get(i).getType().contains(getContext().getString(R.string.slot_detergent))){
                        // Reached only when the Affresh test fails; it matches any type containing
                        // the detergent resource string, case-sensitively. It shows the detergent
                        // tracker without touching the Affresh layout's visibility.
                        mLinearLayoutDetergent.setVisibility(View.VISIBLE);
                        mPodTrackerLayout.setVisibility(View.VISIBLE);

                        mDetergentTextView.setTypeface(null, Typeface.BOLD);

                        // Same clamping as the Affresh count, but the unit text comes from string
                        // resources rather than from literals.
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0)
                            mDetergentTextView.setText("" + getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty());
                        else
                            mDetergentTextView.setText("" + 0);
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 1) {
                            mDetergentVal.setText(R.string.pacs_left);
                        } else {
                            mDetergentVal.setText(R.string.pac_left);
                        }
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 1) {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " pacs");
                        } else {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " pac");
                        }

                        // Detergent reads the same inputs as Affresh. In the non-get-started path,
                        // though, it runs the cancellation check before the delivery checks, so
                        // those delivery checks decide the final state.
                        if(getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size()>0) {
                            //Get Start Button Enabled
                            if ((getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isGetStartedEnable() && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered())) {
                                //Up Down Button will be enabled
                                mDetergentUp.setEnabled(true);
                                mDetergentDown.setEnabled(true);
                                mDetergentUp.setBackgroundResource(R.drawable.increment);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            } else {
                                //if order canceled
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    // Whatever this check sets is followed by the delivery checks,
                                    // which always assign both buttons. Example: a cancelled,
                                    // undelivered first order with currentQty 2 and
                                    // isFirstOrderDelivered false is enabled here and then
                                    // disabled by the final else, whereas the Affresh branch ends
                                    // enabled for the same input.
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }

                                //First order Delivered
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().isFirstOrderDelivered && getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 0) {
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    //Order Delivered
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                } else {
                                    //Up Down Button will be Disable
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            }
                        }else{

                            // Same no-orders rule as Affresh, applied to the detergent buttons;
                            // any other state leaves them unchanged.
                            if (getSlotDetails.get(i).getSlotsOrderedInformation().isFutureOrder() || getSlotDetails.get(i).getSlotsOrderedInformation().isStateNone()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            } else if (getSlotDetails.get(i).getSlotsOrderedInformation().isUnsubscribe() || getSlotDetails.get(i).getSlotsOrderedInformation().getEnabled()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            }
                        }

                    }else if(getSlotDetails.get(i).getType().contains(getContext().getString(R.string.slot_dryer))){
                        // Dryer slots reuse the detergent widgets, so a dryer slot and a detergent
                        // slot in the same list overwrite each other's count, unit and reorder
                        // text. This branch also hides the Affresh layout, even if an earlier slot
                        // in the list showed it.
                        mLinearLayoutDetergent.setVisibility(View.VISIBLE);
                        mPodTrackerLayout.setVisibility(View.VISIBLE);
                        mLinearLayoutAffresh.setVisibility(View.GONE);

                        mDetergentTextView.setTypeface(null, Typeface.BOLD);

                        // The unit word still follows the more-than-one rule. Unlike the other
                        // branches, the count below is written without clamping, so a currentQty
                        // of -1 shows as "-1" with "sheet left".
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 1) {
                            mDetergentVal.setText("sheets left");
                        } else {
                            mDetergentVal.setText("sheet left");
                        }
                        mDetergentTextView.setText("" + getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty());
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 1) {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " sheets");
                        } else {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " sheet");
                        }

                        // The button logic matches the detergent branch exactly, including the
                        // cancellation check running before the delivery checks.
                        if(getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size()>0) {
                            //Get Start Button Enabled
                            if ((getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isGetStartedEnable() && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered())) {
                                //Up Down Button will be enabled
                                mDetergentUp.setEnabled(true);
                                mDetergentDown.setEnabled(true);
                                mDetergentUp.setBackgroundResource(R.drawable.increment);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            } else {
                                //if order canceled
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }

                                //First order Delivered
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().isFirstOrderDelivered && getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 0) {
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    //Order Delivered
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                } else {
                                    //Up Down Button will be Disable
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            }
                        }else{

                            if (getSlotDetails.get(i).getSlotsOrderedInformation().isFutureOrder() || getSlotDetails.get(i).getSlotsOrderedInformation().isStateNone()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            } else if (getSlotDetails.get(i).getSlotsOrderedInformation().isUnsubscribe() || getSlotDetails.get(i).getSlotsOrderedInformation().getEnabled()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            }
                        }
                    }
                }
            }


        } else {
            // With setupAmazon false, only setEnabled(false) is applied, and the button
            // backgrounds are left as they were. The slot list is not read in this path, so its
            // contents do not matter here.
            mAffreshUp.setEnabled(false);
            mAffreshDown.setEnabled(false);
            mDetergentUp.setEnabled(false);
            mDetergentDown.setEnabled(false);
            mLinearLayoutAffresh.setVisibility(View.GONE);
            mLinearLayoutDetergent.setVisibility(View.GONE);
            // Both tracker layouts and the pod tracker are hidden, while the replenish view and
            // the unsubscribe strip are shown; the settings button's visibility is not changed
            // here.
            mAmazonReplenishView.setVisibility(View.VISIBLE);
            mPodTrackerLayout.setVisibility(View.GONE);
            mOrderStripUnsubscribeLayout.setVisibility(View.VISIBLE);
        }


    }


    //Add Amazone Layout UI for combo

    public void setManageAmazonSetupviewForCombo(boolean setupAmazon, List<SlotDetails> getSlotDetails) {

        // Runs before the setupAmazon test, so the Affresh layout is stretched to fill the parent
        // in both paths. These new params replace any RelativeLayout rules the XML gave it, such
        // as positions relative to its siblings.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        mLinearLayoutAffresh.setLayoutParams(layoutParams);

        // Apart from the layout params above, this path differs from setManageAmazonSetupview only
        // in the detergent and dryer branches, which hide the detergent layout instead of showing
        // it. The Affresh handling and all button rules are the same.
        if (setupAmazon) {

            mOrderStripUnsubscribeLayout.setVisibility(View.GONE);
            mAmazonReplenishView.setVisibility(View.VISIBLE);
            mAmazonsettingButton.setVisibility(View.VISIBLE);


            if (getSlotDetails.size() > 1) {
                middleLine.setVisibility(View.VISIBLE);
            } else if (getSlotDetails.size() == 1) {
                middleLine.setVisibility(View.GONE);
            }
            for(int i = 0;i<getSlotDetails.size();i++){
                if(getSlotDetails.get(i).getSlotsOrderedInformation()!=null) {
                    if(getSlotDetails.get(i).getType().equalsIgnoreCase(getContext().getString(R.string.slot_affresh)) || getSlotDetails.get(i).getType().contains(getContext().getString(R.string.slot_affresh_cc))){

                        mLinearLayoutAffresh.setVisibility(View.VISIBLE);
                        mPodTrackerLayout.setVisibility(View.VISIBLE);

                        mAffreshTextView.setTypeface(null, Typeface.BOLD);

                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                            mAffreshTextView.setText("" + getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty());
                        } else {
                            mAffreshTextView.setText("" + 0);
                        }
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 1) {
                            mTabLeft.setText("tabs left");
                        } else {
                            mTabLeft.setText("tab left");
                        }
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 1) {
                            mReorderAffreshTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " tabs");
                        } else {
                            mReorderAffreshTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " tab");
                        }

                        if(getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size()>0) {
                            //Get Start Button Enabled
                            if ((getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isGetStartedEnable() && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered())) {
                                //Up Down Button will be enabled
                                mAffreshUp.setBackgroundResource(R.drawable.increment);
                                mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                mAffreshUp.setEnabled(true);
                                mAffreshDown.setEnabled(true);
                                //if order canceled on get started
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                    mAffreshUp.setEnabled(false);
                                    mAffreshDown.setEnabled(false);
                                }
                            } else {
                                //First order Delivered
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().isFirstOrderDelivered && getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 0) {
                                    //Up Down Button will be enabled
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    //Order Delivered
                                    //Up Down Button will be enabled
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else {
                                    //Up Down Button will be Disable
                                    mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                    mAffreshUp.setEnabled(false);
                                    mAffreshDown.setEnabled(false);
                                }

                                //if order canceled
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    // This cancellation check runs after the delivery checks, so a
                                    // cancelled first order with currentQty above zero ends with
                                    // the buttons enabled.
                                    mAffreshUp.setBackgroundResource(R.drawable.increment);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement);
                                    mAffreshUp.setEnabled(true);
                                    mAffreshDown.setEnabled(true);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                    mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                    mAffreshUp.setEnabled(false);
                                    mAffreshDown.setEnabled(false);
                                }
                            }
                        }else{

                            if (getSlotDetails.get(i).getSlotsOrderedInformation().isFutureOrder() || getSlotDetails.get(i).getSlotsOrderedInformation().isStateNone()) {
                                mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                mAffreshUp.setEnabled(false);
                                mAffreshDown.setEnabled(false);
                            } else if (getSlotDetails.get(i).getSlotsOrderedInformation().isUnsubscribe() || getSlotDetails.get(i).getSlotsOrderedInformation().getEnabled()) {
                                mAffreshUp.setBackgroundResource(R.drawable.increment_disable);
                                mAffreshDown.setBackgroundResource(R.drawable.decrement_disable);
                                mAffreshUp.setEnabled(false);
                                mAffreshDown.setEnabled(false);
                            }

                        }
                    }else if(getSlotDetails.get(i).getType().contains(getContext().getString(R.string.slot_detergent))){
                        // Unlike the non-combo method, this hides the detergent layout, yet it
                        // still writes the count, unit text, reorder text and button states. They
                        // are therefore current if the layout is shown later.
                        mLinearLayoutDetergent.setVisibility(View.GONE);
                        mPodTrackerLayout.setVisibility(View.VISIBLE);

                        mDetergentTextView.setTypeface(null, Typeface.BOLD);

                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0)
                            mDetergentTextView.setText("" + getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty());
                        else
                            mDetergentTextView.setText("" + 0);
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 1) {
                            mDetergentVal.setText(R.string.pacs_left);
                        } else {
                            mDetergentVal.setText(R.string.pac_left);
                        }
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 1) {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " pacs");
                        } else {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " pac");
                        }

                        if(getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size()>0) {
                            //Get Start Button Enabled
                            if ((getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isGetStartedEnable() && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered())) {
                                //Up Down Button will be enabled
                                mDetergentUp.setEnabled(true);
                                mDetergentDown.setEnabled(true);
                                mDetergentUp.setBackgroundResource(R.drawable.increment);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            } else {
                                //if order canceled
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }

                                //First order Delivered
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().isFirstOrderDelivered && getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 0) {
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    //Order Delivered
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                } else {
                                    //Up Down Button will be Disable
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            }
                        }else{

                            if (getSlotDetails.get(i).getSlotsOrderedInformation().isFutureOrder() || getSlotDetails.get(i).getSlotsOrderedInformation().isStateNone()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            } else if (getSlotDetails.get(i).getSlotsOrderedInformation().isUnsubscribe() || getSlotDetails.get(i).getSlotsOrderedInformation().getEnabled()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            }
                        }

                    }else if(getSlotDetails.get(i).getType().contains(getContext().getString(R.string.slot_dryer))){
                        // Hides both tracker layouts while still showing the pod tracker and
                        // filling in the detergent widgets' text and button state.
                        mLinearLayoutDetergent.setVisibility(View.GONE);
                        mPodTrackerLayout.setVisibility(View.VISIBLE);
                        mLinearLayoutAffresh.setVisibility(View.GONE);

                        mDetergentTextView.setTypeface(null, Typeface.BOLD);

                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 1) {
                            mDetergentVal.setText("sheets left");
                        } else {
                            mDetergentVal.setText("sheet left");
                        }
                        mDetergentTextView.setText("" + getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty());
                        if (getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 1) {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " sheets");
                        } else {
                            mReorderDetergentTextView.setText("Order automatically placed at " + getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() + " sheet");
                        }

                        if(getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size()>0) {
                            //Get Start Button Enabled
                            if ((getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isGetStartedEnable() && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered())) {
                                //Up Down Button will be enabled
                                mDetergentUp.setEnabled(true);
                                mDetergentDown.setEnabled(true);
                                mDetergentUp.setBackgroundResource(R.drawable.increment);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            } else {
                                //if order canceled
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() >= 0) {
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() == 0) {
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }

                                //First order Delivered
                                if (getSlotDetails.get(i).getSlotsOrderedInformation().isFirstOrderDelivered && getSlotDetails.get(i).getSlotsOrderedInformation().getReorderQty() > 0) {
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);
                                } else if (getSlotDetails.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered() && getSlotDetails.get(i).getSlotsOrderedInformation().getCurrentQty() > 0) {
                                    //Order Delivered
                                    //Up Down Button will be enabled
                                    mDetergentUp.setEnabled(true);
                                    mDetergentDown.setEnabled(true);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement);

                                } else {
                                    //Up Down Button will be Disable
                                    mDetergentUp.setEnabled(false);
                                    mDetergentDown.setEnabled(false);
                                    mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                    mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                                }
                            }
                        }else{

                            if (getSlotDetails.get(i).getSlotsOrderedInformation().isFutureOrder() || getSlotDetails.get(i).getSlotsOrderedInformation().isStateNone()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            } else if (getSlotDetails.get(i).getSlotsOrderedInformation().isUnsubscribe() || getSlotDetails.get(i).getSlotsOrderedInformation().getEnabled()) {
                                mDetergentUp.setEnabled(false);
                                mDetergentDown.setEnabled(false);
                                mDetergentUp.setBackgroundResource(R.drawable.increment_disable);
                                mDetergentDown.setBackgroundResource(R.drawable.decrement_disable);
                            }
                        }
                    }
                }
            }

        } else {
            // Same reset as the non-combo method: the four buttons are disabled without changing
            // their backgrounds, and only the Affresh layout params set above differ.
            mAffreshUp.setEnabled(false);
            mAffreshDown.setEnabled(false);
            mDetergentUp.setEnabled(false);
            mDetergentDown.setEnabled(false);
            mLinearLayoutAffresh.setVisibility(View.GONE);
            mLinearLayoutDetergent.setVisibility(View.GONE);
            mAmazonReplenishView.setVisibility(View.VISIBLE);
            mPodTrackerLayout.setVisibility(View.GONE);
            mOrderStripUnsubscribeLayout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Sets the strip button's title and the strip text. btnVisible toggles the separate settings
     * button, not the strip button.
     */
    public void setTextOnUnsubscribe(String unsubscribe, boolean btnVisible, String btnTitle) {
        // Bold the manage amazon button
        mManageUnsubscribeButton.setText(btnTitle);
        mManageUnsubscribeButton.setTypeface(FontUtils.getBoldTypeface(getContext()));
        // TextView.setTextSize with a bare float uses scaled pixels, so this is 14sp and follows
        // the user's font scale.
        mManageUnsubscribeButton.setTextSize(14.0F);
        mTextManageUnsubscribe.setText(unsubscribe);
        // False makes the settings button INVISIBLE rather than GONE, so it keeps its space in the
        // layout and its neighbours do not shift.
        if (btnVisible) {
            mAmazonsettingButton.setVisibility(View.VISIBLE);
        } else {
            mAmazonsettingButton.setVisibility(View.INVISIBLE);
        }
    }

    //-- Manage Amazon Button Event Listener
    public void setAmazonUnsubscribeButton(OnClickListener listener) {
        // Hands the button and listener to the AppDynamics
        // InstrumentationCallbacks.setOnClickListenerCalled hook rather than calling
        // setOnClickListener directly. The other click setters follow the same pattern, while the
        // long-click setters call setOnLongClickListener themselves.
        mButtonClickListener = listener;
        InstrumentationCallbacks.setOnClickListenerCalled(mManageUnsubscribeButton,mButtonClickListener);
    }

    //Setting Button
    public void setAmazonSettingButton(OnClickListener listener) {
        // Overwrites the shared field set by the other click setters, so after several calls it
        // holds only the last listener passed.
        mButtonClickListener = listener;
        InstrumentationCallbacks.setOnClickListenerCalled(mAmazonsettingButton, mButtonClickListener);
    }

    public void setAmazonAffreshDownButton(OnClickListener listener) {
        mButtonClickListener = listener;
        InstrumentationCallbacks.setOnClickListenerCalled(mAffreshDown, mButtonClickListener);

    }

    /**
     * Like the click field, this is shared by all four long-click setters and keeps only the last
     * listener given.
     */
    private OnLongClickListener mButtonLongClickListener;

    /**
     * Each long-click setter attaches its listener straight to one button; passing null removes an
     * earlier listener, as View.setOnLongClickListener allows.
     */
    public void setAmazonAffreshLongDownButton(OnLongClickListener listener) {
        mButtonLongClickListener = listener;
        mAffreshDown.setOnLongClickListener(mButtonLongClickListener);
    }

    public void setAmazonDetergentUpButton(OnClickListener listener) {
        mButtonClickListener = listener;
        InstrumentationCallbacks.setOnClickListenerCalled(mDetergentUp, mButtonClickListener);

    }

    public void setAmazonAffreshUpButton(OnClickListener listener) {
        mButtonClickListener = listener;
        InstrumentationCallbacks.setOnClickListenerCalled(mAffreshUp, mButtonClickListener);

    }

    /**
     * Returns whatever the Affresh count view shows at the moment. For example, it returns "0"
     * after setManageAmazonSetupview saw a currentQty of -2, or any value a caller set through
     * setViewAffreshText.
     */
    public String getViewAffreshText() {
        return mAffreshTextView.getText().toString();
    }

    /**
     * Writes only the number view. The unit label set by setManageAmazonSetupview is left as it
     * was, so "tab left" stays even if the text becomes "3".
     */
    public void setViewAffreshText(String text) {
        mAffreshTextView.setText(text);
    }

    /**
     * Reads the shared detergent count view, which holds a dryer sheet count instead when a dryer
     * slot was the last one written.
     */
    public String getViewDetergentText() {
        return mDetergentTextView.getText().toString();
    }

    public void setViewDetergentText(String text) {
        mDetergentTextView.setText(text);
    }


    public void setAmazonDetergentDownButton(OnClickListener listener) {
        mButtonClickListener = listener;
        InstrumentationCallbacks.setOnClickListenerCalled(mDetergentDown, mButtonClickListener);
    }

    public void setAmazonDetergentLongDownButton(OnLongClickListener listener) {
        mButtonLongClickListener = listener;
        mDetergentDown.setOnLongClickListener(mButtonLongClickListener);
    }

    public void setAmazonDetergentLongUpButton(OnLongClickListener listener) {
        mButtonLongClickListener = listener;
        mDetergentUp.setOnLongClickListener(mButtonLongClickListener);
    }

    public void setAmazonAffreshLongUpButton(OnLongClickListener listener) {
        mButtonLongClickListener = listener;
        mAffreshUp.setOnLongClickListener(mButtonLongClickListener);
    }

    /**
     * Decides which tracker layouts to show. It uses the slots in the first group of the first
     * replenishment entry and a device type that is compared case-insensitively against washer,
     * dishwasher or combo. Any other device type sets no flags, so the method ends by setting
     * autoReplenishment to true.
     */
    public void setupAmazonReplenishView(List<ReplenishmentDetails> list, String deviceType) {

        // Returns without any change when the list is null or empty, when its first entry has no
        // groups, or when the first group has no slots. mAmazonSlotDetails then keeps its earlier
        // contents.
        if (list == null || list.size() == 0 || list.get(0).getGroup() == null || list.get(0).getGroup().size() == 0 || list.get(0).getGroup().get(0).getSlots().size() == 0) {

        } else {
            mAmazonSlotDetails.clear();
            // Stores the caller's list by reference, so later changes the caller makes to it are
            // seen through this field.
            this.mAmazonDetailslist = list;

            // Always true once the guard above has passed. Slots are copied by index, so the copy
            // keeps the source order, and entries beyond the first group of the first list element
            // are ignored.
            if (list.get(0).getGroup().get(0).getSlots().size() > 0) {
                for (int j = 0; j < list.get(0).getGroup().get(0).getSlots().size(); j++) {
                    mAmazonSlotDetails.add(j, list.get(0).getGroup().get(0).getSlots().get(j));
                }
            }
            // These flags record which slot types were found: mAffresh for the Affresh type,
            // mDetergent for the detergent type of this device, and mDetorSoftener for the
            // combo-only detergent-or-softener type.
            boolean mDetergent = false;
            boolean mAffresh = false;
            boolean mDetorSoftener = false;

            if (mAmazonSlotDetails != null && mAmazonSlotDetails.size() > 0) {
                for (int k = 0; k < mAmazonSlotDetails.size(); k++) {

                    // Slots without ordered information are ignored, so they set no flag and never
                    // trigger the hide below.
                    if (mAmazonSlotDetails.get(k).getSlotsOrderedInformation() != null) {
                        // Device names are compared case-insensitively, so "Washer" matches. Every
                        // supported device type sets the same detergent label.
                        if (deviceType.equalsIgnoreCase("washer")) {
                            //Detergent text
                            text_label.setText(R.string.detergent);
                            if (mAmazonSlotDetails.get(k).getType().equalsIgnoreCase(getContext().getString(R.string.slot_affresh_cc))) {
                                mAffresh = true;
                            }
                            if (mAmazonSlotDetails.get(k).getType().equalsIgnoreCase(getContext().getString(R.string.slot_detergent))) {
                                mDetergent = true;
                            }

                            // The hide check runs inside the loop after each slot. The replenish
                            // view is therefore hidden as soon as a slot leaves both flags false,
                            // and this method never sets it back to VISIBLE. Example: on a washer,
                            // the slots [unmatched, detergent] hide the view at the first slot and
                            // then set mDetergent at the second.
                            if (mAffresh == false && mDetergent == false) {
                                mAmazonReplenishView.setVisibility(View.GONE);
                            }
                        }
                        if (deviceType.equalsIgnoreCase("dishwasher")) {
                            text_label.setText(R.string.detergent);
                            if (mAmazonSlotDetails.get(k).getType().equalsIgnoreCase(getContext().getString(R.string.slot_affresh_cc))) {
                                mAffresh = true;
                            }
                            // Dishwashers look for the second detergent resource string instead of
                            // the one that washers and combos use. All comparisons in this method
                            // are exact, case-insensitive matches, unlike the contains() checks in
                            // setManageAmazonSetupview.
                            if (mAmazonSlotDetails.get(k).getType().equalsIgnoreCase(getContext().getString(R.string.slot_detergent_cc))) {
                                mDetergent = true;
                            }

                            if (mAffresh == false && mDetergent == false) {
                                mAmazonReplenishView.setVisibility(View.GONE);
                            }
                        }
                        if (deviceType.equalsIgnoreCase("combo")) {
                            text_label.setText(R.string.detergent);
                            if (mAmazonSlotDetails.get(k).getType().equalsIgnoreCase(getContext().getString(R.string.slot_affresh_cc))) {
                                mAffresh = true;
                            }
                            if (mAmazonSlotDetails.get(k).getType().equalsIgnoreCase(getContext().getString(R.string.slot_detergent))) {
                                mDetergent = true;
                            }

                            // A detergent-or-softener slot only keeps the combo's replenish view
                            // from being hidden; it does not affect which tracker layouts are
                            // chosen below.
                            if (mAmazonSlotDetails.get(k).getType().equalsIgnoreCase(getContext().getString(R.string.slot_detergent_or_softener))) {
                                mDetorSoftener = true;
                            }

                            if ((mDetorSoftener == false && mAffresh == false && mDetergent == false)) {
                                mAmazonReplenishView.setVisibility(View.GONE);
                            }
                        }

                    }
                }
            }

            // Only mDetergent and mAffresh choose the layouts. Example: a combo with only a
            // detergent-or-softener slot reaches the final else and sets autoReplenishment to
            // true, while its replenish view stays visible.
            if (mDetergent && mAffresh) {
                mLinearLayoutDetergent.setVisibility(View.VISIBLE);
                mLinearLayoutAffresh.setVisibility(View.VISIBLE);
            } else if (mAffresh) {
                mLinearLayoutDetergent.setVisibility(View.GONE);
                mLinearLayoutAffresh.setVisibility(View.VISIBLE);
            } else if (mDetergent) {
                mLinearLayoutDetergent.setVisibility(View.VISIBLE);
                mLinearLayoutAffresh.setVisibility(View.GONE);
            } else {
                // In this case neither tracker layout's visibility changes; both keep their state
                // from earlier calls or from the layout XML.
                autoReplenishment = true;
            }
        }
    }

}
