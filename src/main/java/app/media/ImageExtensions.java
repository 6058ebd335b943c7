package app.media;

import java.util.LinkedHashSet;

import kotlin.collections.MapsKt;

/**
 * Lowercase suffixes accepted by the scan. LinkedHashSet keeps the listed order.
 */
public abstract class ImageExtensions {
    public static final LinkedHashSet supportedExtensions;

    static {
        String[] extensions = {"jpg", "jpeg", "png", "webp", "heic", "heif"};
        LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(extensions.length));
        for (int i = 0; i < extensions.length; i++) {
            set.add(extensions[i]);
        }
        supportedExtensions = set;
    }
}
