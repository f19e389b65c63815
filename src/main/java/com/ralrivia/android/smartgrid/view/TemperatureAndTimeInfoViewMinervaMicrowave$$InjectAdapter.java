/*
 * Sets the injected fields of an existing TemperatureAndTimeInfoViewMinervaMicrowave inside a
 * Dagger object graph. attach looks up the MercuryStore binding and the members binding of
 * ApplianceInfoView. getDependencies reports both bindings to the graph. injectMembers sets
 * mMercuryStore and then lets the supertype binding fill the inherited fields, so attach must run
 * before injectMembers.
 */
package com.ralrivia.android.smartgrid.view;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class TemperatureAndTimeInfoViewMinervaMicrowave$$InjectAdapter extends Binding<TemperatureAndTimeInfoViewMinervaMicrowave> implements MembersInjector<TemperatureAndTimeInfoViewMinervaMicrowave> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ApplianceInfoView> supertype;

  public TemperatureAndTimeInfoViewMinervaMicrowave$$InjectAdapter() {
    // A null provide key and a false singleton flag mean this binding never constructs the view;
    // it only injects into an instance that already exists.
    super(null, "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowave", false, TemperatureAndTimeInfoViewMinervaMicrowave.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", TemperatureAndTimeInfoViewMinervaMicrowave.class, getClass().getClassLoader());
    supertype = (Binding<ApplianceInfoView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.ApplianceInfoView", TemperatureAndTimeInfoViewMinervaMicrowave.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final void injectMembers(TemperatureAndTimeInfoViewMinervaMicrowave object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
