/*
 * Dagger binding that builds RequestFeedbackDialog and fills its injected store field. attach()
 * asks the linker for the MercuryStore binding and for the DialogFragment members binding, and
 * getDependencies() reports both. get() and injectMembers() then use them: the store instance goes
 * into the dialog's field, and the supertype binding injects the inherited members.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback;

import androidx.fragment.app.DialogFragment;

import com.ralrivia.android.smartgrid.data.MercuryStore;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class for Dagger to inject a com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog
 */
public final class RequestFeedbackDialog$$InjectAdapter extends Binding<RequestFeedbackDialog> implements MembersInjector<RequestFeedbackDialog>, Provider<RequestFeedbackDialog> {
    /**
     * Both bindings are null until attach() runs, so get() and injectMembers() must not be called
     * before linking.
     */
    private Binding<MercuryStore> mMercuryStore;
    private Binding<DialogFragment> supertype;

    public RequestFeedbackDialog$$InjectAdapter() {
        // NOT_SINGLETON makes each get() call build a new dialog instance.
        super("com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog", "members/com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog", NOT_SINGLETON, RequestFeedbackDialog.class);
    }

    /**
     * Used internally to link bindings/providers together
     */
    @Override
    public final void attach(Linker linker) {
        mMercuryStore = (Binding<MercuryStore>) linker.requestBinding(
                "com.ralrivia.android.smartgrid.data.MercuryStore", RequestFeedbackDialog.class,
                getClass().getClassLoader());
        // Requests the members-only binding of the superclass so that injections declared on
        // DialogFragment also run for this dialog.
        supertype = (Binding<DialogFragment>) linker.requestBinding(
                "members/androidx.fragment.app.DialogFragment", RequestFeedbackDialog.class,
                getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies
     */
    @Override
    public final void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go in the members set and none in the get set, because the dialog is built
        // with its no-argument constructor and takes nothing through it.
        injectMembersBindings.add(mMercuryStore);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog.
     */
    @Override
    public final RequestFeedbackDialog get() {
        RequestFeedbackDialog result = new RequestFeedbackDialog();
        // Fields are filled right after construction, so the returned dialog already holds a
        // store.
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@literal @}Inject annotated fields in the given instance
     */
    @Override
    public final void injectMembers(RequestFeedbackDialog object) {
        // Assigns the field directly, which works because the dialog's field is not private and
        // this adapter is in the same package.
        object.mMercuryStore = mMercuryStore.get();
        supertype.injectMembers(object);
    }

}
