// Stand-in for a library internal that app.ads.DeferredAction names (the original is not here): the smallest form that compiles.
package metrics;

public final class DroppedEvent {

    /** Why events were dropped. The spelling is the one the callers use. */
    public enum Reason {
        INVALID_PAYLOD
    }
}
