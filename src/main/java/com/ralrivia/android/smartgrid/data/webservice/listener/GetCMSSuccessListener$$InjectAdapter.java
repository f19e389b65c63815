/*
 * Injects the fields of GetCMSSuccessListener through Dagger 1 members injection. attach looks up
 * a Context binding and the SmartSuccessListener members binding from the Linker. getDependencies
 * reports both so the graph can check them. injectMembers sets mContext, then hands the same
 * object to the superclass binding so inherited fields are filled too. attach must run before
 * injectMembers, because both binding fields stay null until then.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This code is generated using dagger-compiler.
 * Do not modify!
 */
public final class GetCMSSuccessListener$$InjectAdapter extends Binding<GetCMSSuccessListener>
        implements MembersInjector<GetCMSSuccessListener> {

    private Binding<Context> mContext;
    private Binding<SmartSuccessListener> supertype;

    public GetCMSSuccessListener$$InjectAdapter() {
        // The provide key is null and only a members key is given, so this binding can inject an
        // existing instance but not construct one; it is not a singleton.
        super(null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetCMSSuccessListener", false, GetCMSSuccessListener.class);
    }

    /**
     * {@inheritDoc}
     *
     * @param linker {@inheritDoc}
     */
    @Override
    public final void attach(Linker linker) {
        mContext = (Binding<Context>) linker.requestBinding("android.content.Context", GetCMSSuccessListener.class, getClass().getClassLoader());
        supertype = (Binding<SmartSuccessListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener", GetCMSSuccessListener.class, getClass().getClassLoader(), false, true);
    }

    /**
     * {@inheritDoc}
     *
     * @param getBindings {@inheritDoc}
     * @param injectMembersBindings {@inheritDoc}
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(supertype);
    }

    /**
     * {@inheritDoc}
     *
     * @param object {@inheritDoc}
     */
    @Override
    public final void injectMembers(GetCMSSuccessListener object) {
        object.mContext = mContext.get();
        supertype.injectMembers(object);
    }

}
