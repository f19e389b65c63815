package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding<EnergyFragment>} implementation which
 * satisfies Dagger's required API, allowing Dagger to take control
 * of building and injecting classes which declare an {@literal @}Inject
 * constructor or have {@literal @}Inject members.
 */
public final class EnergyFragment$$InjectAdapter
    extends Binding<EnergyFragment>
    implements MembersInjector<EnergyFragment>, Provider<EnergyFragment> {

  private Binding<MercuryStore> mMercuryStore;
  private Binding<EnergyHistoryManager> mEnergyHistoryManager;
  private Binding<WhirlpoolFragment> supertype;

  /**
   * The provide key and the members key come first; false marks the binding as not a singleton.
   */
  public EnergyFragment$$InjectAdapter() {
    super("com.ralrivia.android.smartgrid.controller.dashboard.EnergyFragment", "members/com.ralrivia.android.smartgrid.controller.dashboard.EnergyFragment",
        false, EnergyFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding(
        "com.ralrivia.android.smartgrid.data.MercuryStore", EnergyFragment.class,
        getClass().getClassLoader());
    mEnergyHistoryManager = (Binding<EnergyHistoryManager>) linker.requestBinding(
        "com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager", EnergyFragment.class,
        getClass().getClassLoader());
    // The "members/" key injects WhirlpoolFragment's own @Inject fields. The flags allow that
    // class to have no injections and mark the binding as library.
    supertype = (Binding<WhirlpoolFragment>)
        linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", EnergyFragment.class,
            getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(mEnergyHistoryManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final EnergyFragment get() {
    // Builds with the no-arg constructor, then fills fields exactly as injectMembers does.
    EnergyFragment result = new EnergyFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(EnergyFragment object) {
    // This class's fields are set first, then the superclass members.
    object.mMercuryStore = mMercuryStore.get();
    object.mEnergyHistoryManager = mEnergyHistoryManager.get();
    supertype.injectMembers(object);
  }

}
