/*
 * Scrub state holding a done/total progress pair for the scanning phase; as a separate class from
 * CleaningProgress, equal counts in the two never compare equal.
 */
package app.media;

public final class ScanningProgress implements ScrubState {
    public final int done, total;

    public ScanningProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScanningProgress)) {
            return false;
        }
        ScanningProgress progress = (ScanningProgress) other;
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
        // The hash is done * 31 + total; done 10 and total 40 give 350.
        return Integer.hashCode(this.total) + hashCode;
    }

    @Override
    public final String toString() {
        return "Scanning(done=" + this.done + ", total=" + this.total + ")";
    }
}
