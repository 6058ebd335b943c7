package app.media;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;

/**
 * Walks the picked tree breadth first and returns up to 4000 TreeImage entries, each with its
 * parent folder.
 */
public final class ScanImageTree extends M1.i_2 implements T1.e_2 {
    public final Application $context;
    public final Uri $treeUri;

    public ScanImageTree(Application application, Uri uri, K1.d_2 continuation) {
        super(2, continuation);
        this.$context = application;
        this.$treeUri = uri;
    }

    @Override
    public final K1.d_2 b(K1.d_2 continuation, Object obj) {
        return new ScanImageTree(this.$context, this.$treeUri, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((ScanImageTree) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.i0(obj);
        LinkedHashSet extensions = ImageExtensions.supportedExtensions;
        Application context = this.$context;
        U1.h_2.e(context, "context");
        Uri treeUri = this.$treeUri;
        U1.h_2.e(treeUri, "treeUri");
        j1.a_2 root = j1.a_2.c(context, treeUri);
        ArrayList list = new ArrayList<>();
        // Breadth-first walk over the tree, capped at 4000 images
        H1.j queue = new H1.j();
        queue.e(root);
        // The cap is checked per folder and per child, so the list never exceeds 4000 even in the
        // middle of a folder. Queued folders left over are skipped.
        while (!queue.isEmpty() && list.size() < 4000) {
            j1.a_2 folder = (j1.a_2) queue.k();
            for (j1.a_2 child : folder.d()) {
                if (list.size() >= 4000) {
                    break;
                }
                Context childContext = child.a;
                Uri childUri = child.b;
                if ("vnd.android.document/directory".equals(N.F_2.Q(childContext, childUri, "mime_type"))) {
                    // The output folder is not entered, so cleaned copies are never listed again.
                    if (!U1.h_2.a(N.F_2.Q(child.a, child.b, "_display_name"), "ScrubPony cleaned")) {
                        queue.e(child);
                    }
                } else {
                    String name = N.F_2.Q(child.a, child.b, "_display_name");
                    // Children with no display name are skipped.
                    if (name != null) {
                        Context fileContext = child.a;
                        String mime = N.F_2.Q(fileContext, childUri, "mime_type");
                        if ("vnd.android.document/directory".equals(mime)) {
                            mime = null;
                        }
                        if (mime == null || !mime.startsWith("image/")) {
                            String extension = c2.d_2.u0(name, "").toLowerCase(Locale.ROOT);
                            U1.h_2.d(extension, "toLowerCase(...)");
                            if (!ImageExtensions.supportedExtensions.contains(extension)) {
                                continue;
                            }
                        }
                        String extension = c2.d_2.u0(name, "").toLowerCase(Locale.ROOT);
                        U1.h_2.d(extension, "toLowerCase(...)");
                        String mimeType;
                        switch (extension) {
                            case "png":
                                mimeType = "image/png";
                                break;
                            case "heic":
                                mimeType = "image/heic";
                                break;
                            case "heif":
                                mimeType = "image/heic";
                                break;
                            case "webp":
                                mimeType = "image/webp";
                                break;
                            default:
                                mimeType = "image/jpeg";
                                break;
                        }
                        // Size and modification time are read separately from the provider for
                        // each file.
                        long size = N.F_2.P(fileContext, childUri, "_size");
                        long lastModified = N.F_2.P(fileContext, childUri, "last_modified");
                        list.add(new TreeImage(folder, child, name, mimeType, size, lastModified));
                    }
                }
            }
        }
        return list;
    }
}
