/*
 * Base class whose subclasses must supply both onStart and onStop handlers.
 */
package app.network.listener;

public abstract class LifecycleCallback {
    public abstract void onStop();

    public abstract void onStart();
}
