/*
 * Binds the row's child views to fields of a CategorialStringJanusRowSettingListItemView after the
 * parent class binds its own views, and routes the switch's checked changes to the view's
 * onCheckedChanged. inject must run only after the row layout has been inflated. reset undoes the
 * binding by clearing the same four fields.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CategorialStringJanusRowSettingListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.CategorialStringJanusRowSettingListItemView>
    extends com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView$$ViewInjector<T>
{
    /**
     * The superclass is bound first, so the inherited fields are already set before this class's
     * four views are looked up in source.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.list_item_info_button, "field 'mIconImage'");
        target.mIconImage = finder.castView(view, R.id.list_item_info_button, "field 'mIconImage'");
        view = finder.findRequiredView(source, R.id.list_item_cycle_setting_container, "field 'mSelectedRow'");
        target.mSelectedRow = finder.castView(view, R.id.list_item_cycle_setting_container, "field 'mSelectedRow'");
        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_title, "field 'mTitleTextView'");
        target.mTitleTextView = finder.castView(view, R.id.list_item_cycle_settings_title, "field 'mTitleTextView'");
        // findRequiredView throws when the id is absent. The description names both the field and
        // the method, so that error points at both bindings.
        view = finder.findRequiredView(source, R.id.list_item_cycle_settings_switch, "field 'extraRineToggle' and method 'onCheckedChanged'");
        target.extraRineToggle = finder.castView(view, R.id.list_item_cycle_settings_switch, "field 'extraRineToggle'");
        ((CompoundButton) view).setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                // Only the checked flag is forwarded; the button argument is dropped. A later
                // setCheckChangeListener call on the view replaces this listener, because a
                // CompoundButton holds one listener.
                @Override public void onCheckedChanged(
                    CompoundButton button,
                    boolean checked
                ) {
                    target.onCheckedChanged(checked);
                }
            });
    }

    /**
     * This clears only the field references. The switch still keeps its checked-change listener.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mIconImage = null;
        target.mSelectedRow = null;
        target.mTitleTextView = null;
        target.extraRineToggle = null;
    }
}
