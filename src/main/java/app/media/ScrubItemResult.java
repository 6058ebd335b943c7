package app.media;

import java.io.File;
import java.util.List;

public final class ScrubItemResult {
    public final String displayName;
    public final ScrubOutcome outcome;
    public final String message;
    public final File outputFile;
    public final long bytesRemoved;
    public final boolean hasGps;
    public final boolean orientationKept;
    public final List metadata;

    public ScrubItemResult(String displayName, ScrubOutcome outcome, String message, File file, long bytesRemoved, boolean hasGps, boolean orientationKept, List metadata) {
        U1.h_2.e(displayName, "displayName");
        U1.h_2.e(message, "message");
        U1.h_2.e(metadata, "metadata");
        this.displayName = displayName;
        this.outcome = outcome;
        this.message = message;
        this.outputFile = file;
        this.bytesRemoved = bytesRemoved;
        this.hasGps = hasGps;
        this.orientationKept = orientationKept;
        this.metadata = metadata;
    }

    public ScrubItemResult(String displayName, ScrubOutcome outcome, String message) {
        this(displayName, outcome, message, null, 0L, false, false, H1.t_2.i);
    }

    @Override
    public final String toString() {
        return "ScrubItemResult(displayName=" + displayName + ", outcome=" + outcome + ", message=" + message + ", outputFile=" + outputFile
                + ", bytesRemoved=" + bytesRemoved + ", hasGps=" + hasGps + ", orientationKept=" + orientationKept + ", metadata=" + metadata + ")";
    }

    @Override
    public final int hashCode() {
        int nameHash = this.displayName.hashCode() * 31;
        int outcomeHash = (this.outcome.hashCode() + nameHash) * 31;
        int messageHash = (this.message.hashCode() + outcomeHash) * 31;
        File file = this.outputFile;
        int fileHash = (messageHash + (file == null ? 0 : file.hashCode())) * 31;
        int flagsHash = F.a_2.c(F.a_2.c(F.a_2.d(this.bytesRemoved, fileHash, 31), 31, this.hasGps), 31, this.orientationKept);
        return this.metadata.hashCode() + flagsHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrubItemResult)) {
            return false;
        }
        ScrubItemResult scrubItemResult = (ScrubItemResult) other;
        if (!U1.h_2.a(this.displayName, scrubItemResult.displayName)) {
            return false;
        }
        return this.outcome == scrubItemResult.outcome && U1.h_2.a(this.message, scrubItemResult.message) && U1.h_2.a(this.outputFile, scrubItemResult.outputFile) && this.bytesRemoved == scrubItemResult.bytesRemoved && this.hasGps == scrubItemResult.hasGps && this.orientationKept == scrubItemResult.orientationKept && U1.h_2.a(this.metadata, scrubItemResult.metadata);
    }
}
