/*
 * Links and supplies AmazonFutureShipmentFragment for the Dagger object graph. attach resolves
 * bindings for the two injected fields and for WhirlpoolFragment's members, and getDependencies
 * reports those bindings so the graph can link them. get and injectMembers then use the bindings
 * to fill a fragment's fields before passing the instance on to the superclass binding. attach
 * must run before get or injectMembers, because the three binding fields stay null until then.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link AmazonFutureShipmentFragment} that injects its members and provides new instances.
 */
public final class AmazonFutureShipmentFragment$$InjectAdapter extends Binding<AmazonFutureShipmentFragment>
        implements MembersInjector<AmazonFutureShipmentFragment>, Provider<AmazonFutureShipmentFragment> {
    /**
     * Resolved in attach. Each binding supplies one field value, except supertype, which performs
     * the superclass's own member injection.
     */
    private Binding<MercuryStore> mMercuryStore;
    private Binding<AmazonDetailsProviderManager> mAmazonDetailsProviderManager;
    private Binding<WhirlpoolFragment> supertype;

    public AmazonFutureShipmentFragment$$InjectAdapter() {
        // The first key names the provided type and the second the members-injection key for the
        // same class; false marks the binding as not a singleton, so each get builds a new
        // fragment.
        super("com.ralrivia.android.smartgrid.controller.amazonservices.AmazonFutureShipmentFragment", "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonFutureShipmentFragment", false, AmazonFutureShipmentFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     *
     * @param linker The linker that can supply to bindings we depend on.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", AmazonFutureShipmentFragment.class, getClass().getClassLoader());
        mAmazonDetailsProviderManager = (Binding<AmazonDetailsProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", AmazonFutureShipmentFragment.class, getClass().getClassLoader());
        supertype = (Binding<WhirlpoolFragment>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", AmazonFutureShipmentFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three bindings go into the members-injection set and none into the get set, because
        // the fragment's constructor takes no arguments and every dependency arrives through
        // fields.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(mAmazonDetailsProviderManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public AmazonFutureShipmentFragment get() {
        AmazonFutureShipmentFragment result = new AmazonFutureShipmentFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(AmazonFutureShipmentFragment object) {
        object.mMercuryStore = mMercuryStore.get();
        object.mAmazonDetailsProviderManager = mAmazonDetailsProviderManager.get();
        // Superclass fields are filled last, after this class's own two fields.
        supertype.injectMembers(object);
    }

}
