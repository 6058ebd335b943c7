/*
 * Walks a document tree through the ContentResolver, folder by folder, gathering image documents
 * into a FolderListing. Each folder's children are queried with ImageUtils.PROJECTION; subfolders
 * are queued, image rows become ImageItem records and other rows are dropped. Progress counts are
 * written to the ScrubViewModel's mutableState as it goes, and the walk stops at 4000 images.
 */
package app.scrub;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.util.ArrayList;
import java.util.Locale;

public final class TreeScanner extends M1.i_2 implements T1.e_2 {
    public final Application $application;
    public final Uri $treeUri;
    public final ScrubViewModel $viewModel;

    public TreeScanner(Application application, Uri treeUri,
                       ScrubViewModel viewModel, K1.d_2 completion) {
        super(2, completion);
        this.$application = application;
        this.$treeUri = treeUri;
        this.$viewModel = viewModel;
    }

    @Override
    public final K1.d_2 b(K1.d_2 completion, Object value) {
        Application application = this.$application;
        Uri uri = this.$treeUri;
        ScrubViewModel scrubViewModel = this.$viewModel;
        return new TreeScanner(application, uri, scrubViewModel, completion);
    }

    @Override
    public final Object n(Object scope, Object completion) {
        // Builds a fresh instance through b and runs its body q at once.
        return ((TreeScanner) b((K1.d_2) completion, (d2.w_2) scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object result) {
        a.a_2.V(result);
        Uri treeUri = this.$treeUri;
        ContentResolver contentResolver = this.$application.getContentResolver();
        String rootId;
        try {
            // A URI that is not a tree URI makes getTreeDocumentId throw; any throw becomes a null
            // root and ends at the early return below.
            rootId = DocumentsContract.getTreeDocumentId(treeUri);
        } catch (Throwable e) {
            rootId = null;
        }
        if (rootId == null) {
            return new FolderListing(H1.t_2.i, false);
        }
        ArrayList list = new ArrayList();
        // Folders still to be listed, walked breadth-first
        H1.j pending = new H1.j();
        pending.e(rootId);
        boolean limitHit = false;
        // Once the cap trips, folders still pending are never listed.
        while (!pending.isEmpty() && !limitHit) {
            String parentId = (String) pending.k();
            Uri parentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, parentId);
            Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId);
            Cursor cursor;
            try {
                // A failed query is handled like a null cursor: the folder is skipped and none of
                // its subfolders get queued.
                cursor = contentResolver.query(childrenUri, ImageUtils.PROJECTION, null, null, null);
            } catch (Throwable e) {
                cursor = null;
            }
            if (cursor == null) {
                continue;
            }
            try {
                int idIndex = cursor.getColumnIndex("document_id");
                int nameIndex = cursor.getColumnIndex("_display_name");
                int mimeIndex = cursor.getColumnIndex("mime_type");
                int sizeIndex = cursor.getColumnIndex("_size");
                int modifiedIndex = cursor.getColumnIndex("last_modified");
                // This continue still closes the cursor through finally, but also skips the
                // per-folder progress update after the try.
                if (idIndex < 0 || nameIndex < 0) {
                    continue;
                }
                while (cursor.moveToNext()) {
                    String documentId = cursor.getString(idIndex);
                    if (documentId == null) {
                        continue;
                    }
                    String name = cursor.getString(nameIndex);
                    if (name == null) {
                        continue;
                    }
                    String mimeType = mimeIndex >= 0 ? cursor.getString(mimeIndex) : null;
                    if ("vnd.android.document/directory".equals(mimeType)) {
                        // The app's own output folder is not scanned again
                        if (!name.equals("ScrubPony cleaned")) {
                            pending.e(documentId);
                        }
                        continue;
                    }
                    boolean isImage;
                    if (mimeType != null && mimeType.startsWith("image/")) {
                        isImage = true;
                    } else {
                        String extension = c2.e_2.w0(name, "").toLowerCase(Locale.ROOT);
                        isImage = ImageUtils.IMAGE_EXTENSIONS.contains(extension);
                    }
                    if (!isImage) {
                        continue;
                    }
                    // The cap is checked before adding, so the list never exceeds 4000; limitHit
                    // is set only when a 4001st image appears, so a tree with exactly 4000 images
                    // reports false.
                    if (list.size() >= 4000) {
                        limitHit = true;
                        break;
                    }
                    // A missing or SQL-null size or date falls back to 0.
                    long size = sizeIndex >= 0 && !cursor.isNull(sizeIndex) ? cursor.getLong(sizeIndex) : 0L;
                    long lastModified = 0L;
                    if (modifiedIndex >= 0 && !cursor.isNull(modifiedIndex)) {
                        lastModified = cursor.getLong(modifiedIndex);
                    }
                    Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId);
                    // The stored type comes from the name via ImageUtils.mimeTypeFor, not from the
                    // mime_type column.
                    String imageMimeType = ImageUtils.mimeTypeFor(name);
                    list.add(new ImageItem(parentUri, documentUri, documentId, name, imageMimeType, size, lastModified));
                    // Runs after the add, so updates go out at 100, 200 and so on; a folder
                    // holding 250 images reports 100 and 200 here and 250 after the folder.
                    if (list.size() % 100 == 0) {
                        this.$viewModel.mutableState.i(null, new ListingProgress(list.size()));
                    }
                }
            } finally {
                cursor.close();
            }
            this.$viewModel.mutableState.i(null, new ListingProgress(list.size()));
        }
        return new FolderListing(list, limitHit);
    }
}
