/*
 * Reports one outcome: a failure message or a typed result.
 */
package app.network;

public interface ResultCallback<T> {
    void onFailure(String message);

    void onSuccess(T result);
}
