/*
 * A custom RelativeLayout that shows order-status strips for an appliance: a detergent strip, a
 * detergent-or-softener dispenser strip, the mOrderStripAffreshLayout strip and a dryer strip,
 * plus an unsubscribe strip. Construction inflates the layout into the view, binds fields through
 * ButterKnife and bolds the strip text. Callers then pass a list of SlotDetails to
 * setOrderStripSetText. It picks a strip from each slot's type and sets that strip's text, button
 * and visibility from the slot's ordered information, formatting timestamps through DateUtils and
 * getFormatedDate. The set...Button methods attach click listeners to the manage buttons, which
 * only exist once init has bound them.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartwp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every view field below is filled by the generated injector during init. None of them is valid
 * before the constructor's call to init returns, and in edit mode they are never bound at all.
 */
public class ApplianceAmazonManageViewItem extends RelativeLayout {

    /**
     * Both lists are created empty in init; setOrderStripSetText works from its own argument, not
     * from these fields.
     */
    List<ReplenishmentDetails> mAmazonDetailslist;
    List<SlotDetails> mAmazonSlotDetails;

    public boolean isWasher = false;
    public boolean isDishwasher = false;

    @InjectView(R.id.btn_manage_detergent)
    protected Button mManageDetergentButton;
    @InjectView(R.id.btn_manage_detergentDispenser)
    protected Button mManageDetergentDispenserButton;
    @InjectView(R.id.btn_manage_affresh)
    protected Button mManageAffreshButton;
    @InjectView(R.id.txtOrderDetailStripDetergent1)
    protected TextView mTextManageDetergent1;
    @InjectView(R.id.txtOrderDetailStripDetergent2)
    protected TextView mTextManageDetergent2;
    @InjectView(R.id.txtOrderDetailStripAffresh1)
    protected TextView mTextManageAffresh1;
    @InjectView(R.id.txtOrderDetailStripAffresh2)
    protected TextView mTextManageAffresh2;
    @InjectView(R.id.txtOrderDetailStripAffresh3)
    protected TextView mTextManageAffresh3;
    @InjectView(R.id.orderStripDetergentLayout)
    protected RelativeLayout mOrderStripDetergentLayout;
    @InjectView(R.id.orderStripDetergentDispenserLayout)
    protected RelativeLayout mOrderStripDetergentDispenserLayout;
    @InjectView(R.id.txtOrderDetailStripDetergentDispenser1)
    protected TextView mTextManageDetergentDispenser1;
    @InjectView(R.id.txtOrderDetailStripDetergentDispenser2)
    protected TextView mTextManageDetergentDispenser2;
    @InjectView(R.id.orderStripAffreshLayout)
    protected RelativeLayout mOrderStripAffreshLayout;
    @InjectView(R.id.orderStripUnsubscribeLayout)
    protected RelativeLayout mOrderStripUnsubscribeLayout;
    @InjectView(R.id.txtOrderDetailStripUnsubscribe)
    protected TextView mTextManageUnsubscribe;
    @InjectView(R.id.btn_manage_unsubscribe)
    protected Button mManageUnsubscribeButton;
    @InjectView(R.id.orderStripDryerLayout)
    protected RelativeLayout mOrderStripDryerLayout;
    @InjectView(R.id.txtOrderDetailStripDryer1)
    protected TextView mTextManageDryer1;
    @InjectView(R.id.txtOrderDetailStripDryer2)
    protected TextView mTextManageDryer2;
    @InjectView(R.id.txtOrderDetailStripDryer3)
    protected TextView mTextManageDryer3;
    @InjectView(R.id.btn_manage_Dryer)
    protected Button mManageDryerButton;

    /**
     * Holds whichever listener was passed last to any of the set...Button methods. Each call
     * replaces it, while a listener already attached to another button stays on that button.
     */
    private OnClickListener mButtonClickListener;

    /**
     * Constructor for creating the view in code; it delegates with null attributes so both paths
     * run the same init.
     */
    public ApplianceAmazonManageViewItem(Context context) {
        this(context, null);
    }

    /**
     * Inflation and binding happen inside the constructor, so outside edit mode the child fields
     * are ready as soon as the view is created.
     */
    public ApplianceAmazonManageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();


    }

    /**
     * Attaches the listener to the manage button of the mOrderStripAffreshLayout strip. It
     * dereferences the bound button, so it needs the view to have been built outside edit mode;
     * whether the button shows is decided by setOrderStripSetText.
     */
    public void setAmazonAffreshManageButton(OnClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
        mManageAffreshButton.setOnClickListener(mButtonClickListener);
    }

    /**
     * Same pattern as above, for the dryer strip's manage button.
     */
    public void setAmazonDryerManageButton(OnClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
        mManageDryerButton.setOnClickListener(mButtonClickListener);
    }

    /**
     * Same pattern, for the plain detergent strip's manage button; the dispenser strip's button
     * gets no listener here.
     */
    public void setAmazonDetergentManageButton(OnClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
        mManageDetergentButton.setOnClickListener(mButtonClickListener);
    }

    /**
     * Attaches the listener to the unsubscribe button. setOrderStripSetText hides the unsubscribe
     * strip for each slot it matches and never shows it.
     */
    public void setAmazonUnsubscribeButton(OnClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
        mManageUnsubscribeButton.setOnClickListener(mButtonClickListener);
    }

    /**
     * Inflates the layout with this view as parent, so the children attach directly under this
     * RelativeLayout and can be found by ButterKnife. The order matters: inject must run after
     * inflation, and setFontToText after inject, because it dereferences the bound TextViews.
     */
    protected void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_adrs_order_srtips, this);

        // isInEditMode is true in a layout preview tool. There, binding, list setup and font
        // changes are skipped, so the preview shows only the raw inflated layout.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
            mAmazonDetailslist = new ArrayList<ReplenishmentDetails>();
            mAmazonSlotDetails = new ArrayList<SlotDetails>();
            setFontToText();
        }
    }
    /**
     * Passing null as the base typeface together with Typeface.BOLD gives the default family in
     * bold. This is applied to the TextViews of every strip except mTextManageUnsubscribe.
     */
    public void setFontToText() {
        mTextManageDetergent1.setTypeface(null, Typeface.BOLD);
        mTextManageDetergentDispenser1.setTypeface(null, Typeface.BOLD);
        mTextManageDetergentDispenser2.setTypeface(null, Typeface.BOLD);
        mTextManageDetergent2.setTypeface(null, Typeface.BOLD);
        mTextManageAffresh1.setTypeface(null, Typeface.BOLD);
        mTextManageAffresh2.setTypeface(null, Typeface.BOLD);
        mTextManageAffresh3.setTypeface(null, Typeface.BOLD);
        mTextManageDryer1.setTypeface(null, Typeface.BOLD);
        mTextManageDryer2.setTypeface(null, Typeface.BOLD);
        mTextManageDryer3.setTypeface(null, Typeface.BOLD);
        mTextManageDryer3.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Walks slotDetailslist in order and updates strips one slot at a time, so later slots
     * overwrite what earlier ones set. The detergent, cleaner and dryer tests are separate ifs,
     * not else-ifs, so a type string containing several keys updates several strips. Matching is
     * by substring against string resources, not by equality. For each matched strip the state is
     * chosen in priority order: future order, then unsubscribed and disabled, then an active order
     * judged by its first order entry.
     */
    public void setOrderStripSetText(List<SlotDetails> slotDetailslist,String applianceName){

        // A null list hides the detergent, cleaner and dryer strips, while the dispenser and
        // unsubscribe strips keep their current visibility. An empty list changes nothing.
        if(slotDetailslist!=null){
            for (int i=0;i<slotDetailslist.size();i++){
                // A slot with no ordered information, or with no type, hides the same three
                // strips, including any that an earlier slot in the list had just made visible.
                if(slotDetailslist.get(i).getSlotsOrderedInformation()!=null) {
                    if(slotDetailslist.get(i).getType()!=null) {
                        // The dispenser test sits inside the detergent test. A type must contain
                        // both the slot_detergent and the slot_detergent_or_softener strings to
                        // reach the dispenser strip; one containing only slot_detergent goes to
                        // the plain detergent strip.
                        if (slotDetailslist.get(i).getType().contains(getContext().getString(R.string.slot_detergent))) {

                            String startDate = "";
                            if (slotDetailslist.get(i).getType().contains(getContext().getString(R.string.slot_detergent_or_softener))) {
                                // The start date is formatted before the state is known, even
                                // though only the future-order case uses it. getFormatedDate turns
                                // a null or unparsable value into an empty string.
                                startDate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate());
                                startDate = getFormatedDate(startDate);
                                // A matched slot first shows its strip and hides the unsubscribe
                                // strip; the branches below may hide this strip again.
                                mOrderStripDetergentDispenserLayout.setVisibility(VISIBLE);
                                mOrderStripUnsubscribeLayout.setVisibility(GONE);
                                // A future order wins over every other state. It shows the manage
                                // button and a "start on" line with the formatted start date,
                                // whatever order entries exist.
                                if (slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                                    mManageDetergentDispenserButton.setVisibility(VISIBLE);
                                    mTextManageDetergentDispenser1.setText(R.string.will_detergent_dispenser);
                                    mTextManageDetergentDispenser2.setText("start on " + startDate + ".");
                                } else if (slotDetailslist.get(i).getSlotsOrderedInformation().isUnsubscribe() && !slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                    // This case applies only when the slot is unsubscribed and
                                    // also disabled. An unsubscribed slot that is still enabled
                                    // falls through to the order checks.
                                    mManageDetergentDispenserButton.setVisibility(VISIBLE);
                                    mTextManageDetergentDispenser1.setText(R.string.disable_text_detergent_dispenser);
                                    mTextManageDetergentDispenser2.setText("Auto Reorder.");
                                } else {
                                    // An order message appears only when the state is not none, at
                                    // least one order exists and the slot is enabled; otherwise
                                    // the strip is hidden. Only the first order entry, at index 0,
                                    // is consulted.
                                    if (!slotDetailslist.get(i).getSlotsOrderedInformation().isStateNone()
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                        // The placed date is computed before branching, although
                                        // only the placed branch uses it.
                                        String orderdate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation()
                                                .getOrders().get(0).getOrderPlaced());
                                        orderdate = getFormatedDate(orderdate);

                                        // Placed needs both the order's own placed flag and the
                                        // slot-level placed flag. With only one of them set, the
                                        // check moves on to shipped.
                                        if (slotDetailslist.get(i).getSlotsOrderedInformation()
                                                .getOrders().get(0).isOrderPlaced()
                                                && slotDetailslist.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {

                                            mTextManageDetergentDispenser1.setText(R.string.you_ordered_detergent_dispenser);
                                            mTextManageDetergentDispenser2
                                                    .setText("Placed on " + orderdate + ".");
                                            // Once an order is placed or shipped, no manage button
                                            // is offered.
                                            mManageDetergentDispenserButton.setVisibility(GONE);

                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation()
                                                .getOrders().get(0).isOrderShipped()) {

                                            // The shipped date comes from the order's
                                            // status-update timestamp, not from its placed time.
                                            String ShippedDate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getOrders()
                                                    .get(0).getOrderStatusUpdated());

                                            ShippedDate = getFormatedDate(ShippedDate);
                                            mTextManageDetergentDispenser1.setText(R.string.you_shipped_detergent_dispenser);
                                            mTextManageDetergentDispenser2
                                                    .setText("Shipped on " + ShippedDate + ".");
                                            mManageDetergentDispenserButton.setVisibility(GONE);
                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                                && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered()) {

                                            // A delivered order hides the whole strip.
                                            mOrderStripDetergentDispenserLayout.setVisibility(GONE);
                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                                && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled()
                                                && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {

                                            // A cancelled order on an enabled slot shows a
                                            // cancelled message and offers the manage button
                                            // again.
                                            mTextManageDetergentDispenser1.setText(R.string.you_cancel_detergent);
                                            mTextManageDetergentDispenser2.setText("Detergent or Dispenser Auto Reorder.");
                                            mManageDetergentDispenserButton.setVisibility(View.VISIBLE);
                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate() == null) {

                                            // This runs only if no earlier branch matched. With no
                                            // start date the strip is hidden; with a start date
                                            // the strip stays visible with whatever text it
                                            // already had.
                                            mOrderStripDetergentDispenserLayout.setVisibility(GONE);
                                        }
                                    } else {

                                        mOrderStripDetergentDispenserLayout.setVisibility(GONE);
                                    }
                                }
                            } else {

                                // The plain detergent strip follows the same state order and
                                // conditions as the dispenser strip, using its own views and
                                // wording.
                                startDate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate());
                                startDate = getFormatedDate(startDate);
                                mOrderStripDetergentLayout.setVisibility(VISIBLE);
                                mOrderStripUnsubscribeLayout.setVisibility(GONE);
                                if (slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                                    mManageDetergentButton.setVisibility(VISIBLE);
                                    mTextManageDetergent1.setText(R.string.will_detergent);
                                    mTextManageDetergent2.setText("start on " + startDate + ".");
                                } else if (slotDetailslist.get(i).getSlotsOrderedInformation().isUnsubscribe() && !slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                    mManageDetergentButton.setVisibility(VISIBLE);
                                    mTextManageDetergent1.setText(R.string.disable_text_detergent);
                                    mTextManageDetergent2.setText("Auto Reorder.");
                                } else {
                                    // Same gate as the dispenser flow: state not none, a non-empty
                                    // order list and an enabled slot, otherwise the strip is
                                    // hidden below.
                                    if (!slotDetailslist.get(i).getSlotsOrderedInformation().isStateNone()
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {


                                        String orderdate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().
                                                getOrders().get(0).getOrderPlaced());
                                        orderdate = getFormatedDate(orderdate);

                                        if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced()
                                                && slotDetailslist.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {

                                            mTextManageDetergent1.setText(R.string.you_ordered_detergent);
                                            mTextManageDetergent2.setText("Placed on "
                                                    + orderdate + ".");
                                            mManageDetergentButton.setVisibility(GONE);
                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped()) {

                                            String ShippedDate = DateUtils.getDateFromTimeStamp(
                                                    slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).getOrderStatusUpdated());
                                            ShippedDate = getFormatedDate(ShippedDate);
                                            mTextManageDetergent1.setText(R.string.you_shipped_detergent);
                                            mTextManageDetergent2.setText("Shipped on " + ShippedDate + ".");
                                            mManageDetergentButton.setVisibility(GONE);
                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                                && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered()) {
                                            // As with the dispenser, delivery hides the strip
                                            // instead of showing a message.
                                            mOrderStripDetergentLayout.setVisibility(GONE);
                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0 &&
                                                slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled()
                                                && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                            mTextManageDetergent1.setText(R.string.you_cancel_detergent);
                                            mTextManageDetergent2.setText("Detergent Auto Reorder.");
                                            mManageDetergentButton.setVisibility(View.VISIBLE);
                                        } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate() == null) {

                                            // Reached only when no state above matched and there
                                            // is no start date; otherwise the strip keeps its
                                            // earlier text.
                                            mOrderStripDetergentLayout.setVisibility(GONE);
                                        }
                                    } else {

                                        mOrderStripDetergentLayout.setVisibility(GONE);
                                    }
                                }
                            }

                        }
                        // The cleaner strip matches either of two type keys, slot_affresh or
                        // slot_affresh_cc. Unlike the detergent flow, it shows the strip before
                        // computing the start date.
                        if (slotDetailslist.get(i).getType().contains(getContext().getString(R.string.slot_affresh)) || slotDetailslist.get(i).getType().contains(getContext().getString(R.string.slot_affresh_cc))) {

                            // This strip, like the dryer strip, uses three text lines. Several
                            // branches hide or show the third line, so each branch sets that
                            // line's visibility explicitly rather than relying on the previous
                            // state.
                            mOrderStripAffreshLayout.setVisibility(VISIBLE);
                            mOrderStripUnsubscribeLayout.setVisibility(GONE);
                            String startDate = "";
                            startDate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate());
                            startDate = getFormatedDate(startDate);
                            if (slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                                mManageAffreshButton.setVisibility(VISIBLE);
                                // The first line depends on applianceName, compared ignoring case:
                                // "dishwasher" and "washer" each pick their own wording. Any other
                                // name leaves the line's earlier text in place, while the second
                                // and third lines still update.
                                if("dishwasher".equalsIgnoreCase(applianceName)) {
                                    mTextManageAffresh1.setText(R.string.affresh_washer_cleaner_text_dishwasher);
                                }else if("washer".equalsIgnoreCase(applianceName)){
                                    mTextManageAffresh1.setText(R.string.affresh_washer_cleaner_text);
                                }
                                mTextManageAffresh2.setText(R.string.will_affresh);
                                // The third line holds just the formatted date plus a period, and
                                // it is made visible because the placed and shipped branches hide
                                // it.
                                mTextManageAffresh3.setText(startDate + ".");
                                mTextManageAffresh3.setVisibility(VISIBLE);
                            } else if (slotDetailslist.get(i).getSlotsOrderedInformation().isUnsubscribe() && !slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                // In the unsubscribed case the wording moves down a line: the
                                // disabled message goes first and the appliance-specific text
                                // second.
                                mManageAffreshButton.setVisibility(VISIBLE);
                                mTextManageAffresh1.setText(R.string.disable_text_affresh);
                                if("dishwasher".equalsIgnoreCase(applianceName)) {
                                    mTextManageAffresh2.setText(R.string.affresh_washer_cleaner_text_dishwasher);
                                }else if("washer".equalsIgnoreCase(applianceName)){
                                    mTextManageAffresh2.setText(R.string.affresh_washer_cleaner_text);
                                }
                                mTextManageAffresh3.setText("Auto Reorder.");
                                mTextManageAffresh3.setVisibility(VISIBLE);
                            } else {
                                // Same gate as the other strips: state not none, at least one
                                // order and an enabled slot, or else the strip is hidden.
                                if (!slotDetailslist.get(i).getSlotsOrderedInformation().isStateNone()
                                        && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                        && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                    String orderdate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0)
                                            .getOrderPlaced());
                                    orderdate = getFormatedDate(orderdate);

                                    // Placed and shipped both give a two-line message: the third
                                    // line and the manage button are hidden.
                                    if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced()
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {
                                        if("dishwasher".equalsIgnoreCase(applianceName)) {
                                            mTextManageAffresh1.setText(R.string.you_ordered_affresh_dishwasher);
                                        }else if("washer".equalsIgnoreCase(applianceName)){
                                            mTextManageAffresh1.setText(R.string.you_ordered_affresh);
                                        }
                                        mTextManageAffresh2.setText("Placed on " + orderdate + ".");
                                        mTextManageAffresh3.setVisibility(View.GONE);
                                        mManageAffreshButton.setVisibility(View.GONE);

                                    }
                                    else if (slotDetailslist.get(i).getSlotsOrderedInformation()
                                            .getOrders().get(0).isOrderShipped()) {
                                        // As in the detergent flows, the shipped date is taken
                                        // from the first order's status-update timestamp.
                                        String ShippedDate = DateUtils.getDateFromTimeStamp(
                                                slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).getOrderStatusUpdated());
                                        ShippedDate = getFormatedDate(ShippedDate);
                                        if("dishwasher".equalsIgnoreCase(applianceName)) {
                                            mTextManageAffresh1.setText(R.string.you_shipped_affresh_dishwasher);
                                        }else if("washer".equalsIgnoreCase(applianceName)){
                                            mTextManageAffresh1.setText(R.string.you_shipped_affresh);
                                        }
                                        mTextManageAffresh2.setText("Shipped on " + ShippedDate + ".");
                                        mManageAffreshButton.setVisibility(GONE);
                                        mTextManageAffresh3.setVisibility(View.GONE);
                                    }else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered()) {

                                        // Delivery hides the cleaner strip entirely.
                                        mOrderStripAffreshLayout.setVisibility(View.GONE);
                                    } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled()
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                        // The cancelled message keeps a fixed first line and puts
                                        // the appliance text on the second. It then shows the
                                        // third line and the button again, since a previous placed
                                        // or shipped state may have hidden them.
                                        mTextManageAffresh1.setText(R.string.you_cancel_affresh);
                                        if("dishwasher".equalsIgnoreCase(applianceName)) {
                                            mTextManageAffresh2.setText(R.string.affresh_washer_cleaner_text_dishwasher);
                                        }else if("washer".equalsIgnoreCase(applianceName)){
                                            mTextManageAffresh2.setText(R.string.affresh_washer_cleaner_text);
                                        }
                                        mTextManageAffresh3.setText("Auto Reorder.");
                                        mTextManageAffresh3.setVisibility(View.VISIBLE);
                                        mManageAffreshButton.setVisibility(View.VISIBLE);
                                    } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate() == null) {

                                        // Reached only when no state matched and there is no start
                                        // date; otherwise the strip keeps its earlier text.
                                        mOrderStripAffreshLayout.setVisibility(GONE);
                                    }
                                } else {

                                    mOrderStripAffreshLayout.setVisibility(GONE);
                                }
                            }
                        }

                        // The dryer strip follows the same state order, with three lines like the
                        // cleaner strip but with no wording that depends on applianceName.
                        if (slotDetailslist.get(i).getType().contains(getContext().getString(R.string.slot_dryer))) {
                            String startDate = "";
                            startDate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate());
                            startDate = getFormatedDate(startDate);
                            mOrderStripDryerLayout.setVisibility(VISIBLE);
                            mOrderStripUnsubscribeLayout.setVisibility(GONE);
                            if (slotDetailslist.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                                mManageDryerButton.setVisibility(VISIBLE);
                                mTextManageDryer1.setText(R.string.will_dryer_sheet);
                                // In the future case the second line is a fixed phrase and the
                                // date goes on the third line, which is made visible.
                                mTextManageDryer2.setText("will start on");
                                mTextManageDryer3.setText(startDate + ".");
                                mTextManageDryer3.setVisibility(VISIBLE);
                            } else if (slotDetailslist.get(i).getSlotsOrderedInformation().isUnsubscribe() && !slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                // The unsubscribed message fits in two lines, so the third line is
                                // hidden.
                                mManageDryerButton.setVisibility(VISIBLE);
                                mTextManageDryer1.setText(R.string.disable_text_dryer_sheets);
                                mTextManageDryer2.setText("Auto Reorder.");
                                mTextManageDryer3.setVisibility(GONE);
                            } else {
                                // Same gate as the other strips. A disabled slot that is not
                                // unsubscribed also lands in the else branch and hides the strip.
                                if (!slotDetailslist.get(i).getSlotsOrderedInformation().isStateNone()
                                        && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                        && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled()) {
                                    String orderdate = null;
                                    orderdate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).getOrderPlaced());
                                    orderdate = getFormatedDate(orderdate);

                                    if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced()
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {
                                        // Placed needs both the order's flag and the slot's flag;
                                        // the message uses the first order's placed date.
                                        mTextManageDryer1.setText(R.string.you_ordered_dryer_sheets);
                                        mTextManageDryer2.setText("Placed on "
                                                + orderdate + ".");
                                        mTextManageDryer3.setVisibility(View.GONE);
                                        mManageDryerButton.setVisibility(GONE);
                                    } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped()) {
                                        // The shipped date comes from the status-update timestamp
                                        // of the first order.
                                        String ShippedDate = DateUtils.getDateFromTimeStamp(slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).getOrderStatusUpdated());
                                        ShippedDate = getFormatedDate(ShippedDate);
                                        mTextManageDryer1.setText(R.string.you_shipped_dryer_sheets);
                                        mTextManageDryer2.setText("Shipped on " + ShippedDate + ".");
                                        mManageDryerButton.setVisibility(View.GONE);
                                        mTextManageDryer3.setVisibility(View.GONE);
                                    } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderDelivered()) {
                                        // Delivery hides the dryer strip entirely.
                                        mOrderStripDryerLayout.setVisibility(View.GONE);
                                    } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && slotDetailslist.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled()
                                            && slotDetailslist.get(i).getSlotsOrderedInformation().getEnabled() ){
                                        // A cancelled order on an enabled slot gives a two-line
                                        // message and offers the manage button again.
                                        mTextManageDryer1.setText(R.string.you_cancel_dryer_sheets);
                                        mTextManageDryer2.setText("Dryer sheets Auto Reorder.");
                                        mTextManageDryer3.setVisibility(View.GONE);
                                        mManageDryerButton.setVisibility(View.VISIBLE);
                                    } else if (slotDetailslist.get(i).getSlotsOrderedInformation().getStartDate() == null) {

                                        // Reached only when no state matched and there is no start
                                        // date; otherwise the strip keeps its earlier text.
                                        mOrderStripDryerLayout.setVisibility(GONE);
                                    }
                                } else {

                                    mOrderStripDryerLayout.setVisibility(GONE);
                                }
                            }
                        }
                    }else{
                        // Reached when the slot has ordered information but a null type.
                        mOrderStripAffreshLayout.setVisibility(GONE);
                        mOrderStripDetergentLayout.setVisibility(GONE);
                        mOrderStripDryerLayout.setVisibility(GONE);

                    }
                }else{

                    // Reached when the slot's ordered information is null.
                    mOrderStripAffreshLayout.setVisibility(GONE);
                    mOrderStripDetergentLayout.setVisibility(GONE);
                    mOrderStripDryerLayout.setVisibility(GONE);

                }
            }
        }else{
            // The null-list case; the dispenser and unsubscribe strips are left as they were.
            mOrderStripAffreshLayout.setVisibility(GONE);
            mOrderStripDetergentLayout.setVisibility(GONE);
            mOrderStripDryerLayout.setVisibility(GONE);
        }

    }

    /**
     * Converts a yyyy-MM-dd string into a display form: abbreviated weekday, abbreviated month,
     * two-digit day, a comma and the four-digit year. Null input and input whose start does not
     * parse both give an empty string, so callers can concatenate the result without null checks.
     * For example, "Placed on " + "" + "." yields "Placed on .".
     */
    public String getFormatedDate(String apiCreationDate){
        String formatedDate = "";

        if (apiCreationDate!= null) {
            // Both formatters are built on each call, so no SimpleDateFormat instance is shared
            // between calls. They use the default locale, so weekday and month names follow the
            // device's language.
            SimpleDateFormat oldformatter = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat newFormatter = new SimpleDateFormat("EEE MMM dd, yyyy");

            try {
                // DateFormat.parse(String) reads from the start of the string and ignores trailing
                // text, so a value with a time part after the date still parses.
                Date oldDate = oldformatter.parse(apiCreationDate);
                formatedDate = newFormatter.format(oldDate);

            }
            catch (ParseException e) {
                // On a parse failure the exception's message is read and dropped, leaving
                // formatedDate as the empty string it started as.
                e.getMessage();
            }

        }else {
            formatedDate = "";
        }

        // Never null: either the formatted text or an empty string.
        return formatedDate;
    }

}
