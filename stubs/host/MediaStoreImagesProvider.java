package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Stands for the host's MediaStore (the media provider, authority "media") as far as images go: rows inserted
 * under Images.Media.EXTERNAL_CONTENT_URI, their bytes written through openFile into a local file, updated
 * (is_pending), deleted and queried. "Save to gallery" reaches it through the ContentResolver as on a device.
 */
public class MediaStoreImagesProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_display_name", "mime_type", "relative_path", "is_pending"};

    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private File dir;

    /** Installs the provider under MediaStore's authority, as the host has it. */
    public static void install(Context context) {
        Robolectric.buildContentProvider(MediaStoreImagesProvider.class).create(MediaStore.AUTHORITY);
    }

    @Override public boolean onCreate() {
        dir = new File(getContext().getCacheDir(), "media");
        dir.mkdirs();
        return true;
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        long id = rows.size() + 1;
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        rows.get(ContentUris.parseId(uri)).putAll(values);
        return 1;
    }

    @Override public int delete(Uri uri, String selection, String[] selectionArgs) {
        new File(dir, uri.getLastPathSegment()).delete();
        return rows.remove(ContentUris.parseId(uri)) != null ? 1 : 0;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor c = new MatrixCursor(projection != null ? projection : COLUMNS);
        for (ContentValues row : rows.values()) {
            MatrixCursor.RowBuilder builder = c.newRow();
            for (String column : c.getColumnNames()) {
                builder.add(column, row.get(column));
            }
        }
        return c;
    }

    @Override public String getType(Uri uri) {
        return rows.get(ContentUris.parseId(uri)).getAsString("mime_type");
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
    }
}
