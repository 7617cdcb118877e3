/*
 * Holds restored state and the providers that save it: once restored is set,
 * consumeRestoredStateForKey hands out each key's Bundle once, and registerSavedStateProvider keys
 * providers by a unique string.
 */
package app.savedstate;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.arch.core.internal.SafeIterableMap;

@SuppressLint("RestrictedApi")
public final class SavedStateRegistry {
    public boolean savingEnabled;
    public Bundle restoredState;
    public boolean restored;
    public final SafeIterableMap<String, SavedStateProvider> providers = new SafeIterableMap<>();

    public interface AutoRecreated {
        void onRecreated(SavedStateRegistryOwner arg0);
    }

    public interface SavedStateProvider {
        Bundle saveState();
    }

    /**
     * Throws until restored is true, then returns and removes the Bundle for the key. With keys
     * "a" and "b", consuming "a" leaves "b"; consuming "b" empties the map, restoredState becomes
     * null, and later calls return null.
     */
    public final Bundle consumeRestoredStateForKey(String key) {
        if (!this.restored) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of ".concat("corresponding component").toString());
        }
        Bundle bundle = this.restoredState;
        Bundle bundle2 = null;
        if (bundle != null) {
            Bundle bundle3 = bundle.getBundle(key);
            Bundle bundle4 = this.restoredState;
            if (bundle4 != null) {
                bundle4.remove(key);
            }
            if (!((bundle4 == null || bundle4.isEmpty()) ? false : true)) {
                this.restoredState = null;
            }
            bundle2 = bundle3;
        }
        return bundle2;
    }

    public final void registerSavedStateProvider(String key, SavedStateProvider provider) {
        // For a duplicate key, putIfAbsent keeps the first provider and returns it, so the call
        // throws.
        SavedStateProvider savedStateProviderB = this.providers.putIfAbsent(key, provider);
        if (!(savedStateProviderB == null)) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered".toString());
        }
    }
}
