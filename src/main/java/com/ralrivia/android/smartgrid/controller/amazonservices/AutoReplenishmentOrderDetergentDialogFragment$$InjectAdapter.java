/*
 * Supplies the injection graph with AutoReplenishmentOrderDetergentDialogFragment and fills its
 * two injected fields. attach asks the linker for bindings for the store, the details manager and
 * the DialogFragment members, and getDependencies reports all three as members dependencies.
 * injectMembers copies each binding's current value into the fragment and then runs the
 * supertype's member injection. get builds a fragment with its no-argument constructor and injects
 * it the same way. attach must run before get or injectMembers, because the three binding fields
 * stay null until it does.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import androidx.fragment.app.DialogFragment;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A specialized Binding for {@link
 * AutoReplenishmentOrderDetergentDialogFragment}, which also implements {@link MembersInjector}.
 * Such a binding injects members of a {@link AutoReplenishmentOrderDetergentDialogFragment}
 * instance.
 */
public final class AutoReplenishmentOrderDetergentDialogFragment$$InjectAdapter
        extends Binding<AutoReplenishmentOrderDetergentDialogFragment> implements
        Provider<AutoReplenishmentOrderDetergentDialogFragment>, MembersInjector<AutoReplenishmentOrderDetergentDialogFragment> {

    private Binding<MercuryStore> mMercuryStore;
    private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
    private Binding<DialogFragment> supertype;

    public AutoReplenishmentOrderDetergentDialogFragment$$InjectAdapter() {
        // The first key is the provider key and the second the members key; false marks the
        // binding as not a singleton, so each get builds a new fragment.
        super("com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderDetergentDialogFragment", "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderDetergentDialogFragment", false, AutoReplenishmentOrderDetergentDialogFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore",
                AutoReplenishmentOrderDetergentDialogFragment.class, getClass().getClassLoader());
        mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", AutoReplenishmentOrderDetergentDialogFragment.class, getClass().getClassLoader());
        // The members key asks only for DialogFragment's member injection; with mustHaveInjections
        // false, the superclass need not declare any @Inject members of its own.
        supertype = (Binding<DialogFragment>) linker.requestBinding("members/androidx.fragment.app.DialogFragment", AutoReplenishmentOrderDetergentDialogFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set and none into the get set, since the no-argument
        // constructor takes nothing from the graph.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(mAmazonDetailsProviderManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AutoReplenishmentOrderDetergentDialogFragment get() {
        AutoReplenishmentOrderDetergentDialogFragment result = new AutoReplenishmentOrderDetergentDialogFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AutoReplenishmentOrderDetergentDialogFragment object) {
        // This class's own fields are set first, and the superclass members are filled last
        // through supertype.
        object.mMercuryStore = mMercuryStore.get();
        object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
        supertype.injectMembers(object);
    }

}
