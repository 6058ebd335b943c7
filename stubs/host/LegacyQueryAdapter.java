/*
 * Converts the two SQL-style query overloads to the Bundle form with
 * ContentResolver.createSqlQueryBundle, keeping any cancellation signal, and passes the Bundle
 * query and every other overridden call except onCreate straight to the wrapped provider.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;

/**
 * Stands for the platform's routing of ContentResolver.query to a DocumentsProvider. Robolectric sends the
 * 5-argument query (which DocumentFile uses) to ContentProvider's legacy query, which DocumentsProvider makes final
 * and refuses; this pass-through, registered for the provider's authority, turns it into the Bundle form and
 * forwards everything else.
 */
public class LegacyQueryAdapter extends ContentProvider {
    private final ContentProvider inner;

    public LegacyQueryAdapter(ContentProvider inner) {
        this.inner = inner;
    }

    @Override public boolean onCreate() {
        return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return inner.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sortOrder), null);
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder,
            CancellationSignal signal) {
        return inner.query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sortOrder), signal);
    }

    @Override public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        return inner.query(uri, projection, queryArgs, signal);
    }

    @Override public String getType(Uri uri) { return inner.getType(uri); }
    @Override public Uri insert(Uri uri, ContentValues values) { return inner.insert(uri, values); }
    @Override public int delete(Uri uri, String selection, String[] args) { return inner.delete(uri, selection, args); }
    @Override public int update(Uri uri, ContentValues v, String selection, String[] args) { return inner.update(uri, v, selection, args); }
    @Override public Bundle call(String method, String arg, Bundle extras) { return inner.call(method, arg, extras); }
    @Override public Bundle call(String authority, String method, String arg, Bundle extras) { return inner.call(authority, method, arg, extras); }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return inner.openFile(uri, mode);
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
        return inner.openFile(uri, mode, signal);
    }
}
