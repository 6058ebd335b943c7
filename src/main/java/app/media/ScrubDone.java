/*
 * The finished state of a scrub run, carrying the batch summary. Its hash is taken from the
 * summary's results list, which matches BatchSummary.hashCode, so it agrees with the summary-based
 * equals.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;

public final class ScrubDone implements ScrubState {
    public final BatchSummary summary;

    public ScrubDone(BatchSummary batchSummary) {
        this.summary = batchSummary;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Done(summary=");
        sb.append(this.summary);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return this.summary.results.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrubDone)) {
            return false;
        }
        ScrubDone scrubDone = (ScrubDone) other;
        return Intrinsics.areEqual(this.summary, scrubDone.summary);
    }
}
