// Stand-in for a library internal that app.ads.DeferredAction names (the original is not here): the smallest form that compiles.
package sync;

public interface CompletionListener {
    /** Runs the work and returns its result. */
    Object execute();
}
