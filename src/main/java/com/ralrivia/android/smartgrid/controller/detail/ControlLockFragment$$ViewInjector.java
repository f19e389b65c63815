/*
 * Binds the fourteen view fields of ControlLockFragment to views in an inflated layout, and clears
 * them again. inject looks up each view by its resource id in source through the ButterKnife
 * Finder. It casts the view to the field's declared widget type and stores it on the target. reset
 * sets the same fields back to null. The fragment reaches inject through ButterKnife.inject(this,
 * contentView) in onCreateView, so the fields are usable only after that call and hold null after
 * reset.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * The type parameter T lets the same binder serve ControlLockFragment or any subclass, because
 * only the protected fields declared there are touched.
 */
public class ControlLockFragment$$ViewInjector<T extends ControlLockFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup; it only carries the result of
        // findRequiredView into the castView that follows.
        View view;
        // findRequiredView throws an exception when the id is missing from source, instead of
        // returning null. The quoted field text goes into that error message. Every id listed here
        // must therefore exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.list_item_control_lock_mode_switch, "field 'mSwitchControlMode'");
        // castView checks the found view against the field type. A layout change that swaps this
        // SwitchCompat for another widget fails here with a message naming the field, not later at
        // some use of the field.
        target.mSwitchControlMode = (SwitchCompat) finder.castView(view, R.id.list_item_control_lock_mode_switch, "field 'mSwitchControlMode'");
        view = finder.findRequiredView(source, R.id.list_item_lock_mode_switch, "field 'mSwitchLockMode'");
        target.mSwitchLockMode = (SwitchCompat) finder.castView(view, R.id.list_item_lock_mode_switch, "field 'mSwitchLockMode'");
        view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_switch, "field 'mSwitchSabbathMode'");
        target.mSwitchSabbathMode = (SwitchCompat) finder.castView(view, R.id.list_item_sabbath_mode_switch, "field 'mSwitchSabbathMode'");
        // The auto checkbox is a CheckBox rather than a SwitchCompat, yet the fragment gives it
        // the same kind of checked-change listener as the three switches.
        view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_auto_checkbox, "field 'mCheckAutoSabbathMode'");
        target.mCheckAutoSabbathMode = (CheckBox) finder.castView(view, R.id.list_item_sabbath_mode_auto_checkbox, "field 'mCheckAutoSabbathMode'");
        view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_set_microwave, "field 'mTextSabbathSetMicrowave'");
        target.mTextSabbathSetMicrowave = (TextView) finder.castView(view, R.id.list_item_sabbath_mode_set_microwave, "field 'mTextSabbathSetMicrowave'");
        // The two LinearLayout containers are bound so the fragment can show one section and hide
        // the other, depending on the requested mode.
        view = finder.findRequiredView(source, R.id.list_item_control_lock_mode_layout, "field 'mLayoutControlLockMode'");
        target.mLayoutControlLockMode = (LinearLayout) finder.castView(view, R.id.list_item_control_lock_mode_layout, "field 'mLayoutControlLockMode'");
        view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_layout, "field 'mLayoutSabbathMode'");
        target.mLayoutSabbathMode = (LinearLayout) finder.castView(view, R.id.list_item_sabbath_mode_layout, "field 'mLayoutSabbathMode'");
        view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_title, "field 'mTextSabbathTitle'");
        target.mTextSabbathTitle = (TextView) finder.castView(view, R.id.list_item_sabbath_mode_title, "field 'mTextSabbathTitle'");
        view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_description, "field 'mTextSabbathDesc'");
        target.mTextSabbathDesc = (TextView) finder.castView(view, R.id.list_item_sabbath_mode_description, "field 'mTextSabbathDesc'");
        view = finder.findRequiredView(source, R.id.list_item_control_lock_mode_title, "field 'mTextControlLockTitle'");
        target.mTextControlLockTitle = (TextView) finder.castView(view, R.id.list_item_control_lock_mode_title, "field 'mTextControlLockTitle'");
        view = finder.findRequiredView(source, R.id.list_item_control_lock_mode_description, "field 'mTextControlLockDesc'");
        target.mTextControlLockDesc = (TextView) finder.castView(view, R.id.list_item_control_lock_mode_description, "field 'mTextControlLockDesc'");
        view = finder.findRequiredView(source, R.id.list_item_lock_mode_title, "field 'mTextLockTitle'");
        target.mTextLockTitle = (TextView) finder.castView(view, R.id.list_item_lock_mode_title, "field 'mTextLockTitle'");
        view = finder.findRequiredView(source, R.id.list_item_lock_mode_description, "field 'mTextLockDesc'");
        target.mTextLockDesc = (TextView) finder.castView(view, R.id.list_item_lock_mode_description, "field 'mTextLockDesc'");
        view = finder.findRequiredView(source, R.id.list_item_sabbath_mode_auto_description, "field 'mTextSabbathAutoDesc'");
        target.mTextSabbathAutoDesc = (TextView) finder.castView(view, R.id.list_item_sabbath_mode_auto_description, "field 'mTextSabbathAutoDesc'");
    }

    @Override
    public void reset(T target) {
        // Nulls each field that inject set, one for one, and so drops the references into the view
        // tree. A new inject call is needed before the fields can be used again.
        target.mSwitchControlMode = null;
        target.mSwitchLockMode = null;
        target.mSwitchSabbathMode = null;
        target.mCheckAutoSabbathMode = null;
        target.mTextSabbathSetMicrowave = null;
        target.mLayoutControlLockMode = null;
        target.mLayoutSabbathMode = null;
        target.mTextSabbathTitle = null;
        target.mTextSabbathDesc = null;
        target.mTextControlLockTitle = null;
        target.mTextControlLockDesc = null;
        target.mTextLockTitle = null;
        target.mTextLockDesc = null;
        target.mTextSabbathAutoDesc = null;
    }
}
