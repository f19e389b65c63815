/*
 * Dagger binding for ApplianceListFragment. attach asks the linker for the bindings of the
 * fragment's two injected fields and of WhirlpoolFragment's members. getDependencies then reports
 * them as member-injection dependencies, and get or injectMembers fills a fragment. attach must
 * run before get or injectMembers, since until then the three binding fields are null.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Injector class for ApplianceListFragment
 */
public final class ApplianceListFragment$$InjectAdapter extends Binding<ApplianceListFragment> implements MembersInjector<ApplianceListFragment>, Provider<ApplianceListFragment> {
    private Binding<PreferenceManager> mPreferenceManager;
    private Binding<ApplianceManager> mApplianceManager;
    private Binding<WhirlpoolFragment> supertype;

    public ApplianceListFragment$$InjectAdapter() {
        // Arguments are the provide key, the members key prefixed with "members/", a false
        // singleton flag so each get builds a new fragment, and the requiring class.
        super("com.ralrivia.android.smartgrid.controller.dashboard.ApplianceListFragment", "members/com.ralrivia.android.smartgrid.controller.dashboard.ApplianceListFragment", false, ApplianceListFragment.class);
    }


    @Override
    public final void attach(Linker linker) {
        mPreferenceManager = (Binding<PreferenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", ApplianceListFragment.class, getClass().getClassLoader());
        mApplianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", ApplianceListFragment.class, getClass().getClassLoader());
        // Requests the superclass's members binding rather than a provider, since it only fills
        // fields of an object that already exists.
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", ApplianceListFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set because the fragment is built with its no-arg
        // constructor, so none of them is needed for construction.
        injectMembersBindings.add(mPreferenceManager);
        injectMembersBindings.add(mApplianceManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final ApplianceListFragment get() {
        ApplianceListFragment result = new ApplianceListFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(ApplianceListFragment object) {
        // Field injection.
        object.mPreferenceManager = mPreferenceManager.get();
        // Subclass fields are set first, then the supertype binding fills the fields
        // WhirlpoolFragment declares.
        object.mApplianceManager = mApplianceManager.get();

        // Inject Super type.
        supertype.injectMembers(object);
    }
}
