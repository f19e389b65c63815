/*
 * Binds three views by id to the fragment's fields. inject finds each view as required, casts it
 * to the field's type and stores it. The quoted field name ends up in the finder's error message
 * when a view is missing or has the wrong type. reset clears the same three fields.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CreateFavouriteComboFragment$$ViewInjector<T extends CreateFavouriteComboFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    target.mListContainer = (ViewGroup) finder.castView(view, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'mButtonSaveCycle'");
    target.mButtonSaveCycle = (Button) finder.castView(view, R.id.save_button, "field 'mButtonSaveCycle'");
    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mEditTextSaveCycle'");
    target.mEditTextSaveCycle = (EditText) finder.castView(view, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mEditTextSaveCycle'");
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no references to the old views.
   */
  @Override public void reset(T target) {
    target.mListContainer = null;
    target.mButtonSaveCycle = null;
    target.mEditTextSaveCycle = null;
  }
}
