// Stand-in for a library internal that app.ads.DeferredAction names (the original is not here): the smallest form that compiles.
package model;

public final class CompletionResult {
}
