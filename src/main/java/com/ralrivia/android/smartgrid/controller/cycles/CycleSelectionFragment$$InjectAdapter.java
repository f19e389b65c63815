/*
 * Creates CycleSelectionFragment instances for Dagger and fills their injected members. attach
 * resolves a binding for MercuryStore and the members binding of WhirlpoolFragment.
 * getDependencies reports both bindings. injectMembers sets mMercuryStore and then has the
 * supertype binding fill the inherited members. attach must run before get or injectMembers,
 * because both binding fields stay null until it does.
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
 * A Binding representing members injection or other static injection points
 * and dependencies for members injection. This adapter is linked with
 * dependencies for all of its injectable members, such as injectable
 * fields and no-arg constructors.
 */
public final class CycleSelectionFragment$$InjectAdapter extends Binding<CycleSelectionFragment>
    implements MembersInjector<CycleSelectionFragment>, Provider<CycleSelectionFragment> {
  private Binding<MercuryStore> mMercuryStore;

  private Binding<WhirlpoolFragment> supertype;

  public CycleSelectionFragment$$InjectAdapter() {
    // The provide key is the plain class name and the members key carries the "members/" prefix;
    // false marks the binding as not a singleton, so each get builds a new fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionFragment", false, CycleSelectionFragment.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleSelectionFragment.class, getClass().getClassLoader());
    // The "members/" key asks for the superclass's field injector, not for a provider of
    // WhirlpoolFragment instances.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleSelectionFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CycleSelectionFragment get() {
    // Builds the fragment through its no-arg constructor and injects it before returning, so
    // callers never see a fragment with a null mMercuryStore.
    CycleSelectionFragment result = new CycleSelectionFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CycleSelectionFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    // Runs after the subclass field is set, so the inherited WhirlpoolFragment fields are filled
    // from the same object.
    supertype.injectMembers(object);
  }

}
