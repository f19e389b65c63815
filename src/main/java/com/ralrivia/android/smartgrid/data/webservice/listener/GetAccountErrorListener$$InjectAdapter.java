/*
 * Fills the @Inject fields of GetAccountErrorListener through Dagger 1's Binding API. attach must
 * run first: it asks the Linker for bindings to AccountManager, DocumentManager and the members of
 * SmartErrorListener. injectMembers then copies the two managers into the listener and hands it to
 * the superclass binding, so inherited fields are filled too.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for members of com.ralrivia.android.smartgrid.data.webservice.listener.GetAccountErrorListener.  Note
 * that this only injects members loaded from @Inject injections.  In the event
 * that you are also using the full ObjectGraph, and that graph contains a
 * binding to inject members of this type, you should use it instead.
 */
public final class GetAccountErrorListener$$InjectAdapter extends Binding<GetAccountErrorListener>
        implements MembersInjector<GetAccountErrorListener> {

    private Binding<AccountManager> mAccountManager;
    private Binding<DocumentManager> mDocumentManager;
    private Binding<SmartErrorListener> supertype;


    /**
     * Has no provide key because this binding only injects members; it is not a singleton and is
     * required by GetAccountErrorListener.
     */
    public GetAccountErrorListener$$InjectAdapter() {
        super(null, "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAccountErrorListener",
                false, GetAccountErrorListener.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void attach(final Linker linker) {
        mAccountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", GetAccountErrorListener.class, getClass().getClassLoader());
        mDocumentManager = (Binding<DocumentManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.document.DocumentManager", GetAccountErrorListener.class, getClass().getClassLoader());
        // The members/ key requests SmartErrorListener's member injection rather than an instance;
        // mustHaveInjections is false, so the superclass may have no @Inject fields.
        this.supertype = (Binding<SmartErrorListener>) linker.requestBinding("members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener", GetAccountErrorListener.class, getClass().getClassLoader(), false, true);
    }

    /**
     * All three bindings are reported as supertype dependencies and none as injectables.
     */
    @Override
    public final void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> supertypes) {
        supertypes.add(mAccountManager);
        supertypes.add(mDocumentManager);
        supertypes.add(this.supertype);
    }

    @Override
    public final void injectMembers(GetAccountErrorListener functionalTestCase) {
        functionalTestCase.mAccountManager = mAccountManager.get();
        functionalTestCase.mDocumentManager = mDocumentManager.get();

        supertype.injectMembers(functionalTestCase);
    }

}
