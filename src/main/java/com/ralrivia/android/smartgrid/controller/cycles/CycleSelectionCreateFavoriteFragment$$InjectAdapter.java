/*
 * Supplies CycleSelectionCreateFavoriteFragment instances and fills their injected fields through
 * Dagger's Binding API. attach must run first: it resolves the MercuryStore binding and the
 * members binding of WhirlpoolFragment. getDependencies then reports these two bindings and
 * injectMembers uses them. get builds a fragment with the no-argument constructor and injects it
 * the same way.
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
 * Injection adapter for {@link CycleSelectionCreateFavoriteFragment}.
 */
public final class CycleSelectionCreateFavoriteFragment$$InjectAdapter
    extends Binding<CycleSelectionCreateFavoriteFragment>
    implements MembersInjector<CycleSelectionCreateFavoriteFragment>, Provider<CycleSelectionCreateFavoriteFragment> {

  private Binding<MercuryStore> mMercuryStore;
  private Binding<WhirlpoolFragment> supertype;

  public CycleSelectionCreateFavoriteFragment$$InjectAdapter() {
    // Registers both the provide key and the members/ key for the fragment. The false flag marks
    // the binding as not singleton, so each get call yields a new fragment.
    super(
        "com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionCreateFavoriteFragment",
        "members/"
            + "com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionCreateFavoriteFragment",
        false,
        CycleSelectionCreateFavoriteFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void attach(final Linker linker) {
    this.mMercuryStore = (Binding<MercuryStore>) linker.requestBinding(
        "com.ralrivia.android.smartgrid.data.MercuryStore",
        CycleSelectionCreateFavoriteFragment.class,
        getClass().getClassLoader());
    // The supertype is requested by its members key so WhirlpoolFragment's own injected fields are
    // filled too. The trailing false and true are Dagger's mustHaveInjections and library flags.
    this.supertype = (Binding<WhirlpoolFragment>) linker.requestBinding(
        "members/"
            + "com.ralrivia.android.smartgrid.controller.WhirlpoolFragment",
        CycleSelectionCreateFavoriteFragment.class,
        getClass().getClassLoader(),
        false,
        true);
  }

  @Override
  public final void getDependencies(
      final Set<Binding<?>> getBindings,
      final Set<Binding<?>> injectMembersBindings) {
    // Both bindings go into the members set only. The get set stays empty because construction
    // takes no injected arguments.
    injectMembersBindings.add(this.mMercuryStore);
    injectMembersBindings.add(this.supertype);
  }

  @Override
  public final CycleSelectionCreateFavoriteFragment get() {
    final CycleSelectionCreateFavoriteFragment result = new CycleSelectionCreateFavoriteFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public final void injectMembers(final CycleSelectionCreateFavoriteFragment arg) {
    // The fragment's own field is set before the supertype's fields are injected.
    arg.mMercuryStore = this.mMercuryStore.get();
    this.supertype.injectMembers(arg);
  }

}
