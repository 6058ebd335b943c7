/*
 * Scrub state holding a done/total progress pair for the cleaning phase, compared by value.
 */
package app.media;

public final class CleaningProgress implements ScrubState {
    public final int done, total;

    public CleaningProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CleaningProgress)) {
            return false;
        }
        CleaningProgress progress = (CleaningProgress) other;
        if (this.done != progress.done) {
            return false;
        }
        if (this.total != progress.total) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.done) * 31;
        // The hash is done * 31 + total; for done 2 and total 5 it is 62 + 5 = 67. Neither count
        // is range-checked, so done is not kept at or below total here.
        return Integer.hashCode(this.total) + hashCode;
    }

    @Override
    public final String toString() {
        return "Cleaning(done=" + this.done + ", total=" + this.total + ")";
    }
}
