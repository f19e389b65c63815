/*
 * Provides Dagger members injection for TemperatureInfoView. attach resolves one binding for
 * MercuryStore and one for the members of ApplianceInfoView, and getDependencies reports both.
 * injectMembers sets the store field and then hands the object to the supertype binding for its
 * inherited members. attach must run before injectMembers, because both binding fields start as
 * null.
 */
package com.ralrivia.android.smartgrid.view;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TemperatureInfoView$$InjectAdapter extends Binding<TemperatureInfoView> implements MembersInjector<TemperatureInfoView> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ApplianceInfoView> supertype;

  public TemperatureInfoView$$InjectAdapter() {
    // Only a members key is given, so this binding fills fields on a view created elsewhere rather
    // than constructing one.
    super(null, "members/com.ralrivia.android.smartgrid.view.TemperatureInfoView", false, TemperatureInfoView.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", TemperatureInfoView.class, getClass().getClassLoader());
    supertype = (Binding<ApplianceInfoView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.ApplianceInfoView", TemperatureInfoView.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(TemperatureInfoView object) {
    object.mMercuryStore = mMercuryStore.get();
    // The supertype binding runs after the store field is set, so the ApplianceInfoView members
    // are the last to be filled.
    supertype.injectMembers(object);
  }

}
