/*
 * Tells Dagger how to build a CycleSelectionEditJanusDryerFragment and fill its injected fields.
 * The linker calls attach first to look up the MercuryStore binding and the members binding of the
 * WhirlpoolFragment superclass. getDependencies then reports both as member-injection
 * dependencies, and get and injectMembers use them, so neither works before attach has run.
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
 * Dagger binding for CycleSelectionEditJanusDryerFragment.
 */

public final class CycleSelectionEditJanusDryerFragment$$InjectAdapter extends Binding<CycleSelectionEditJanusDryerFragment>
implements Provider<CycleSelectionEditJanusDryerFragment>, MembersInjector<CycleSelectionEditJanusDryerFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> whirlpoolFragmentBinding;

  public CycleSelectionEditJanusDryerFragment$$InjectAdapter() {
    // The first key is used to provide a new fragment and the "members/" key to inject into an
    // existing one; false marks the binding as not a singleton, so each get() builds a fresh
    // fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusDryerFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusDryerFragment", false, CycleSelectionEditJanusDryerFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleSelectionEditJanusDryerFragment.class, getClass().getClassLoader());
    whirlpoolFragmentBinding = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleSelectionEditJanusDryerFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * getBindings is left empty because the fragment is built with its no-argument constructor,
   * which needs no injected values.
   */
  @Override public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(whirlpoolFragmentBinding);
  }

  @Override public final CycleSelectionEditJanusDryerFragment get() {
    CycleSelectionEditJanusDryerFragment result = new CycleSelectionEditJanusDryerFragment();
    injectMembers(result);
    return result;
  }

  @Override public final void injectMembers(CycleSelectionEditJanusDryerFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    // The superclass binding fills the fields WhirlpoolFragment declares for injection, after
    // mMercuryStore is set here.
    whirlpoolFragmentBinding.injectMembers(object);
  }

}
