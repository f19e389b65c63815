/*
 * Dagger binding that fills FaultCodeInfoFragment's injected field. attach asks the linker for the
 * store binding and for the members binding of the superclass. getDependencies reports both as
 * member-injection dependencies so the graph can check them. injectMembers then sets mMercuryStore
 * and passes the object to the superclass binding for its own fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding injector for FaultCodeInfoFragment.
 */
public final class FaultCodeInfoFragment$$InjectAdapter extends Binding<FaultCodeInfoFragment> implements MembersInjector<FaultCodeInfoFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public FaultCodeInfoFragment$$InjectAdapter() {
    // The null provide key means this binding never constructs a fragment and only injects
    // members; false marks it not singleton.
    super(null, "members/com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeInfoFragment", false, FaultCodeInfoFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", FaultCodeInfoFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", FaultCodeInfoFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(FaultCodeInfoFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    // The superclass fields are injected after this class's own field.
    supertype.injectMembers(object);
  }

}
