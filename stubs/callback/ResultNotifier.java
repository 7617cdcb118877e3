// Stand-in for a library internal that app.ads.DeferredAction names (the original is not here): the smallest form that compiles.
package callback;

public final class ResultNotifier {

    public interface Listener {
        /** exception is null when the work succeeded. */
        void onComplete(Exception exception);
    }
}
