/*
 * Holds the per-item results of one scrub batch and derives counts from them. Each count method
 * walks the list once and tallies the items whose orientationKept or hasGps flag is set. ScrubDone
 * wraps an instance as the finished state. Equality and hashing use only the list.
 */
package app.media;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BatchSummary {
    /**
     * Elements are cast to ScrubItemResult when counted, so an element of any other type makes
     * either counter throw ClassCastException.
     */
    public final List results;

    public BatchSummary(List list) {
        Intrinsics.checkNotNullParameter(list, "results");
        this.results = list;
    }

    public final int countOrientationKept() {
        List list = this.results;
        boolean isCollection = list instanceof Collection;
        int i = 0;
        // An empty list skips the loop, and the method returns 0.
        if (!isCollection || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // The counter is checked after each increment, so wrapping past Int.MAX_VALUE to a
                // negative value throws instead of returning a wrong count. Example: flags true,
                // false, true give 2.
                if (((ScrubItemResult) it.next()).orientationKept && (i = i + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return i;
    }

    public final int countWithGps() {
        List list = this.results;
        boolean isCollection = list instanceof Collection;
        int i = 0;
        if (!isCollection || !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Same counting scheme as countOrientationKept, applied to the hasGps flag.
                if (((ScrubItemResult) it.next()).hasGps && (i = i + 1) < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }
        return i;
    }

    @Override
    public final String toString() {
        List list = this.results;
        StringBuilder sb = new StringBuilder("BatchSummary(results=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchSummary)) {
            return false;
        }
        BatchSummary batchSummary = (BatchSummary) other;
        return Intrinsics.areEqual(this.results, batchSummary.results);
    }
}
