// Stand-in for a library internal that app.ads.DeferredAction names (the original is not here): the smallest form that compiles.
package task;

public final class TaskResult {
}
