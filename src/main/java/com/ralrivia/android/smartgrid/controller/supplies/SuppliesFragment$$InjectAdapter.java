package com.ralrivia.android.smartgrid.controller.supplies;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Dagger 'Injector' class that populates @Inject annotated fields. 
 * It also populates its superclasses by creating an adapter.
 */
public final class SuppliesFragment$$InjectAdapter extends Binding<SuppliesFragment> implements MembersInjector<SuppliesFragment>, Provider<SuppliesFragment> {

  /**
   * Resolved in attach. The supertype binding injects WhirlpoolFragment's own fields.
   */
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public SuppliesFragment$$InjectAdapter() {
    // The provide key is the class name, and the members key is the same name with "members/" in
    // front. False marks the binding as not a singleton.
    super("com.ralrivia.android.smartgrid.controller.supplies.SuppliesFragment", "members/com.ralrivia.android.smartgrid.controller.supplies.SuppliesFragment", false, SuppliesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final void attach(Linker linker) {
    mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", SuppliesFragment.class, getClass().getClassLoader());
    supertype = (Binding<WhirlpoolFragment>)linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", SuppliesFragment.class, getClass().getClassLoader(), false, true);
  }


  /**
   * Used internally to get dependencies at run time.
   */
  @Override
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-injection dependencies; construction itself needs none.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully injected instance of SuppliesFragment.
   */
  @Override
  public final SuppliesFragment get() {
    SuppliesFragment result = new SuppliesFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any @Inject annotated fields in the given instance
   * and all its supertype hierarchy.
   */
  @Override
  public final void injectMembers(SuppliesFragment object) {
    // This class's field is set first, then the superclass fields.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
