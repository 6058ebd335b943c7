package app.media;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.LinkedHashSet;

/**
 * Returns the "ScrubPony cleaned" folder directly under the picked tree, creating it when absent.
 * Returns null if creation fails.
 */
public final class FindOrCreateCleanedFolder extends M1.i_2 implements T1.e_2 {
    public final Application $context;
    public final Uri $treeUri;

    public FindOrCreateCleanedFolder(Application application, Uri uri, K1.d_2 continuation) {
        super(2, continuation);
        this.$context = application;
        this.$treeUri = uri;
    }

    @Override
    public final K1.d_2 b(K1.d_2 continuation, Object obj) {
        return new FindOrCreateCleanedFolder(this.$context, this.$treeUri, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((FindOrCreateCleanedFolder) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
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
        j1.a_2 cleanedFolder = null;
        // Only direct children of the root are checked. The first exact display-name match is
        // reused, so repeated runs write into one folder.
        for (j1.a_2 child : root.d()) {
            if ("ScrubPony cleaned".equals(N.F_2.Q(child.a, child.b, "_display_name"))) {
                cleanedFolder = child;
                break;
            }
        }
        if (cleanedFolder == null) {
            Uri rootUri = root.b;
            Context rootContext = root.a;
            Uri uri = null;
            try {
                // The directory MIME type asks the provider for a folder rather than a file.
                uri = DocumentsContract.createDocument(rootContext.getContentResolver(), rootUri,
                        "vnd.android.document/directory", "ScrubPony cleaned");
            } catch (Exception e) {
                // a failed creation leaves the folder as null
            }
            cleanedFolder = uri != null ? new j1.a_2(rootContext, uri) : null;
        }
        return cleanedFolder;
    }
}
