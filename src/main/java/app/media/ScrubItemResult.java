/*
 * One processed item's outcome: its name, status, message, optional output file, bytes removed,
 * two metadata flags and the metadata fields found. BatchSummary counts the two flags across a
 * batch. Equality and hashing cover all eight fields.
 */
package app.media;

import java.io.File;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScrubItemResult {
    public final String displayName;
    public final ScrubOutcome outcome;
    public final String message;
    /**
     * Null when no output file was written; the short constructor always leaves it null.
     */
    public final File outputFile;
    public final long bytesRemoved;
    public final boolean hasGps;
    public final boolean orientationKept;
    public final List metadata;

    public ScrubItemResult(String displayName, ScrubOutcome outcome, String message, File file, long bytesRemoved, boolean hasGps, boolean orientationKept, List metadata) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(message, "message");
        // displayName, message and metadata are checked for null. outcome and outputFile are not
        // checked.
        Intrinsics.checkNotNullParameter(metadata, "metadata");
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
        // Used for items without scrub details: no output file, 0 bytes removed, both flags false
        // and an empty metadata list.
        this(displayName, outcome, message, null, 0L, false, false, CollectionsKt.emptyList());
    }

    @Override
    public final String toString() {
        return "ScrubItemResult(displayName=" + displayName + ", outcome=" + outcome + ", message=" + message + ", outputFile=" + outputFile
                + ", bytesRemoved=" + bytesRemoved + ", hasGps=" + hasGps + ", orientationKept=" + orientationKept + ", metadata=" + metadata + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields in declaration order, multiplying by 31 at each step. A null
        // outputFile adds 0.
        int nameHash = this.displayName.hashCode() * 31;
        int outcomeHash = (this.outcome.hashCode() + nameHash) * 31;
        int messageHash = (this.message.hashCode() + outcomeHash) * 31;
        File file = this.outputFile;
        int fileHash = (messageHash + (file == null ? 0 : file.hashCode())) * 31;
        int flagsHash = ((((fileHash + Long.hashCode(this.bytesRemoved)) * 31 + Boolean.hashCode(this.hasGps)) * 31) + Boolean.hashCode(this.orientationKept)) * 31;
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
        if (!Intrinsics.areEqual(this.displayName, scrubItemResult.displayName)) {
            return false;
        }
        // outcome is compared by reference, while the other object fields use null-aware equals.
        return this.outcome == scrubItemResult.outcome && Intrinsics.areEqual(this.message, scrubItemResult.message) && Intrinsics.areEqual(this.outputFile, scrubItemResult.outputFile) && this.bytesRemoved == scrubItemResult.bytesRemoved && this.hasGps == scrubItemResult.hasGps && this.orientationKept == scrubItemResult.orientationKept && Intrinsics.areEqual(this.metadata, scrubItemResult.metadata);
    }
}
