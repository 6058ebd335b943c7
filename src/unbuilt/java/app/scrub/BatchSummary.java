/*
 * Holds the per-file results of a bulk run and counts the cleaned and failed ones by walking that
 * list each time it is asked. Equality, hash and text form come from the list alone.
 */
package app.scrub;

import java.util.Iterator;
import java.util.List;

/** Summary of the per-file results of a bulk operation. */
public final class BatchSummary {

    /**
     * A raw list whose entries are read back as FileResult, so any other element type fails with a
     * ClassCastException when counted.
     */
    public final List results;

    public BatchSummary(List results) {
        U1.h_2.e(results, "results");
        this.results = results;
    }

    /**
     * Counts results whose cleaned flag is set. For example, results flagged true, false, true
     * give 2.
     */
    public final int countCleaned() {
        int cleaned = 0;
        Iterator iterator = this.results.iterator();
        while (iterator.hasNext()) {
            FileResult result = (FileResult) iterator.next();
            if (result.cleaned) {
                ++cleaned;
                // The count can only go negative by wrapping past Integer.MAX_VALUE, and that case
                // ends in a throw instead of returning a wrong number.
                if (cleaned < 0) {
                    H1.m_2.a0();
                    throw null;
                }
            }
        }
        return cleaned;
    }

    public final int countFailed() {
        int failed = 0;
        Iterator iterator = this.results.iterator();
        while (iterator.hasNext()) {
            FileResult result = (FileResult) iterator.next();
            // The failed flag is checked on its own, apart from cleaned.
            if (result.failed) {
                ++failed;
                if (failed < 0) {
                    H1.m_2.a0();
                    throw null;
                }
            }
        }
        return failed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatchSummary)) {
            return false;
        }
        BatchSummary other = (BatchSummary) o;
        if (!U1.h_2.a(this.results, other.results)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchSummary(results=" + this.results + ")";
    }
}
