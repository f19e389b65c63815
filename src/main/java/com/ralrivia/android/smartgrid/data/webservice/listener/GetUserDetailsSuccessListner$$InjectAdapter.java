/*
 * Dagger binding that performs member injection for the user details success listener. attach
 * resolves the context binding and the parent class's members binding from the linker.
 * getDependencies reports both, and injectMembers sets the context field, then lets the parent
 * binding inject the inherited members. attach must run before injectMembers, because both
 * bindings are null until then.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding for {@link GetUserDetailsSuccessListner}.
 */
public final class GetUserDetailsSuccessListner$$InjectAdapter extends Binding<GetUserDetailsSuccessListner>
        implements MembersInjector<GetUserDetailsSuccessListner> {
    private Binding<Context> mContext;
    private Binding<SmartSuccessListener> supertype;

    public GetUserDetailsSuccessListner$$InjectAdapter() {
        super(null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetUserDetailsSuccessListner", false,
                GetUserDetailsSuccessListner.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void attach(Linker linker) {
        mContext = (Binding<Context>) linker
                .requestBinding("android.content.Context", GetUserDetailsSuccessListner.class,
                        getClass().getClassLoader());
        supertype = (Binding<SmartSuccessListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener",
                GetUserDetailsSuccessListner.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both are reported as members-injection dependencies, not as constructor dependencies.
        injectMembersBindings.add(mContext);
        injectMembersBindings.add(supertype);
    }

    @Override
    public final void injectMembers(GetUserDetailsSuccessListner object) {
        // Sets the listener's own context field from the resolved binding.
        object.mContext = mContext.get();
        supertype.injectMembers(object);
    }

}
