package com.ralrivia.android.smartgrid.view;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class that provides dependencies to
 * {@code TemperatureAndTimeInfoViewCTO} objects.
 */
public final class TemperatureAndTimeInfoViewCTO$$InjectAdapter extends Binding<TemperatureAndTimeInfoViewCTO> implements MembersInjector<TemperatureAndTimeInfoViewCTO> {
    /**
     * Bindings are resolved in attach(); get() must not be called before linking.
     */
    private Binding<MercuryStore> mMercuryStore;
    private Binding<ApplianceInfoView> supertype;

    /**
     * Creates a new binding to {@code com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewCTO}.
     */
    public TemperatureAndTimeInfoViewCTO$$InjectAdapter() {
        // A members-only binding: it injects fields into an existing view and never constructs
        // one.
        super(null, "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewCTO", false, TemperatureAndTimeInfoViewCTO.class);
    }

    /**
     * Links to dependencies of {@code TemperatureAndTimeInfoViewCTO}.
     */
    @Override
    public void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", TemperatureAndTimeInfoViewCTO.class, getClass().getClassLoader());
        // Requesting the supertype members binding makes the fields declared in ApplianceInfoView
        // injected as well.
        supertype = (Binding<ApplianceInfoView>) linker.requestBinding("members/com.ralrivia.android.smartgrid.view.ApplianceInfoView", TemperatureAndTimeInfoViewCTO.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Adds the dependencies of {@code TemperatureAndTimeInfoViewCTO} to the specified set.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
        injectBindings.add(mMercuryStore);
        injectBindings.add(supertype);
    }

    /**
     * Injects any member fields that are annotated with this object's dependencies.
     */
    @Override
    public void injectMembers(TemperatureAndTimeInfoViewCTO object) {
        // This class's own field is set before the supertype's fields are injected.
        object.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(object);
    }

}
