/*
 * Supplies ScanRecipeDetailFragment instances and fills their injected store and scan-to-cook
 * manager fields. attach must run first to resolve the two field bindings and the superclass
 * members binding. getDependencies reports all three as members-injection dependencies, and get
 * builds a fresh fragment and injects it.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.fragment;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ScanRecipeDetailFragment$$InjectAdapter extends Binding<ScanRecipeDetailFragment> implements MembersInjector<ScanRecipeDetailFragment>, Provider<ScanRecipeDetailFragment> {
  private Binding<MercuryStore> mMercuryStore;
  private Binding<ScanToCookManager> scanToCookManager;
  private Binding<WhirlpoolFragment> supertype;

  public ScanRecipeDetailFragment$$InjectAdapter() {
    // The first key provides instances, and the members/ key injects existing ones. false means no
    // single shared instance, so each get builds a new fragment.
    super("com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment", "members/com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment", false, ScanRecipeDetailFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ScanRecipeDetailFragment.class, getClass().getClassLoader());
    scanToCookManager = (Binding<ScanToCookManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager", ScanRecipeDetailFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", ScanRecipeDetailFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listing these lets the graph check and link the bindings before injectMembers calls get on
    // them.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(scanToCookManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ScanRecipeDetailFragment get() {
    ScanRecipeDetailFragment result = new ScanRecipeDetailFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ScanRecipeDetailFragment object) {
    // Each field binding's get asks the graph for a value at injection time.
    object.mMercuryStore = mMercuryStore.get();
    object.scanToCookManager = scanToCookManager.get();
    // Own fields are filled first; then the superclass binding injects the fields the superclass
    // declares.
    supertype.injectMembers(object);
  }
}
