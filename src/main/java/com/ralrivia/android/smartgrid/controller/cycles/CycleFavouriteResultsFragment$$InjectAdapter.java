/*
 * Creates CycleFavouriteResultsFragment instances and fills their injected fields. attach must run
 * first: it resolves the MercuryStore binding and the members binding of the WhirlpoolFragment
 * superclass. After that, get builds a fragment and passes it to injectMembers. getDependencies
 * reports both bindings so the object graph can check them.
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
 * A binding that will inject fields in {@link CycleFavouriteResultsFragment}
 *
 */
public final class CycleFavouriteResultsFragment$$InjectAdapter extends Binding<CycleFavouriteResultsFragment>
        implements Provider<CycleFavouriteResultsFragment>, MembersInjector<CycleFavouriteResultsFragment> {

    /**
     * Null until attach runs, so get and injectMembers must not be called before linking.
     */
    private Binding<MercuryStore> mMercuryStore;
    /**
     * A members-only binding, so fields declared in the superclass are injected as well.
     */
    private Binding<WhirlpoolFragment> supertype;


    public CycleFavouriteResultsFragment$$InjectAdapter() {
        // The second key carries the "members/" prefix used for members injection; false marks the
        // binding as not a singleton.
        super("com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteResultsFragment", "members/com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteResultsFragment", false, CycleFavouriteResultsFragment.class);
    }

    /**
     * Requests the bindings for the {@code @javax.inject.Inject} fields and the supertype
     * from the {@link Linker}.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding ("com.ralrivia.android.smartgrid.data.MercuryStore", CycleFavouriteResultsFragment.class, getClass().getClassLoader ());
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding ("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", CycleFavouriteResultsFragment.class, getClass().getClassLoader (), false, true);
    }

    /**
     * Returns a new instance with its members injected.
     */
    @Override
    public final CycleFavouriteResultsFragment get() {
        final CycleFavouriteResultsFragment result = new CycleFavouriteResultsFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of {@code CycleFavouriteResultsFragment}.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void injectMembers(CycleFavouriteResultsFragment object) {
        // The store is fetched from its binding on each injection, and the superclass fields are
        // filled right after it.
        object.mMercuryStore = mMercuryStore.get ();
        supertype.injectMembers (object);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go in the members set because the fragment is built with its no-argument
        // constructor, which has no dependencies.
        injectMembersBindings.add (mMercuryStore);
        injectMembersBindings.add (supertype);
    }
}
