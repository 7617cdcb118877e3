// Stand-in for a library internal that app.ads.DeferredAction names (the original is not here): the smallest form that compiles.
package upload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.EventRecordFactory;
import metrics.DroppedEvent;

/** Holds the events it is given (store) and the counts of dropped events (metrics), in memory. */
public final class EventUploader {

    public final Store store = new Store();
    public final Metrics metrics = new Metrics();

    public static final class Store {
        public final List<Object> events = new ArrayList<>();

        /** Returns true once the event is stored. */
        public boolean save(EventRecordFactory event) {
            return events.add(event);
        }

        public void recordAll(Iterable events) {
            for (Object event : events) {
                this.events.add(event);
            }
        }
    }

    public static final class Metrics {
        /** Dropped-event counts by reason and key. */
        public final Map<String, Integer> dropped = new HashMap<>();

        public void record(int count, DroppedEvent.Reason reason, String key) {
            dropped.merge(reason + ":" + key, count, Integer::sum);
        }
    }
}
