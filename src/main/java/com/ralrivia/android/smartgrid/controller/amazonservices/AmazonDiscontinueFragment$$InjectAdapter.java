package com.ralrivia.android.smartgrid.controller.amazonservices;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding between class members and their respective injection points.
 */
public final class AmazonDiscontinueFragment$$InjectAdapter extends Binding<AmazonDiscontinueFragment> implements Provider<AmazonDiscontinueFragment>, MembersInjector<AmazonDiscontinueFragment> {
    private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
    private Binding<WhirlpoolFragment> supertype;

    public AmazonDiscontinueFragment$$InjectAdapter() {
        // The first key is the provider key and the second, prefixed "members/", is the members
        // key. false marks the binding as not a singleton.
        super(
                "com.ralrivia.android.smartgrid.controller.amazonservices.AmazonDiscontinueFragment",
                "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonDiscontinueFragment",
                false,
                AmazonDiscontinueFragment.class
        );
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void attach(Linker linker) {
        this.mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", AmazonDiscontinueFragment.class, getClass().getClassLoader());
        // The supertype binding injects WhirlpoolFragment's own members. The false flag lets that
        // class have no @Inject fields of its own.
        this.supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", AmazonDiscontinueFragment.class, getClass().getClassLoader(), false, true);

    }

    /**
     * Used internally to retrieve bindings for the dependencies of this type.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mAmazonDetailsProviderManager);
        injectMembersBindings.add(supertype);

    }

    /**
     * Returns a fully-injected instance of {@code AmazonDiscontinueFragment}.
     */
    @Override
    public final AmazonDiscontinueFragment get() {
        // The no-arg constructor sets no arguments bundle, so an instance from here still needs
        // arguments before onCreateView runs.
        AmazonDiscontinueFragment result = new AmazonDiscontinueFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects members onto the provided {@code AmazonDiscontinueFragment}.
     *
     * @param object the object on which to inject members.
     */
    @Override
    public final void injectMembers(AmazonDiscontinueFragment object) {
        // attach must run first, otherwise both bindings are null. The own field is set first,
        // then the superclass members.
        object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
        supertype.injectMembers(object);

    }



}
