/*
 * Callback for an asynchronous task: onSuccess is required, while onError is optional and by
 * default does nothing.
 */
package rebel.ees.whirlpool.com.wrtcclientsdk;

public abstract class TaskCompletionListener<U, V> {
    public abstract void onSuccess();

    public void onError(U error, V reason){

    }
}
