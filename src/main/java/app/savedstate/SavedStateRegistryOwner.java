package app.savedstate;

import lifecycle.LifecycleHost;

/**
 * A lifecycle host that also exposes the saved-state registry tied to that lifecycle.
 */
public interface SavedStateRegistryOwner extends LifecycleHost {
    SavedStateRegistry getSavedStateRegistry();
}
