/*
 * Progress state while cleaning runs, carrying how many of the total items are finished.
 */
package app.scrub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CleaningProgress implements ScrubState {
    public final int done;
    public final int total;

    public CleaningProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    /**
     * Bit 1 of mask keeps the old done, bit 2 the old total; e.g. copy$default(p, 0, 9, 1, null)
     * keeps p.done and sets total to 9.
     */
    public static CleaningProgress copy$default(CleaningProgress cleaningProgress, int done, int total, int mask, Object marker) {
        if ((mask & 1) != 0) {
            done = cleaningProgress.done;
        }
        if ((mask & 2) != 0) {
            total = cleaningProgress.total;
        }
        return cleaningProgress.copy(done, total);
    }

    public final int component1() {
        return this.done;
    }

    public final int component2() {
        return this.total;
    }

    @NotNull
    public final CleaningProgress copy(int done, int total) {
        return new CleaningProgress(done, total);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CleaningProgress)) {
            return false;
        }
        CleaningProgress cleaningProgress = (CleaningProgress) other;
        return this.done == cleaningProgress.done && this.total == cleaningProgress.total;
    }

    public final int getDone() {
        return this.done;
    }

    public final int getTotal() {
        return this.total;
    }

    public int hashCode() {
        // Computes 31 * done + total, so done 3 of 10 hashes to 103; ScanProgress uses the same
        // formula, but equals still tells the two apart by class.
        return Integer.hashCode(this.total) + (Integer.hashCode(this.done) * 31);
    }

    @NotNull
    public String toString() {
        // The label is Cleaning, not the class name.
        return "Cleaning(done=" + this.done + ", total=" + this.total + ")";
    }
}
