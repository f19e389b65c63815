// A stand-in for Login with Amazon's RequestContext, a sign-in service not served here. It keeps the registered
// listeners and hands them the answer of an authorize() call; an answer that comes while no listener is
// registered waits for onResume().
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans each authorize answer out to every registered listener on the main looper, looping over a
 * copy of the listener list; the Context or Fragment it is created with is only stored and
 * returned by getOwner.
 */
public class RequestContext {

    private final Object mOwner;
    private final List<AuthorizeListener> mListeners = new ArrayList<>();
    private final List<Runnable> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private RequestContext(Object owner) {
        mOwner = owner;
    }

    public static RequestContext create(Context context) {
        return new RequestContext(context);
    }

    public static RequestContext create(androidx.fragment.app.Fragment fragment) {
        return new RequestContext(fragment);
    }

    public Object getOwner() {
        return mOwner;
    }

    public void registerListener(AuthorizeListener listener) {
        mListeners.add(listener);
    }

    public void onResume() {
        List<Runnable> pending = new ArrayList<>(mPending);
        mPending.clear();
        for (Runnable r : pending) {
            r.run();
        }
    }

    public void deliverSuccess(final AuthorizeResult result) {
        deliver(new Runnable() {
            @Override
            public void run() {
                for (AuthorizeListener l : new ArrayList<>(mListeners)) l.onSuccess(result);
            }
        });
    }

    public void deliverError(final AuthError error) {
        deliver(new Runnable() {
            @Override
            public void run() {
                for (AuthorizeListener l : new ArrayList<>(mListeners)) l.onError(error);
            }
        });
    }

    public void deliverCancel(final AuthCancellation cancellation) {
        deliver(new Runnable() {
            @Override
            public void run() {
                for (AuthorizeListener l : new ArrayList<>(mListeners)) l.onCancel(cancellation);
            }
        });
    }

    private void deliver(final Runnable r) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListeners.isEmpty()) {
                    mPending.add(r);
                } else {
                    r.run();
                }
            }
        });
    }
}
