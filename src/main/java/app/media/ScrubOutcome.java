/*
 * ItemComparator sorts by declaration order, so reordering these constants changes sort order.
 */
package app.media;

public enum ScrubOutcome {
    SCRUBBED, ALREADY_CLEAN, UNSUPPORTED, FAILED;
}
