/*
 * Dagger binding that builds GGSWelcomeActivity and fills its injected MercuryStore field. attach
 * resolves the store binding and a members-only binding for WhirlpoolActivity from the linker, and
 * get and injectMembers then use them, so attach must run before either. The store is set on the
 * subclass field first, then the supertype binding injects the fields declared on
 * WhirlpoolActivity.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class GGSWelcomeActivity$$InjectAdapter extends Binding<GGSWelcomeActivity> implements Provider<GGSWelcomeActivity>, MembersInjector<GGSWelcomeActivity> {
    private Binding<MercuryStore> mMercuryStore;
    private Binding<WhirlpoolActivity> supertype;

    public GGSWelcomeActivity$$InjectAdapter() {
        // The two keys register this adapter both as a provider and as a members injector, and
        // false means instances are not singletons.
        super("com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSWelcomeActivity", "members/com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSWelcomeActivity", false, GGSWelcomeActivity.class);
    }

    @Override
    public final void attach(Linker linker) {
        this.mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", GGSWelcomeActivity.class, getClass().getClassLoader());
        this.supertype = (Binding<WhirlpoolActivity>) linker.requestBinding("members/com.ralrivia.android.smartgrid.controller.WhirlpoolActivity", GGSWelcomeActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> set, Set<Binding<?>> set2) {
        // Both bindings go only into the second set, the one for injected members, because the
        // no-argument constructor needs no dependencies.
        set2.add(this.mMercuryStore);
        set2.add(this.supertype);
    }

    @Override
    public final GGSWelcomeActivity get() {
        GGSWelcomeActivity activity = new GGSWelcomeActivity();
        injectMembers(activity);
        return activity;
    }

    @Override
    public final void injectMembers(GGSWelcomeActivity activity) {
        activity.mMercuryStore = (MercuryStore) this.mMercuryStore.get();
        this.supertype.injectMembers(activity);
    }
}
