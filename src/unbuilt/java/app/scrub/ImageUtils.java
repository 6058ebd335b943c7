/*
 * Shared image constants and a name-based MIME lookup used when listing document trees.
 */
package app.scrub;

import java.util.Locale;
import java.util.Set;

public abstract class ImageUtils {
    public static final Set IMAGE_EXTENSIONS = a.a_2.U(new String[]{"jpg", "jpeg", "png", "webp", "heic", "heif"});
    /**
     * TreeScanner finds these columns by name, so their order here does not matter.
     */
    public static final String[] PROJECTION = {"document_id", "_display_name", "mime_type", "_size", "last_modified"};

    /**
     * Keys on the lowercased c2.e_2.w0(name, "") string: png, webp, heic and heif get matching
     * types; anything else falls back to image/jpeg.
     */
    public static final String mimeTypeFor(String name) {
        String strLowerCase = c2.e_2.w0(name, "").toLowerCase(Locale.ROOT);
        U1.h_2.d(strLowerCase, "toLowerCase(...)");
        if (U1.h_2.a(strLowerCase, "png")) {
            return "image/png";
        }
        if (!U1.h_2.a(strLowerCase, "heic") && !U1.h_2.a(strLowerCase, "heif")) {
            return U1.h_2.a(strLowerCase, "webp") ? "image/webp" : "image/jpeg";
        }
        return U1.h_2.a(strLowerCase, "heif") ? "image/heif" : "image/heic";
    }
}
