/*
 * Forwards lifecycle events to a SavedStateRegistry: the owner's lifecycle calls onStateChanged,
 * and only ON_START and ON_STOP reach the registry.
 */
package app.savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.lifecycle.LifecycleOwner;

public final class SavedStateObserver implements LifecycleEventObserver {
    public final SavedStateRegistry registry;

    public SavedStateObserver(SavedStateRegistry savedStateRegistry) {
        this.registry = savedStateRegistry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        SavedStateRegistry savedStateRegistry = this.registry;
        // Both handled events only call getClass() on the registry, which throws
        // NullPointerException when the constructor was given null; every other event returns
        // without touching it.
        if (event != Lifecycle.Event.ON_START) {
            if (event == Lifecycle.Event.ON_STOP) {
                savedStateRegistry.getClass();
                return;
            }
            return;
        }
        savedStateRegistry.getClass();
    }
}
