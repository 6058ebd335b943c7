/*
 * Final scrub state counting cleaned and failed images and recording whether output went to the
 * subfolder, compared by value.
 */
package app.media;

public final class ScrubSummary implements ScrubState {
    public final int cleaned;
    public final int failed;
    public final boolean toSubfolder;

    /**
     * Counts are stored as given, with no check for negative values.
     */
    public ScrubSummary(int cleaned, int failed, boolean toSubfolder) {
        this.cleaned = cleaned;
        this.failed = failed;
        this.toSubfolder = toSubfolder;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrubSummary)) {
            return false;
        }
        ScrubSummary summary = (ScrubSummary) other;
        if (this.cleaned != summary.cleaned) {
            return false;
        }
        if (this.failed != summary.failed) {
            return false;
        }
        if (this.toSubfolder != summary.toSubfolder) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.cleaned) * 31;
        int hashCode2 = (hashCode + Integer.hashCode(this.failed)) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false; cleaned 1, failed 0 and
        // toSubfolder true hash to (31 + 0) * 31 + 1231 = 2192.
        return Boolean.hashCode(this.toSubfolder) + hashCode2;
    }

    @Override
    public final String toString() {
        return "Done(cleaned=" + this.cleaned + ", failed=" + this.failed + ", toSubfolder=" + this.toSubfolder + ")";
    }
}
