package com.ralrivia.android.smartgrid.controller.cycles;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.MembersInjector} implementation for
 * {@link CycleResultsFragment}.
 */
public final class CycleResultsFragment$$InjectAdapter extends Binding<CycleResultsFragment>
  implements MembersInjector<CycleResultsFragment>, Provider<CycleResultsFragment>
{
  /**
   * Field injection for CycleResultsFragment: the store is set first, then WhirlpoolFragment's own
   * members.
   */
  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public CycleResultsFragment$$InjectAdapter()
  {
    // The "members/" key names members injection. The third argument is false, so get() builds a
    // new fragment on each call.
    super("com.ralrivia.android.smartgrid.controller.cycles.CycleResultsFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleResultsFragment", false, CycleResultsFragment.class);
  }

  /**
   * Links the dependencies of this binding to its providers.
   *
   * @param  linker linker to receive the dependencies
   */
  public final void attach(Linker linker)
  {
    mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", CycleResultsFragment.class, getClass().getClassLoader());
    // The superclass members binding is requested so that injected fields declared in
    // WhirlpoolFragment are filled as well.
    supertype = (Binding<WhirlpoolFragment>)linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleResultsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Add this binding's direct and transitive dependencies to the provided sets.
   *
   * @param  getBindings set of bindings to receive direct dependencies, or null
   * @param  injectMembersBindings set of bindings to receive transitive dependencies
   *     of members-injected types, or null
   */
  public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Both bindings are needed only for member injection. The no-argument constructor needs none,
    // so getBindings is left untouched.
    injectMembersBindings.add(mMercuryStore);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of this binding.
   *
   * @return a fully injected instance of T
   */
  public final CycleResultsFragment get()
  {
    CycleResultsFragment result = new CycleResultsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the provided
   * instance.
   *
   * @param  object object to inject into
   */
  public final void injectMembers(CycleResultsFragment object)
  {
    // The subclass field is set before the supertype injection runs.
    object.mMercuryStore = mMercuryStore.get();
    supertype.injectMembers(object);
  }

}
