/*
 * Immutable progress value for a bulk run, holding how many items are done out of the total. Two
 * values are equal only when both counts match.
 */
package app.scrub;

public final class Progress implements BulkState {

    public final int done;
    public final int total;

    public Progress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Progress)) {
            return false;
        }
        Progress other = (Progress) o;
        if (this.done != other.done) {
            return false;
        }
        return this.total == other.total;
    }

    @Override
    public final int hashCode() {
        // Combines the counts as 31 * done + total. For example, done 2 and total 5 give 62 + 5 =
        // 67.
        return Integer.hashCode(this.total) + (Integer.hashCode(this.done) * 31);
    }

    @Override
    public final String toString() {
        // The text label reads Processing rather than the class name.
        return "Processing(done=" + this.done + ", total=" + this.total + ")";
    }
}
