/*
 * Dagger binding that creates CookingModeHistoryFragment instances and injects their fields. The
 * linker must call attach first, which resolves the MercuryStore binding and the base fragment's
 * members binding. getDependencies then reports both as members-injection dependencies. get builds
 * a fragment with the no-argument constructor and passes it to injectMembers. injectMembers sets
 * mMercuryStore and then lets the supertype binding inject the inherited fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class CookingModeHistoryFragment$$InjectAdapter extends Binding<CookingModeHistoryFragment> implements MembersInjector<CookingModeHistoryFragment>, Provider<CookingModeHistoryFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public CookingModeHistoryFragment$$InjectAdapter() {
    // The false singleton flag makes each get call construct a new fragment.
    super("com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeHistoryFragment", "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeHistoryFragment", false, CookingModeHistoryFragment.class);
  }

  @Override public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CookingModeHistoryFragment.class, getClass().getClassLoader());
    // Requested with mustHaveInjections false and library true, so a base class with no injectable
    // members still links.
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CookingModeHistoryFragment.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  @Override public CookingModeHistoryFragment get() {
    CookingModeHistoryFragment result = new CookingModeHistoryFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CookingModeHistoryFragment object) {
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
