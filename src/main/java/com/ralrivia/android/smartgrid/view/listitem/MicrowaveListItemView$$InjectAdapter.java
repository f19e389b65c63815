/*
 * Supplies member injection for MicrowaveListItemView. attach looks up the MercuryStore binding
 * and the members binding of ApplianceListItemView; injectMembers fills the view's own field and
 * then hands the same object to the parent's injection. attach must run before injectMembers,
 * because both bindings stay null until then.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MicrowaveListItemView$$InjectAdapter extends Binding<MicrowaveListItemView> implements MembersInjector<MicrowaveListItemView> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ApplianceListItemView> supertype;

  /**
   * The null provide key and the false singleton flag register this binding only for members
   * injection, under the "members/" key.
   */
  public MicrowaveListItemView$$InjectAdapter() {
    super(null, "members/com.ralrivia.android.smartgrid.view.listitem.MicrowaveListItemView", false, MicrowaveListItemView.class);
  }

  @Override public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", MicrowaveListItemView.class, getClass().getClassLoader());
    supertype = (Binding<ApplianceListItemView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.listitem.ApplianceListItemView", MicrowaveListItemView.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(MicrowaveListItemView object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }
}
