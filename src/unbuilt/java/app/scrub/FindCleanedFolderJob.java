/*
 * Looks for a child folder with a fixed display name directly under the root of a picked document
 * tree and returns it wrapped as j1.a_2, creating it when no child has that name. The root
 * document URI is built from the tree URI, and its children are listed in one query by document
 * id. Each child's display name is then read in its own query until a match is found. The result
 * is null when the folder is neither found nor created.
 */
package app.scrub;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

/** Finds the "ScrubPony cleaned" folder in the picked tree, creating it when it is missing. */
public final class FindCleanedFolderJob extends M1.i_2 implements T1.e_2 {
    public final Application $application;
    public final Uri $treeUri;

    public FindCleanedFolderJob(Application application, Uri uri, K1.d_2 completion) {
        super(2, completion);
        this.$application = application;
        this.$treeUri = uri;
    }

    @Override
    public final K1.d_2 b(K1.d_2 completion, Object value) {
        return new FindCleanedFolderJob(this.$application, this.$treeUri, completion);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((FindCleanedFolderJob) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.V(obj);
        Set extensions = ImageUtils.IMAGE_EXTENSIONS;
        Context context = this.$application;
        U1.h_2.e(context, "context");
        Uri treeUri = this.$treeUri;
        U1.h_2.e(treeUri, "treeUri");
        // When treeUri is already a document URI, its own document id is used. Otherwise the
        // tree's top document id is used, so the search starts at the document the URI points to.
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        Uri rootUri = DocumentsContract.buildDocumentUriUsingTree(
                treeUri,
                DocumentsContract.isDocumentUri(context, treeUri)
                        ? DocumentsContract.getDocumentId(treeUri)
                        : documentId);
        ContentResolver resolver = context.getContentResolver();
        Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(
                rootUri, DocumentsContract.getDocumentId(rootUri));
        ArrayList sources = new ArrayList();
        Cursor c = null;
        try {
            // Only document ids are fetched here, and names come from a per-child query below. A
            // query error is logged and leaves the list empty or partial, which can lead to
            // creating the folder.
            c = resolver.query(childrenUri, new String[]{"document_id"}, null, null, null);
            while (c.moveToNext()) sources.add(DocumentsContract.buildDocumentUriUsingTree(rootUri, c.getString(0)));
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            if (c != null) c.close();
        }
        Uri[] uriArray = (Uri[]) sources.toArray(new Uri[sources.size()]);
        j1.a_2[] docs = new j1.a_2[uriArray.length];
        for (int i = 0; i < uriArray.length; i++) {
            docs[i] = new j1.a_2(context, uriArray[i]);
        }
        j1.a_2 existing = null;
        for (j1.a_2 doc : docs) {
            // Read the child's display name
            String name = null;
            Cursor nameCursor = null;
            try {
                nameCursor = doc.a.getContentResolver().query(doc.b, new String[]{"_display_name"}, null, null, null);
                // A child with no row or a null name keeps name null, which never matches.
                if (nameCursor.moveToFirst() && !nameCursor.isNull(0)) {
                    name = nameCursor.getString(0);
                }
            } catch (Exception e) {
                Log.w("DocumentFile", "Failed query: " + e);
            } finally {
                if (nameCursor != null) nameCursor.close();
            }
            // The comparison is exact and case-sensitive, and the first match wins if several
            // children share the name.
            if ("ScrubPony cleaned".equals(name)) {
                existing = doc;
                break;
            }
        }
        if (existing == null) {
            Uri created = null;
            try {
                // A creation failure is swallowed, so the caller gets null rather than an
                // exception.
                created = DocumentsContract.createDocument(context.getContentResolver(), rootUri,
                        "vnd.android.document/directory", "ScrubPony cleaned");
            } catch (Exception ignored) {
            }
            existing = created != null ? new j1.a_2(context, created) : null;
        }
        return existing;
    }
}
