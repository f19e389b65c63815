/*
 * Supplies LocationDialogFragment to the dependency graph and fills its injected fields. attach
 * resolves bindings for the store, the account manager and the DialogFragment supertype members,
 * and getDependencies reports them to the graph. get builds a fragment and passes it to
 * injectMembers, which copies the resolved values into the fragment. attach must run before get or
 * injectMembers, because the three binding fields stay null until then.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import androidx.fragment.app.DialogFragment;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for LocationDialogFragment's members.
 */
public final class LocationDialogFragment$$InjectAdapter extends Binding<LocationDialogFragment>
        implements MembersInjector<LocationDialogFragment>, Provider<LocationDialogFragment> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<AccountManager> mAccountManager;
    private Binding<DialogFragment> supertype;

    /**
     * Creates a new binding to LocationDialogFragment's members.
     */
    public LocationDialogFragment$$InjectAdapter() {
        // The first key provides instances and the second injects members; false means not a
        // singleton, so each get builds a new fragment.
        super("com.ralrivia.android.smartgrid.controller.signup.LocationDialogFragment", "members/com.ralrivia.android.smartgrid.controller.signup.LocationDialogFragment", false, LocationDialogFragment.class);
    }

    /**
     * Links LocationDialogFragment's members to injectable LocationDialogFragment's injectable members.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", LocationDialogFragment.class, getClass().getClassLoader());
        mAccountManager = (Binding<AccountManager>)linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", LocationDialogFragment.class, getClass().getClassLoader());
        // The two flags request the supertype's members without demanding that it has injectable
        // fields, so a plain DialogFragment still links.
        supertype = (Binding<DialogFragment>)linker.requestBinding("members/androidx.fragment.app.DialogFragment", LocationDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds this binding's member-injection dependencies to the {@code injectMembersBindings} parameter.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three are member-injection dependencies only, so getBindings is left untouched.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(mAccountManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a newly-created LocationDialogFragment instance with its injectable members injected.
     */
    @Override
    public final LocationDialogFragment get() {
        LocationDialogFragment result = new LocationDialogFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects LocationDialogFragment's own injectable members with the requested injectable dependencies.
     */
    @Override
    public final void injectMembers(LocationDialogFragment object) {
        // Own fields are set first, then the supertype binding injects whatever DialogFragment
        // itself declares.
        object.mMercuryStore = mMercuryStore.get();
        object.mAccountManager = mAccountManager.get();
        supertype.injectMembers(object);
    }

}
