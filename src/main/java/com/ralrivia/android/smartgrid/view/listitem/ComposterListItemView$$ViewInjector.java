/*
 * Binds each annotated view field of ComposterListItemView to the view with the matching id in the
 * source, casting it to the field's declared type, and nulls every one of them on reset. The list
 * item's init calls this with the layout it has just inflated, but not in the layout editor, where
 * the fields therefore stay null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ComposterListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ComposterListItemView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with an error naming the quoted field, and
        // castView fails the same way if the view's type differs, so the progress appliance layout
        // must hold all seven views with these types.
        view = finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        target.mIconImageView = finder.castView(view, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        view = finder.findRequiredView(source, R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'");
        view = finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'");
        target.mStateTextView = finder.castView(view, R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'");
        view = finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_state_sub_textview, "field 'mStateSubTextView'");
        target.mStateSubTextView = finder.castView(view, R.id.list_item_time_appliance_cycle_state_sub_textview, "field 'mStateSubTextView'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_progress_container, "field 'mProgressContainer'");
        target.mProgressContainer = finder.castView(view, R.id.list_item_appliance_progress_container, "field 'mProgressContainer'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_running_paused_state_textview, "field 'mStateRunningTextView'");
        target.mStateRunningTextView = finder.castView(view, R.id.list_item_appliance_running_paused_state_textview, "field 'mStateRunningTextView'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_progress_bar, "field 'mAppliancesStatusProgress'");
        target.mAppliancesStatusProgress = finder.castView(view, R.id.list_item_appliance_progress_bar, "field 'mAppliancesStatusProgress'");
    }

    /**
     * Reset only drops the references held by the target; the views themselves stay in its layout.
     */
    @Override public void reset(T target) {
        target.mIconImageView = null;
        target.mTitleTextView = null;
        target.mStateTextView = null;
        target.mStateSubTextView = null;
        target.mProgressContainer = null;
        target.mStateRunningTextView = null;
        target.mAppliancesStatusProgress = null;
    }
}
