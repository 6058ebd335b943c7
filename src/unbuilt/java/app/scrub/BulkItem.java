/*
 * Immutable per-image scrub record: the source ImageItem, its Outcome, the cleaned output file if
 * any, bytes removed and the metadata list. Value equality and copying let it sit inside
 * ReviewedResult and be compared as state; ScrubViewModel.exportCleaned picks SCRUBBED items whose
 * cleaned file is set.
 */
package app.scrub;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BulkItem {
    public final long bytesRemoved;
    /**
     * Null when no cleaned file exists; such items are never exported even if SCRUBBED.
     */
    public final File cleaned;
    public final ImageItem image;
    public final List metadata;
    public final Outcome outcome;

    public BulkItem(ImageItem image, Outcome outcome, File cleaned, long bytesRemoved, List metadata) {
        this.image = image;
        this.outcome = outcome;
        this.cleaned = cleaned;
        this.bytesRemoved = bytesRemoved;
        this.metadata = metadata;
    }

    /**
     * Each set bit in mask takes that field from bulkItem instead of the argument: 1 image, 2
     * outcome, 4 cleaned, 8 bytesRemoved, 16 metadata. E.g. mask 6 keeps the old outcome and
     * cleaned file while image, bytesRemoved and metadata come from the arguments. marker is not
     * read.
     */
    public static BulkItem copy$default(BulkItem bulkItem, ImageItem imageItem, Outcome outcome, File cleaned, long bytesRemoved, List metadata, int mask, Object marker) {
        if ((mask & 1) != 0) {
            imageItem = bulkItem.image;
        }
        if ((mask & 2) != 0) {
            outcome = bulkItem.outcome;
        }
        Outcome chosenOutcome = outcome;
        if ((mask & 4) != 0) {
            cleaned = bulkItem.cleaned;
        }
        File chosenCleaned = cleaned;
        if ((mask & 8) != 0) {
            bytesRemoved = bulkItem.bytesRemoved;
        }
        long chosenBytesRemoved = bytesRemoved;
        if ((mask & 16) != 0) {
            metadata = bulkItem.metadata;
        }
        return bulkItem.copy(imageItem, chosenOutcome, chosenCleaned, chosenBytesRemoved, metadata);
    }

    @NotNull
    public final ImageItem component1() {
        return this.image;
    }

    @NotNull
    public final Outcome component2() {
        return this.outcome;
    }

    @Nullable
    public final File component3() {
        return this.cleaned;
    }

    public final long component4() {
        return this.bytesRemoved;
    }

    @NotNull
    public final List component5() {
        return this.metadata;
    }

    @NotNull
    public final BulkItem copy(@NotNull ImageItem image, @NotNull Outcome outcome, @Nullable File cleaned, long bytesRemoved, @NotNull List metadata) {
        U1.h_2.e(image, "image");
        U1.h_2.e(outcome, "outcome");
        U1.h_2.e(metadata, "metadata");
        return new BulkItem(image, outcome, cleaned, bytesRemoved, metadata);
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BulkItem)) {
            return false;
        }
        BulkItem bulkItem = (BulkItem) other;
        // All five fields take part; outcome is compared by identity, which is exact for enum
        // constants.
        return U1.h_2.a(this.image, bulkItem.image) && this.outcome == bulkItem.outcome && U1.h_2.a(this.cleaned, bulkItem.cleaned) && this.bytesRemoved == bulkItem.bytesRemoved && U1.h_2.a(this.metadata, bulkItem.metadata);
    }

    public final long getBytesRemoved() {
        return this.bytesRemoved;
    }

    @Nullable
    public final File getCleaned() {
        return this.cleaned;
    }

    @NotNull
    public final ImageItem getImage() {
        return this.image;
    }

    @NotNull
    public final List getMetadata() {
        return this.metadata;
    }

    @NotNull
    public final Outcome getOutcome() {
        return this.outcome;
    }

    public int hashCode() {
        // Starts from 31 times the image hash plus the outcome hash, times 31; a null cleaned file
        // contributes 0 to the next step.
        int result = (this.outcome.hashCode() + (this.image.hashCode() * 31)) * 31;
        File file = this.cleaned;
        return this.metadata.hashCode() + F.a_2.d(this.bytesRemoved, (result + (file == null ? 0 : file.hashCode())) * 31, 31);
    }

    @NotNull
    public String toString() {
        return "BulkItem(image=" + this.image + ", outcome=" + this.outcome + ", cleaned=" + this.cleaned + ", bytesRemoved=" + this.bytesRemoved + ", metadata=" + this.metadata + ")";
    }
}
