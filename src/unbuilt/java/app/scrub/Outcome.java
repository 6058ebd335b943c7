/*
 * Per-image scrub result; only SCRUBBED items with a cleaned file get exported.
 */
package app.scrub;

public enum Outcome {
    SCRUBBED,
    ALREADY_CLEAN,
    UNSUPPORTED,
    FAILED
}
