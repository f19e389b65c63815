/*
 * Builds AutoReplenishmentPodsFragment instances for the dependency graph and fills in their
 * fields. attach asks the linker for two bindings: the provider-manager binding and the superclass
 * members binding. getDependencies reports both, so the graph links them before use. get creates a
 * fragment with the no-arg constructor and passes it to injectMembers. injectMembers sets
 * mAmazonDetailsProviderManager and then lets the superclass binding fill the inherited fields.
 * attach must run before get or injectMembers, because both bindings stay null until then.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AutoReplenishmentPodsFragment$$InjectAdapter extends Binding<AutoReplenishmentPodsFragment>
        implements MembersInjector<AutoReplenishmentPodsFragment>, Provider<AutoReplenishmentPodsFragment> {
    private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
    private Binding<WhirlpoolFragment> supertype;

    public AutoReplenishmentPodsFragment$$InjectAdapter() {
        // The first key provides a new fragment, and the "members/" key injects fields into an
        // existing one. false marks the binding as not a singleton, so each get call returns a new
        // fragment.
        super("com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentPodsFragment", "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentPodsFragment", false, AutoReplenishmentPodsFragment.class);
    }

    @Override
    public final void attach(Linker linker) {
        mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", AutoReplenishmentPodsFragment.class, getClass().getClassLoader());
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", AutoReplenishmentPodsFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mAmazonDetailsProviderManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final AutoReplenishmentPodsFragment get() {
        AutoReplenishmentPodsFragment result = new AutoReplenishmentPodsFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public final void injectMembers(AutoReplenishmentPodsFragment object) {
        object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
        // The own field is set first, and then the inherited fields are filled by the superclass
        // binding.
        supertype.injectMembers(object);
    }

}
