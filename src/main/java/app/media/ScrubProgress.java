/*
 * A ScrubState reporting how many items of a batch are done out of the total. The toString label
 * is "Processing" even though the class name differs.
 */
package app.media;

public final class ScrubProgress implements ScrubState {
    public final int done;
    public final int total;

    public ScrubProgress(int done, int total) {
        this.done = done;
        this.total = total;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Processing(done=");
        sb.append(this.done);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Example: done = 2 and total = 5 give 2 * 31 + 5 = 67.
        return Integer.hashCode(this.total) + (Integer.hashCode(this.done) * 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrubProgress)) {
            return false;
        }
        ScrubProgress scrubProgress = (ScrubProgress) other;
        return this.done == scrubProgress.done && this.total == scrubProgress.total;
    }
}
