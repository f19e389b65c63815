/*
 * Dagger 1 members-injection binding for RequestEnergyProviderErrorListener. attach resolves a
 * Context binding and the members binding of SmartErrorListener through the linker, and
 * getDependencies reports both as members-injection dependencies. injectMembers sets the
 * listener's mContext field, then lets the superclass binding inject the inherited fields. attach
 * must run before injectMembers, because both binding fields stay null until then.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link RequestEnergyProviderErrorListener}.
 *
 */
public final class RequestEnergyProviderErrorListener$$InjectAdapter extends Binding<RequestEnergyProviderErrorListener>
        implements MembersInjector<RequestEnergyProviderErrorListener> {
    private Binding<Context> mContext;
    private Binding<SmartErrorListener> supertype;

    public RequestEnergyProviderErrorListener$$InjectAdapter() {
        // A null provide key, the listener's members key and false for singleton make this binding
        // inject fields into existing instances only.
        super(null, "members/com.ralrivia.android.smartgrid.data.webservice" + ".listener.RequestEnergyProviderErrorListener", false,
                RequestEnergyProviderErrorListener.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mContext = (Binding<Context>) linker.requestBinding("android.content.Context",
                RequestEnergyProviderErrorListener.class, getClass().getClassLoader());
        // The trailing false and true are the mustHaveInjections and library flags of Dagger's
        // Linker.requestBinding for the supertype's members binding.
        supertype = (Binding<SmartErrorListener>) linker.requestBinding(
                "members/com.ralrivia.android.smartgrid.data.webservice" + ".listener.SmartErrorListener",
                RequestEnergyProviderErrorListener.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(supertype);
    }

    @Override
    public void injectMembers(RequestEnergyProviderErrorListener object) {
        // The subclass's own field is set first, then the supertype binding fills the fields
        // SmartErrorListener declares.
        object.mContext = mContext.get();
        supertype.injectMembers(object);
    }

}
