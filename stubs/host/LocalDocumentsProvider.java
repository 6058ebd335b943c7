/*
 * Maps each document id to a file under dir by dropping its leading "root", answers queries with
 * MatrixCursor rows from addRow, and creates, deletes, renames and opens through java.io.File.
 * install wraps the Robolectric-built provider in LegacyQueryAdapter and registers a ResolveInfo,
 * so DocumentsContract accepts the authority; a given folder replaces dir after onCreate.
 */
package host;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Stands for a documents provider of the host (such as Android's external storage provider): it serves one local
 * folder as the document tree "root", with subfolders, and creates, writes, deletes and renames documents. The
 * folder jobs (scan, write back, export) reach it through DocumentFile and DocumentsContract, as they would reach
 * the folder a user picks on a device. Document ids are paths: "root", "root/album", "root/album/a.jpg".
 */
public class LocalDocumentsProvider extends DocumentsProvider {
    public static final String AUTHORITY = "host.documents";
    private static final String[] COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    private File dir;

    /** Installs the provider as the host would (declared as a documents provider) and returns its empty folder. */
    public static File install(Context context) {
        return install(context, null);
    }

    /** The same, serving the given folder instead (null: an empty one in the cache). */
    public static File install(Context context, File folder) {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        LocalDocumentsProvider provider = Robolectric.buildContentProvider(LocalDocumentsProvider.class).create(info).get();
        if (folder != null) {
            provider.dir = folder;
        }
        ProviderInfo plain = new ProviderInfo();
        plain.authority = AUTHORITY;
        plain.exported = true;
        LegacyQueryAdapter adapter = new LegacyQueryAdapter(provider);
        adapter.attachInfo(context, plain);
        ShadowContentResolver.registerProviderInternal(AUTHORITY, adapter);
        // DocumentsContract.isDocumentUri asks the package manager for providers of this interface
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.providerInfo = info;
        Shadows.shadowOf(context.getPackageManager())
                .addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), resolveInfo);
        return provider.dir;
    }

    /** What a folder picker returns when the user picks the whole folder. */
    public static Uri treeUri() {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, "root");
    }

    @Override public boolean onCreate() {
        dir = new File(getContext().getCacheDir(), "documents");
        dir.mkdirs();
        return true;
    }

    private File file(String id) {
        return new File(dir, id.substring(4));
    }

    @Override public Cursor queryRoots(String[] projection) {
        MatrixCursor c = new MatrixCursor(projection != null ? projection
                : new String[] {Root.COLUMN_ROOT_ID, Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE, Root.COLUMN_FLAGS});
        c.newRow().add(Root.COLUMN_ROOT_ID, "root").add(Root.COLUMN_DOCUMENT_ID, "root")
                .add(Root.COLUMN_TITLE, "Documents").add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE);
        return c;
    }

    @Override public Cursor queryDocument(String documentId, String[] projection) {
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        addRow(c, documentId);
        return c;
    }

    @Override public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        String[] names = file(parentDocumentId).list();
        Arrays.sort(names);
        for (String name : names) {
            addRow(c, parentDocumentId + "/" + name);
        }
        return c;
    }

    @Override public boolean isChildDocument(String parentDocumentId, String documentId) {
        return documentId.startsWith(parentDocumentId + "/");
    }

    @Override public String createDocument(String parentDocumentId, String mimeType, String displayName)
            throws FileNotFoundException {
        File f = new File(file(parentDocumentId), displayName);
        try {
            // An existing name fails here with FileNotFoundException, whereas Android's
            // file-system-backed providers build a unique name instead, such as "a (1).jpg".
            if (Document.MIME_TYPE_DIR.equals(mimeType) ? !f.mkdir() : !f.createNewFile()) {
                throw new FileNotFoundException(displayName + " exists");
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.toString());
        }
        return parentDocumentId + "/" + displayName;
    }

    @Override public void deleteDocument(String documentId) throws FileNotFoundException {
        if (!file(documentId).delete()) {
            throw new FileNotFoundException(documentId);
        }
    }

    @Override public String renameDocument(String documentId, String displayName) throws FileNotFoundException {
        File f = file(documentId);
        if (!f.renameTo(new File(f.getParentFile(), displayName))) {
            throw new FileNotFoundException(documentId);
        }
        return documentId.substring(0, documentId.lastIndexOf('/') + 1) + displayName;
    }

    @Override public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal)
            throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    private void addRow(MatrixCursor c, String id) {
        File f = file(id);
        String mime = URLConnection.guessContentTypeFromName(f.getName());
        c.newRow().add(Document.COLUMN_DOCUMENT_ID, id)
                .add(Document.COLUMN_DISPLAY_NAME, id.equals("root") ? "Documents" : f.getName())
                .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : mime != null ? mime : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, f.isDirectory() ? Document.FLAG_DIR_SUPPORTS_CREATE
                        : Document.FLAG_SUPPORTS_WRITE | Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME)
                .add(Document.COLUMN_SIZE, f.length())
                .add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
    }
}
