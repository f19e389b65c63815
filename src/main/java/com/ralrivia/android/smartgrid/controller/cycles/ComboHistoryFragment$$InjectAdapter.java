/*
 * Builds ComboHistoryFragment instances for Dagger and fills their injected members. attach must
 * run first: it asks the Linker for the MercuryStore binding and for the members binding of
 * WhirlpoolFragment. get then creates a fragment with the no-argument constructor and passes it to
 * injectMembers. injectMembers sets mMercuryStoreObject and then delegates to the supertype
 * binding, so WhirlpoolFragment's own fields are injected too.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * This code is generated using dagger compiler.  Do not modify by hand.
 */
public final class ComboHistoryFragment$$InjectAdapter extends Binding<ComboHistoryFragment> implements MembersInjector<ComboHistoryFragment>, Provider<ComboHistoryFragment> {
  private Binding<MercuryStore> mMercuryStoreObject;
  private Binding<WhirlpoolFragment> supertype;

  public ComboHistoryFragment$$InjectAdapter() {
    // The first key names the provided type and the members key lets a fragment the framework
    // already created be injected; false marks the binding as not a singleton, so each get returns
    // a new fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.ComboHistoryFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.ComboHistoryFragment", false, ComboHistoryFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    mMercuryStoreObject = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ComboHistoryFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", ComboHistoryFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStoreObject);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final ComboHistoryFragment get() {
    ComboHistoryFragment result = new ComboHistoryFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(ComboHistoryFragment object) {
    object.mMercuryStoreObject = mMercuryStoreObject.get();
    supertype.injectMembers(object);
  }

}
