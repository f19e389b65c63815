package com.ralrivia.android.smartgrid.util;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members of ApplianceLinker
 * Used internally to inject members on injected fields, also
 * referred as "members injection" of fields. Members injection differs
 * from constructor injection by the fact an instance must be
 * already created for injection to occur.
 *
 * INTERNAL USE ONLY.
 */
public final class ApplianceLinker$$InjectAdapter extends Binding<ApplianceLinker> implements MembersInjector<ApplianceLinker> {
    /**
     * This is null until attach() has run, so injectMembers must not be called before linking.
     */
    private Binding<MercuryStore> mMercuryStore;

    public ApplianceLinker$$InjectAdapter() {
        // The null provide key and the "members/" key register this as a members-only binding,
        // meaning it injects fields but never creates instances. The false argument marks it as
        // not a singleton.
        super(null, "members/com.ralrivia.android.smartgrid.util.ApplianceLinker", false, ApplianceLinker.class);
    }


    /**
     * {@inheritDoc}
     *
     * !!! Do not use this method, this functionality is intended
     * for internal dagger operation and improper use may cause
     * undefined behavior !!!
     *
     * Used internally to link bindings/providers together at run time
     * according to their dependencies. This method is called only
     * once all bindings have been constructed and no new binding can be
     * created.
     *
     * @param linker used to create new bindings.
     */
    @Override
    public final void attach(Linker linker) {
        // The key must equal the fully qualified name of the MercuryStore type, or no binding is
        // found for it.
        mMercuryStore = (Binding<MercuryStore>)linker.requestBinding("com.ralrivia.android.smartgrid.data.MercuryStore", ApplianceLinker.class, getClass().getClassLoader());
    }


    /**
     * {@inheritDoc}
     *
     * !!! Do not use this method, this functionality is intended
     * for internal dagger operation and improper use may cause
     * undefined behavior !!!
     *
     *
     * Used internally to retrieve the list of dependencies
     * of the bindings.
     *
     * @param getBindings properly constructed set to append
     * dependencies to
     * @param injectMembersBindings ignored.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The MercuryStore binding is reported in the members-injection set. Nothing is added to
        // getBindings.
        injectMembersBindings.add(mMercuryStore);
    }


    /**
     * {@inheritDoc}
     *
     * !!! Do not use this method, this functionality is intended
     * for internal dagger operation and improper use may cause
     * undefined behavior !!!
     *
     *
     * Used internally to inject the requested instance. Note that
     * caller is required to create the instance and ensure
     * it is non-null. This method will however inject members of
     * field of the supplied object. Even if members injection is done,
     * instances of fields/bindings may have null values if objects
     * they depend on were not linked properly.
     *
     * @param object instance to inject members on.
     */
    @Override
    public final void injectMembers(ApplianceLinker object) {
        // This overwrites the field on every call with whatever the linked binding yields.
        object.mMercuryStore = mMercuryStore.get();
    }
}
