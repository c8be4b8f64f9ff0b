// Stand-in for Play Core's OnSuccessListener.
package tasks;

public interface SuccessCallback {
    void onSuccess(Object result);
}
