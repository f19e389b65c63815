/*
 * Binds the four child views of a ModeDetailListItem into its fields and can clear them again.
 * inject looks up each id in the source through the finder, which fails with the quoted field name
 * if the view is absent, then casts it to the field's widget type.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ModeDetailListItem$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.ModeDetailListItem> implements ButterKnife.Injector<T> {
    /**
     * The lookups run in a fixed order, so a missing or mistyped view stops binding at that field
     * and the later fields are left unset.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.parent_layout, "field 'mParentLayout'");
        target.mParentLayout = (RelativeLayout) finder.castView(view, R.id.parent_layout, "field 'mParentLayout'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
        target.mTextView = (TextView) finder.castView(view, R.id.list_item_appliance_control_button_textview, "field 'mTextView'");
        view = finder.findRequiredView(source, R.id.list_item_appliance_imageview, "field 'applianceArrow'");
        target.applianceArrow = (ImageView) finder.castView(view, R.id.list_item_appliance_imageview, "field 'applianceArrow'");
        view = finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'");
        target.mInfoButton = (ImageButton) finder.castView(view, R.id.list_item_info_button, "field 'mInfoButton'");
    }

    /**
     * Nulls exactly the four fields that inject assigns and no others, dropping the item's
     * references to its child views.
     */
    @Override public void reset(T target) {
        target.mParentLayout = null;
        target.mTextView = null;
        target.applianceArrow = null;
        target.mInfoButton = null;
    }
}
