/*
 * Binds the ten views of the global governing row into their fields by id and clears them again.
 * inject looks up each view in source, checks its type with castView and stores it on the target.
 * reset sets the same fields to null so the target no longer holds the views. The fields are
 * protected, so this class in the same package can assign them directly.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class GlobalGovListItem$$ViewInjector<T extends GlobalGovListItem>
implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required: a missing id or a wrong view type fails with the quoted field
        // name in the message. A layout that lacks any of these ids therefore cannot be injected.
        target.mTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.list_item_globalgov_control_button_textview, "field 'mTextView'"), R.id.list_item_globalgov_control_button_textview, "field 'mTextView'");
        target.mDescTextView = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.list_item_globalgov_text_description, "field 'mDescTextView'"), R.id.list_item_globalgov_text_description, "field 'mDescTextView'");
        target.mSwitch = (SwitchCompat)finder.castView((View)finder.findRequiredView(source, R.id.list_item_globalgov_control_switch_switch, "field 'mSwitch'"), R.id.list_item_globalgov_control_switch_switch, "field 'mSwitch'");
        // mBorderView and mViewNoCompatibleAppliance are typed as plain View, so no cast check is
        // needed and the found view is stored as is.
        target.mBorderView = (View)finder.findRequiredView(source, R.id.list_item_globalgov_view_border, "field 'mBorderView'");
        target.mBackgroundView = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.list_item_globalgov_layout_bg, "field 'mBackgroundView'"), R.id.list_item_globalgov_layout_bg, "field 'mBackgroundView'");
        target.mListViewAppliance = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.list_item_globalgov_appliance_listview, "field 'mListViewAppliance'"), R.id.list_item_globalgov_appliance_listview, "field 'mListViewAppliance'");
        target.mListViewApplianceHeader = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_participating_appliance, "field 'mListViewApplianceHeader'"), R.id.text_participating_appliance, "field 'mListViewApplianceHeader'");
        target.mListViewNoCompatibleAppliance = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.text_no_compatible_appliance, "field 'mListViewNoCompatibleAppliance'"), R.id.text_no_compatible_appliance, "field 'mListViewNoCompatibleAppliance'");
        target.mViewNoCompatibleAppliance = (View)finder.findRequiredView(source, R.id.list_item_no_appliance_border, "field 'mViewNoCompatibleAppliance'");
        target.mListItemArrowImage = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.list_item_arrow, "field 'mListItemArrowImage'"), R.id.list_item_arrow, "field 'mListItemArrowImage'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject assigns. After reset, any row setter that touches
        // these fields fails until inject runs again.
        target.mTextView = null;
        target.mDescTextView = null;
        target.mSwitch = null;
        target.mBorderView = null;
        target.mBackgroundView = null;
        target.mListViewAppliance = null;
        target.mListViewApplianceHeader = null;
        target.mListViewNoCompatibleAppliance = null;
        target.mViewNoCompatibleAppliance = null;
        target.mListItemArrowImage = null;
    }
}
