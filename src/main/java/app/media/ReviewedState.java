/*
 * Scrub state holding the reviewed per-image items together with a count of cached skips, compared
 * by value.
 */
package app.media;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewedState implements ScrubState {
    public final List items;
    public final int cachedSkips;

    /**
     * Arguments come in the order cachedSkips, items, the reverse of the field order; items must
     * not be null, because hashCode calls items.hashCode().
     */
    public ReviewedState(int cachedSkips, List items) {
        this.items = items;
        this.cachedSkips = cachedSkips;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewedState)) {
            return false;
        }
        ReviewedState reviewState = (ReviewedState) other;
        if (!Intrinsics.areEqual(this.items, reviewState.items)) {
            return false;
        }
        if (this.cachedSkips != reviewState.cachedSkips) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the items' hash times 31 plus cachedSkips.
        return Integer.hashCode(this.cachedSkips) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Reviewed(items=" + this.items + ", cachedSkips=" + this.cachedSkips + ")";
    }
}
