/*
 * Binds the two views a control-list row holder needs, the nested settings list and the appliance
 * name label. It looks each id up in the inflated row and casts the view into the holder's field,
 * and reset clears both references again.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartgrid.util.ExpandableHeightListView;
import com.ralrivia.android.smartwp.R;

/**
 * Injector for {@link NestApplianceControlListAdapter.ViewHolder}.
 */
public class NestApplianceControlListAdapter$ViewHolder$$ViewInjector<T extends NestApplianceControlListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row layout, and the quoted field name
    // only goes into that error message.
    view = finder.findRequiredView(source, R.id.settings_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.settings_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_name_textview, "field 'applianceName'");
    target.applianceName = finder.castView(view, R.id.list_item_appliance_name_textview, "field 'applianceName'");
  }

  @Override public void reset(T target) {
    target.listView = null;
    target.applianceName = null;
  }
}
