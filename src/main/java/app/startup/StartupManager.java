/*
 * Finds initializer classes listed in a metadata bundle and runs each one once, depth-first
 * through its declared dependencies, caching every result by class. discoverComponents collects
 * the classes and calls initializeComponent, which walks dependencies recursively. A per-run set
 * of classes under construction detects cycles, while the initialized map lets later requests
 * reuse earlier results. One process-wide instance holds all of this state.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.gardevex.biodatamaker.R;

import tracing.TraceConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupManager {
    public static final Object lock = new Object();

    /**
     * Volatile so that the double-checked lock in getInstance never hands another thread a partly
     * built instance.
     */
    public static volatile StartupManager instance;

    public final Context appContext;

    public final HashSet discovered;

    public final HashMap initialized;

    public StartupManager(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to a
        // caller's activity.
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    public static StartupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public final void discoverComponents(Bundle bundle) {
        Context context = appContext;
        // A bundle entry counts only if its value equals this string resource; its key is then
        // treated as a class name.
        String startupProviderNameStr = context.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    String value = bundle.getString(key, null);
                    if (startupProviderNameStr.equals(value)) {
                        Class<?> clazz = Class.forName(key);
                        // Classes that do not implement Initializer are skipped silently, while an
                        // unknown class name aborts discovery with a StartupException.
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            discovered.add((Class<? extends Initializer<?>>) clazz);
                        }
                    }
                }
                // Every discovered class is run, including classes added by an earlier call;
                // classes already in the initialized map just return their cached results.
                for (Class<? extends Initializer<?>> component : (HashSet<Class<? extends Initializer<?>>>) discovered) {
                    initializeComponent(component, (HashSet) initializing);
                }
            } catch (ClassNotFoundException exception) {
                throw new StartupException(exception);
            }
        }
    }

    public final Object initializeComponent(Class<? extends Initializer<?>> component,
                                            HashSet initializing) {
        boolean shouldTrace = TraceConfig.isEnabled();
        try {
            if (shouldTrace) {
                Trace.beginSection(component.getSimpleName());
            }
            // Example: A depends on B and B depends on A. Initializing A adds A to the set,
            // recursing into B adds B, and B's request for A finds A here. The resulting
            // IllegalStateException is wrapped in a StartupException by B's catch.
            if (initializing.contains(component)) {
                throw new IllegalStateException((String.format("Cannot initialize %s. Cycle detected.",
                        component.getName())));
            }
            Object result;
            if (initialized.containsKey(component)) {
                result = initialized.get(component);
            } else {
                initializing.add(component);
                try {
                    // Each initializer needs a no-argument constructor. Any reflection or create
                    // failure is rethrown as a StartupException.
                    Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        Iterator<Class<? extends Initializer<?>>> iterator = dependencies.iterator();
                        while (iterator.hasNext()) {
                            Class<? extends Initializer<?>> dependency = iterator.next();
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create(appContext);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
