/*
 * Progress state while images are scanned, giving done out of total.
 */
package app.scrub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanProgress implements ScrubState {
    public final int done;
    public final int total;

    public ScanProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    /**
     * Bit 1 of mask keeps the old done, bit 2 the old total; with mask 3 the copy equals the
     * original.
     */
    public static ScanProgress copy$default(ScanProgress scanProgress, int done, int total, int mask, Object marker) {
        if ((mask & 1) != 0) {
            done = scanProgress.done;
        }
        if ((mask & 2) != 0) {
            total = scanProgress.total;
        }
        return scanProgress.copy(done, total);
    }

    public final int component1() {
        return this.done;
    }

    public final int component2() {
        return this.total;
    }

    @NotNull
    public final ScanProgress copy(int done, int total) {
        return new ScanProgress(done, total);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanProgress)) {
            return false;
        }
        ScanProgress scanProgress = (ScanProgress) other;
        return this.done == scanProgress.done && this.total == scanProgress.total;
    }

    public final int getDone() {
        return this.done;
    }

    public final int getTotal() {
        return this.total;
    }

    public int hashCode() {
        // 31 * done + total: done 0 of 5 gives 5, done 1 of 5 gives 36; equal pairs from
        // CleaningProgress hash the same, yet equals checks the class first.
        return Integer.hashCode(this.total) + (Integer.hashCode(this.done) * 31);
    }

    @NotNull
    public String toString() {
        // The label is Scanning, distinct from the Cleaning label of the sibling state.
        return "Scanning(done=" + this.done + ", total=" + this.total + ")";
    }
}
