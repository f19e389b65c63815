/*
 * Binds each view field of ApplianceAmazonManageViewItem to its view in the inflated layout, and
 * later clears those bindings. inject looks up every resource id in source through the Finder,
 * casts the view to the field's type and assigns it on target. reset sets the same 21 fields back
 * to null. ButterKnife locates this class by its name, so the ids and fields here must stay in
 * step with the @InjectView annotations on the target class.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * The generic bound lets one injector serve ApplianceAmazonManageViewItem or any subclass of it.
 * Being in the same package is what lets it write the target's protected fields directly.
 */
public class ApplianceAmazonManageViewItem$$ViewInjector<T extends ApplianceAmazonManageViewItem> implements ButterKnife.Injector<T> {
  /**
   * source is the object whose view hierarchy is searched; the target's init passes the view
   * itself. Every pair of calls follows one pattern. findRequiredView fails with an error quoting
   * the description string if the id is absent, and castView fails the same way if the view is not
   * of the field's declared type. So a layout change that drops or retypes a view fails here at
   * binding time rather than showing up later as a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is scratch space reused for each lookup; its value only matters between a find and the
    // cast that follows it.
    view = finder.findRequiredView(source, R.id.btn_manage_detergent, "field 'mManageDetergentButton'");
    target.mManageDetergentButton = finder.castView(view, R.id.btn_manage_detergent, "field 'mManageDetergentButton'");
    view = finder.findRequiredView(source, R.id.btn_manage_detergentDispenser, "field 'mManageDetergentDispenserButton'");
    target.mManageDetergentDispenserButton = finder.castView(view, R.id.btn_manage_detergentDispenser, "field 'mManageDetergentDispenserButton'");
    view = finder.findRequiredView(source, R.id.btn_manage_affresh, "field 'mManageAffreshButton'");
    target.mManageAffreshButton = finder.castView(view, R.id.btn_manage_affresh, "field 'mManageAffreshButton'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripDetergent1, "field 'mTextManageDetergent1'");
    target.mTextManageDetergent1 = finder.castView(view, R.id.txtOrderDetailStripDetergent1, "field 'mTextManageDetergent1'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripDetergent2, "field 'mTextManageDetergent2'");
    target.mTextManageDetergent2 = finder.castView(view, R.id.txtOrderDetailStripDetergent2, "field 'mTextManageDetergent2'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripAffresh1, "field 'mTextManageAffresh1'");
    target.mTextManageAffresh1 = finder.castView(view, R.id.txtOrderDetailStripAffresh1, "field 'mTextManageAffresh1'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripAffresh2, "field 'mTextManageAffresh2'");
    target.mTextManageAffresh2 = finder.castView(view, R.id.txtOrderDetailStripAffresh2, "field 'mTextManageAffresh2'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripAffresh3, "field 'mTextManageAffresh3'");
    target.mTextManageAffresh3 = finder.castView(view, R.id.txtOrderDetailStripAffresh3, "field 'mTextManageAffresh3'");
    // The strip containers are bound here too. The target's setOrderStripSetText toggles their
    // visibility, so they must exist in the layout even when a strip is meant to start hidden.
    view = finder.findRequiredView(source, R.id.orderStripDetergentLayout, "field 'mOrderStripDetergentLayout'");
    target.mOrderStripDetergentLayout = finder.castView(view, R.id.orderStripDetergentLayout, "field 'mOrderStripDetergentLayout'");
    view = finder.findRequiredView(source, R.id.orderStripDetergentDispenserLayout, "field 'mOrderStripDetergentDispenserLayout'");
    target.mOrderStripDetergentDispenserLayout = finder.castView(view, R.id.orderStripDetergentDispenserLayout, "field 'mOrderStripDetergentDispenserLayout'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripDetergentDispenser1, "field 'mTextManageDetergentDispenser1'");
    target.mTextManageDetergentDispenser1 = finder.castView(view, R.id.txtOrderDetailStripDetergentDispenser1, "field 'mTextManageDetergentDispenser1'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripDetergentDispenser2, "field 'mTextManageDetergentDispenser2'");
    target.mTextManageDetergentDispenser2 = finder.castView(view, R.id.txtOrderDetailStripDetergentDispenser2, "field 'mTextManageDetergentDispenser2'");
    view = finder.findRequiredView(source, R.id.orderStripAffreshLayout, "field 'mOrderStripAffreshLayout'");
    target.mOrderStripAffreshLayout = finder.castView(view, R.id.orderStripAffreshLayout, "field 'mOrderStripAffreshLayout'");
    view = finder.findRequiredView(source, R.id.orderStripUnsubscribeLayout, "field 'mOrderStripUnsubscribeLayout'");
    target.mOrderStripUnsubscribeLayout = finder.castView(view, R.id.orderStripUnsubscribeLayout, "field 'mOrderStripUnsubscribeLayout'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripUnsubscribe, "field 'mTextManageUnsubscribe'");
    target.mTextManageUnsubscribe = finder.castView(view, R.id.txtOrderDetailStripUnsubscribe, "field 'mTextManageUnsubscribe'");
    view = finder.findRequiredView(source, R.id.btn_manage_unsubscribe, "field 'mManageUnsubscribeButton'");
    target.mManageUnsubscribeButton = finder.castView(view, R.id.btn_manage_unsubscribe, "field 'mManageUnsubscribeButton'");
    view = finder.findRequiredView(source, R.id.orderStripDryerLayout, "field 'mOrderStripDryerLayout'");
    target.mOrderStripDryerLayout = finder.castView(view, R.id.orderStripDryerLayout, "field 'mOrderStripDryerLayout'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripDryer1, "field 'mTextManageDryer1'");
    target.mTextManageDryer1 = finder.castView(view, R.id.txtOrderDetailStripDryer1, "field 'mTextManageDryer1'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripDryer2, "field 'mTextManageDryer2'");
    target.mTextManageDryer2 = finder.castView(view, R.id.txtOrderDetailStripDryer2, "field 'mTextManageDryer2'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripDryer3, "field 'mTextManageDryer3'");
    target.mTextManageDryer3 = finder.castView(view, R.id.txtOrderDetailStripDryer3, "field 'mTextManageDryer3'");
    view = finder.findRequiredView(source, R.id.btn_manage_Dryer, "field 'mManageDryerButton'");
    target.mManageDryerButton = finder.castView(view, R.id.btn_manage_Dryer, "field 'mManageDryerButton'");
  }

  /**
   * Undoes inject by nulling every field it assigned, in the same order, so the target stops
   * holding view references. After this call the target must not touch its view fields until
   * inject runs again.
   */
  @Override public void reset(T target) {
    target.mManageDetergentButton = null;
    target.mManageDetergentDispenserButton = null;
    target.mManageAffreshButton = null;
    target.mTextManageDetergent1 = null;
    target.mTextManageDetergent2 = null;
    target.mTextManageAffresh1 = null;
    target.mTextManageAffresh2 = null;
    target.mTextManageAffresh3 = null;
    target.mOrderStripDetergentLayout = null;
    target.mOrderStripDetergentDispenserLayout = null;
    target.mTextManageDetergentDispenser1 = null;
    target.mTextManageDetergentDispenser2 = null;
    target.mOrderStripAffreshLayout = null;
    target.mOrderStripUnsubscribeLayout = null;
    target.mTextManageUnsubscribe = null;
    target.mManageUnsubscribeButton = null;
    target.mOrderStripDryerLayout = null;
    target.mTextManageDryer1 = null;
    target.mTextManageDryer2 = null;
    target.mTextManageDryer3 = null;
    target.mManageDryerButton = null;
  }
}
