/*
 * Final state after an export, holding counts of cleaned and failed files and whether output went
 * to a subfolder.
 */
package app.scrub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoneResult implements ScrubState {
    public final int cleaned;
    public final int failed;
    public final boolean toSubfolder;

    public DoneResult(int cleaned, int failed, boolean toSubfolder) {
        this.cleaned = cleaned;
        this.failed = failed;
        this.toSubfolder = toSubfolder;
    }

    /**
     * Mask bits 1, 2 and 4 keep cleaned, failed and toSubfolder from doneResult; clear bits take
     * the arguments. E.g. mask 3 with toSubfolder true yields the old counts and a true flag.
     */
    public static DoneResult copy$default(DoneResult doneResult, int cleaned, int failed, boolean toSubfolder, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cleaned = doneResult.cleaned;
        }
        if ((mask & 2) != 0) {
            failed = doneResult.failed;
        }
        if ((mask & 4) != 0) {
            toSubfolder = doneResult.toSubfolder;
        }
        return doneResult.copy(cleaned, failed, toSubfolder);
    }

    public final int component1() {
        return this.cleaned;
    }

    public final int component2() {
        return this.failed;
    }

    public final boolean component3() {
        return this.toSubfolder;
    }

    @NotNull
    public final DoneResult copy(int cleaned, int failed, boolean toSubfolder) {
        return new DoneResult(cleaned, failed, toSubfolder);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DoneResult)) {
            return false;
        }
        DoneResult doneResult = (DoneResult) other;
        return this.cleaned == doneResult.cleaned && this.failed == doneResult.failed && this.toSubfolder == doneResult.toSubfolder;
    }

    public final int getCleaned() {
        return this.cleaned;
    }

    public final int getFailed() {
        return this.failed;
    }

    public final boolean getToSubfolder() {
        return this.toSubfolder;
    }

    public int hashCode() {
        // Starts from cleaned times 31 and passes it with failed to F.a_2.b; Boolean.hashCode of
        // the flag, 1231 for true and 1237 for false, is added last.
        int result = F.a_2.b(this.failed, Integer.hashCode(this.cleaned) * 31, 31);
        return Boolean.hashCode(this.toSubfolder) + result;
    }

    @NotNull
    public String toString() {
        // The label is Done, so the text names the state rather than the class.
        return "Done(cleaned=" + this.cleaned + ", failed=" + this.failed + ", toSubfolder=" + this.toSubfolder + ")";
    }
}
