/*
 * Value record for one image's result in a bulk run: the scanned TreeImage, its ScrubOutcome, the
 * optional cleaned File, the count of bytes removed and a metadata list. Equality, hashing and
 * toString cover all five fields, so two results holding equal values compare equal.
 */
package app.media;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BulkItem {
    public final TreeImage image;
    public final ScrubOutcome outcome;
    /**
     * May be null; the constructor null-checks image, outcome and metadata but not this file.
     */
    public final File cleaned;
    public final long bytesRemoved;
    public final List metadata;

    public BulkItem(TreeImage image, ScrubOutcome outcome, File file, long bytesRemoved, List metadata) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        this.image = image;
        this.outcome = outcome;
        this.cleaned = file;
        this.bytesRemoved = bytesRemoved;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulkItem)) {
            return false;
        }
        BulkItem bulkItem = (BulkItem) other;
        if (!Intrinsics.areEqual(this.image, bulkItem.image)) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough for outcome.
        if (this.outcome != bulkItem.outcome) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cleaned, bulkItem.cleaned)) {
            return false;
        }
        if (this.bytesRemoved != bulkItem.bytesRemoved) {
            return false;
        }
        return Intrinsics.areEqual(this.metadata, bulkItem.metadata);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a null cleaned file
        // contributes 0, which matches equals treating two null files as equal.
        int hashCode = (this.outcome.hashCode() + (this.image.hashCode() * 31)) * 31;
        File file = this.cleaned;
        int hashCode2 = file == null ? 0 : file.hashCode();
        return this.metadata.hashCode() + ((hashCode + hashCode2) * 31 + Long.hashCode(this.bytesRemoved)) * 31;
    }

    @Override
    public final String toString() {
        return "BulkItem(image=" + this.image + ", outcome=" + this.outcome + ", cleaned=" + this.cleaned + ", bytesRemoved=" + this.bytesRemoved + ", metadata=" + this.metadata + ")";
    }
}
