/*
 * Selects its comparison by an integer kind; only kind 0 is handled, and any other kind throws
 * IllegalArgumentException naming the kind.
 */
package app.media;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;

/**
 * kind 0 orders BulkItem values by outcome in ScrubOutcome declaration order.
 */
public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be BulkItem values; anything else fails the cast with
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                // Each ordinal maps to itself, so SCRUBBED sorts before ALREADY_CLEAN, UNSUPPORTED
                // and FAILED; an ordinal outside 0 to 3 throws NoWhenBranchMatchedException.
                int ordinal = ((BulkItem) obj).outcome.ordinal();
                int first;
                if (ordinal == 0) {
                    first = 0;
                } else if (ordinal == 1) {
                    first = 1;
                } else if (ordinal == 2) {
                    first = 2;
                } else if (ordinal == 3) {
                    first = 3;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                int ordinal2 = ((BulkItem) obj2).outcome.ordinal();
                int second;
                if (ordinal2 == 0) {
                    second = 0;
                } else if (ordinal2 == 1) {
                    second = 1;
                } else if (ordinal2 == 2) {
                    second = 2;
                } else if (ordinal2 == 3) {
                    second = 3;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // Example: SCRUBBED (0) against FAILED (3) compares 0 with 3 and returns a
                // negative number, so the scrubbed item comes first; equal outcomes give 0.
                return ComparisonsKt.compareValues(Integer.valueOf(first), Integer.valueOf(second));
            }
            // The other kind (compose ui-text's sortedBy { it.start }, library code) is kept under
            // src/unbuilt/java/app/media/ItemComparator.java; the app sorts only with kind 0.
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
