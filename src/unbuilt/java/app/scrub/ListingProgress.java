/*
 * Progress state during a folder walk: found is the number of images TreeScanner has collected so
 * far.
 */
package app.scrub;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListingProgress implements ScrubState {
    public final int found;

    public ListingProgress(int found) {
        this.found = found;
    }

    /**
     * Mask bit 1 keeps the old found; otherwise the argument is used.
     */
    public static ListingProgress copy$default(ListingProgress listingProgress, int found, int mask, Object marker) {
        if ((mask & 1) != 0) {
            found = listingProgress.found;
        }
        return listingProgress.copy(found);
    }

    public final int component1() {
        return this.found;
    }

    @NotNull
    public final ListingProgress copy(int found) {
        return new ListingProgress(found);
    }

    public boolean equals(@Nullable Object other) {
        // Two updates carrying the same count compare equal.
        return this == other || ((other instanceof ListingProgress) && this.found == ((ListingProgress) other).found);
    }

    public final int getFound() {
        return this.found;
    }

    public int hashCode() {
        // The hash is found itself, since Integer.hashCode returns the value.
        return Integer.hashCode(this.found);
    }

    @NotNull
    public String toString() {
        return "Listing(found=" + this.found + ")";
    }
}
