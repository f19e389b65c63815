/*
 * Binds each child view of an ApplianceAmazonSetupViewItem to its field by resource id, and clears
 * those fields again. inject looks up every id in the inflated layout, casts the view to the
 * field's declared type and assigns it; reset sets the same fields back to null. Butter Knife runs
 * inject when the item's init calls ButterKnife.inject(this), so the layout must already be
 * inflated at that point.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generic in T, so the same binder serves subclasses of the item. It writes the fields directly,
 * which works because the item declares them protected rather than private.
 */
public class ApplianceAmazonSetupViewItem$$ViewInjector<T extends ApplianceAmazonSetupViewItem> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error that includes the field description string when an id is
   * absent, so a layout missing any of these twenty-one ids cannot be bound at all. castView then
   * casts to the field's type and fails with the same description if the view's class does not
   * match.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two fields declared as plain View need no cast, so the view that was found is assigned
    // as it is.
    view = finder.findRequiredView(source, R.id.list_item_appliance_amazon_view, "field 'mAmazonView'");
    target.mAmazonView = view;
    view = finder.findRequiredView(source, R.id.list_item_appliance_amazon_replenish_view, "field 'mAmazonReplenishView'");
    target.mAmazonReplenishView = view;
    view = finder.findRequiredView(source, R.id.list_item_appliance_amazon_setup_setting_button, "field 'mAmazonsettingButton'");
    target.mAmazonsettingButton = finder.castView(view, R.id.list_item_appliance_amazon_setup_setting_button, "field 'mAmazonsettingButton'");
    view = finder.findRequiredView(source, R.id.btn_up_detergent, "field 'mDetergentUp'");
    target.mDetergentUp = finder.castView(view, R.id.btn_up_detergent, "field 'mDetergentUp'");
    view = finder.findRequiredView(source, R.id.btn_down_detergent, "field 'mDetergentDown'");
    target.mDetergentDown = finder.castView(view, R.id.btn_down_detergent, "field 'mDetergentDown'");
    view = finder.findRequiredView(source, R.id.btn_up_affresh, "field 'mAffreshUp'");
    target.mAffreshUp = finder.castView(view, R.id.btn_up_affresh, "field 'mAffreshUp'");
    view = finder.findRequiredView(source, R.id.btn_down_affresh, "field 'mAffreshDown'");
    target.mAffreshDown = finder.castView(view, R.id.btn_down_affresh, "field 'mAffreshDown'");
    view = finder.findRequiredView(source, R.id.layout_detergent, "field 'mLinearLayoutDetergent'");
    target.mLinearLayoutDetergent = finder.castView(view, R.id.layout_detergent, "field 'mLinearLayoutDetergent'");
    view = finder.findRequiredView(source, R.id.layout_affresh, "field 'mLinearLayoutAffresh'");
    target.mLinearLayoutAffresh = finder.castView(view, R.id.layout_affresh, "field 'mLinearLayoutAffresh'");
    view = finder.findRequiredView(source, R.id.text_tab_left, "field 'mTabLeft'");
    target.mTabLeft = finder.castView(view, R.id.text_tab_left, "field 'mTabLeft'");
    view = finder.findRequiredView(source, R.id.textViewNumber_detergent, "field 'mDetergentTextView'");
    target.mDetergentTextView = finder.castView(view, R.id.textViewNumber_detergent, "field 'mDetergentTextView'");
    view = finder.findRequiredView(source, R.id.textViewNumber_affresh, "field 'mAffreshTextView'");
    target.mAffreshTextView = finder.castView(view, R.id.textViewNumber_affresh, "field 'mAffreshTextView'");
    view = finder.findRequiredView(source, R.id.reorderAffreshText, "field 'mReorderAffreshTextView'");
    target.mReorderAffreshTextView = finder.castView(view, R.id.reorderAffreshText, "field 'mReorderAffreshTextView'");
    view = finder.findRequiredView(source, R.id.reorderDetergentText, "field 'mReorderDetergentTextView'");
    target.mReorderDetergentTextView = finder.castView(view, R.id.reorderDetergentText, "field 'mReorderDetergentTextView'");
    // The generic text1 id feeds the unit label mDetergentVal, not a count view.
    view = finder.findRequiredView(source, R.id.text1, "field 'mDetergentVal'");
    target.mDetergentVal = finder.castView(view, R.id.text1, "field 'mDetergentVal'");
    view = finder.findRequiredView(source, R.id.middle_line, "field 'middleLine'");
    target.middleLine = finder.castView(view, R.id.middle_line, "field 'middleLine'");
    view = finder.findRequiredView(source, R.id.detergent_text_label, "field 'text_label'");
    target.text_label = finder.castView(view, R.id.detergent_text_label, "field 'text_label'");
    view = finder.findRequiredView(source, R.id.orderStripUnsubscribeLayout, "field 'mOrderStripUnsubscribeLayout'");
    target.mOrderStripUnsubscribeLayout = finder.castView(view, R.id.orderStripUnsubscribeLayout, "field 'mOrderStripUnsubscribeLayout'");
    view = finder.findRequiredView(source, R.id.txtOrderDetailStripUnsubscribe, "field 'mTextManageUnsubscribe'");
    target.mTextManageUnsubscribe = finder.castView(view, R.id.txtOrderDetailStripUnsubscribe, "field 'mTextManageUnsubscribe'");
    view = finder.findRequiredView(source, R.id.btn_manage_unsubscribe, "field 'mManageUnsubscribeButton'");
    target.mManageUnsubscribeButton = finder.castView(view, R.id.btn_manage_unsubscribe, "field 'mManageUnsubscribeButton'");
    view = finder.findRequiredView(source, R.id.layoutPodTracker, "field 'mPodTrackerLayout'");
    target.mPodTrackerLayout = finder.castView(view, R.id.layoutPodTracker, "field 'mPodTrackerLayout'");
  }

  /**
   * Clears all twenty-one fields that inject set, so the item no longer refers to the views it was
   * bound to; any display method called on the item after this would dereference null.
   */
  @Override public void reset(T target) {
    target.mAmazonView = null;
    target.mAmazonReplenishView = null;
    target.mAmazonsettingButton = null;
    target.mDetergentUp = null;
    target.mDetergentDown = null;
    target.mAffreshUp = null;
    target.mAffreshDown = null;
    target.mLinearLayoutDetergent = null;
    target.mLinearLayoutAffresh = null;
    target.mTabLeft = null;
    target.mDetergentTextView = null;
    target.mAffreshTextView = null;
    target.mReorderAffreshTextView = null;
    target.mReorderDetergentTextView = null;
    target.mDetergentVal = null;
    target.middleLine = null;
    target.text_label = null;
    target.mOrderStripUnsubscribeLayout = null;
    target.mTextManageUnsubscribe = null;
    target.mManageUnsubscribeButton = null;
    target.mPodTrackerLayout = null;
  }
}
