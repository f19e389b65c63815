/*
 * Dagger binding that creates CycleSelectionEditFavoriteComboFragment and fills its injected
 * fields. attach must run first, since it resolves the MercuryStore binding and the parent
 * WhirlpoolFragment's members binding through the Linker; get and injectMembers dereference those
 * fields. get builds the fragment with its no-argument constructor and then calls injectMembers,
 * which sets mMercuryStore and hands the same object to the parent binding.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CycleSelectionEditFavoriteComboFragment$$InjectAdapter extends Binding<CycleSelectionEditFavoriteComboFragment> implements Provider<CycleSelectionEditFavoriteComboFragment>, MembersInjector<CycleSelectionEditFavoriteComboFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public CycleSelectionEditFavoriteComboFragment$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each call to get returns a new
    // fragment.
    super("com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditFavoriteComboFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditFavoriteComboFragment", false, CycleSelectionEditFavoriteComboFragment.class);
  }

  @Override
  public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleSelectionEditFavoriteComboFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleSelectionEditFavoriteComboFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both go only into the members set because the constructor takes no arguments, so only field
    // injection depends on them.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public final CycleSelectionEditFavoriteComboFragment get() {
    CycleSelectionEditFavoriteComboFragment result = new CycleSelectionEditFavoriteComboFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(CycleSelectionEditFavoriteComboFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
