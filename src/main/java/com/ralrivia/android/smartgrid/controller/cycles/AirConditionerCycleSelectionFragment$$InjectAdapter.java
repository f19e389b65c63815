/*
 * Creates AirConditionerCycleSelectionFragment instances for Dagger and fills in their injected
 * fields. attach must run before get or injectMembers, because it resolves both bindings through
 * the Linker. injectMembers then sets mMercuryStore and hands the same object to the
 * WhirlpoolFragment members binding, which fills the fields WhirlpoolFragment declares.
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
 * Dagger Inject Adapter for AirConditionerCycleSelectionFragment
 *
 */
public final class AirConditionerCycleSelectionFragment$$InjectAdapter extends Binding<AirConditionerCycleSelectionFragment> implements MembersInjector<AirConditionerCycleSelectionFragment>, Provider<AirConditionerCycleSelectionFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> whirlpoolFragmentBinding;

  public AirConditionerCycleSelectionFragment$$InjectAdapter() {
    // The first key serves requests for the fragment itself and the "members/" key serves field
    // injection only; false means it is not a singleton.
    super("com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionFragment", false, AirConditionerCycleSelectionFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", AirConditionerCycleSelectionFragment.class, getClass().getClassLoader());
    // Only the members key is requested, so just field injection of the WhirlpoolFragment part is
    // reused.
    whirlpoolFragmentBinding = (Binding<WhirlpoolFragment>)linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", AirConditionerCycleSelectionFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependencies) {
    // Both bindings are listed so that the Linker links them before this adapter hands out
    // instances.
    dependencies.add(mMercuryStore);
    dependencies.add(whirlpoolFragmentBinding);
  }

  @Override
  public AirConditionerCycleSelectionFragment get() {
    // Each call builds a new fragment with the no-argument constructor, then injects it.
    AirConditionerCycleSelectionFragment result = new AirConditionerCycleSelectionFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AirConditionerCycleSelectionFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    whirlpoolFragmentBinding.injectMembers(object);
  }

}
