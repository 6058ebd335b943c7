/*
 * State after review: the per-image BulkItem results plus cachedSkips and limitHit.
 * ScrubViewModel.exportCleaned acts only while the state is one of these, reading its items to
 * pick what to export.
 */
package app.scrub;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReviewedResult implements ScrubState {
    public final int cachedSkips;
    public final boolean limitHit;
    /**
     * Declared as a raw List, but the accessors and copy treat it as BulkItem elements.
     */
    public final List items;

    public ReviewedResult(List items, int cachedSkips, boolean limitHit) {
        this.items = items;
        this.cachedSkips = cachedSkips;
        this.limitHit = limitHit;
    }

    /**
     * Mask bits 1, 2 and 4 keep items, cachedSkips and limitHit; e.g. mask 1 with new counts
     * reuses the same items list object.
     */
    public static ReviewedResult copy$default(ReviewedResult reviewedResult, List items, int cachedSkips, boolean limitHit, int mask, Object marker) {
        if ((mask & 1) != 0) {
            items = reviewedResult.items;
        }
        if ((mask & 2) != 0) {
            cachedSkips = reviewedResult.cachedSkips;
        }
        if ((mask & 4) != 0) {
            limitHit = reviewedResult.limitHit;
        }
        return reviewedResult.copy(items, cachedSkips, limitHit);
    }

    @NotNull
    public final List<BulkItem> component1() {
        return this.items;
    }

    public final int component2() {
        return this.cachedSkips;
    }

    public final boolean component3() {
        return this.limitHit;
    }

    @NotNull
    public final ReviewedResult copy(@NotNull List<BulkItem> items, int cachedSkips, boolean limitHit) {
        // items goes through U1.h_2.e with its name before construction; the other two are
        // primitives.
        U1.h_2.e(items, "items");
        return new ReviewedResult(items, cachedSkips, limitHit);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReviewedResult)) {
            return false;
        }
        ReviewedResult reviewedResult = (ReviewedResult) other;
        // Two results are equal only if items, cachedSkips and limitHit all agree; items are
        // checked through U1.h_2.a.
        return U1.h_2.a(this.items, reviewedResult.items) && this.cachedSkips == reviewedResult.cachedSkips && this.limitHit == reviewedResult.limitHit;
    }

    public final int getCachedSkips() {
        return this.cachedSkips;
    }

    public final boolean getLimitHit() {
        return this.limitHit;
    }

    @NotNull
    public final List<BulkItem> getItems() {
        return this.items;
    }

    public int hashCode() {
        int result = F.a_2.b(this.cachedSkips, this.items.hashCode() * 31, 31);
        return Boolean.hashCode(this.limitHit) + result;
    }

    @NotNull
    public String toString() {
        return "Reviewed(items=" + this.items + ", cachedSkips=" + this.cachedSkips + ", limitHit=" + this.limitHit + ")";
    }
}
