/*
 * Dagger binding that fills the microwave detail view's injected members. attach asks the linker
 * for the MercuryStore binding and for the ApplianceInfoView members binding, and getDependencies
 * reports both to the graph. injectMembers then writes the store into the view before the
 * supertype binding injects inherited members. attach has to run before injectMembers, because
 * both bindings are null until then.
 */
package com.ralrivia.android.smartgrid.view;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * {@link dagger.internal.Binding Binding} for {@link TemperatureAndTimeInfoViewMinervaMicrowaveDetail}.
 */
public final class TemperatureAndTimeInfoViewMinervaMicrowaveDetail$$InjectAdapter extends Binding<TemperatureAndTimeInfoViewMinervaMicrowaveDetail> implements MembersInjector<TemperatureAndTimeInfoViewMinervaMicrowaveDetail> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ApplianceInfoView> supertype;

  public TemperatureAndTimeInfoViewMinervaMicrowaveDetail$$InjectAdapter() {
    // A null provide key means this binding only injects members and never constructs the view;
    // false marks it as not a singleton.
    super(null, "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowaveDetail", false, TemperatureAndTimeInfoViewMinervaMicrowaveDetail.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", TemperatureAndTimeInfoViewMinervaMicrowaveDetail.class, getClass().getClassLoader());
    supertype = (Binding<ApplianceInfoView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.ApplianceInfoView", TemperatureAndTimeInfoViewMinervaMicrowaveDetail.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(TemperatureAndTimeInfoViewMinervaMicrowaveDetail object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
