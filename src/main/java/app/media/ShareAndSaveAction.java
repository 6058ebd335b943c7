/*
 * Runs one of three file actions for MainActivity on a list of files, chosen by action. Action 0
 * shares the files through a chooser using FileProvider content URIs; action 1 copies each file
 * into the shared Pictures/ScrubPony collection through MediaStore; any other value stores the
 * list in pendingExportFiles and opens the export folder picker, so the files are waiting when the
 * folder choice comes back. An IOException from one file's copy ends only that file, while other
 * throwables leave invoke through sneakyThrow, and invoke always returns Unit.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.norsehorse.scrubpony.MainActivity;
import com.norsehorse.scrubpony.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareAndSaveAction extends Lambda implements Function1 {

    /**
     * Fixed at construction and picks the branch in invoke; for every action the argument must be
     * a List of File.
     */
    public final int action;

    public final MainActivity activity;

    public ShareAndSaveAction(MainActivity mainActivity, int action) {
        super(1);
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            MainActivity mainActivity = this.activity;
            switch (this.action) {
                case 0:
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(list, "files");
                    // An empty list starts no share at all, not even an empty chooser.
                    if (!list.isEmpty()) {
                        ArrayList uris = new ArrayList(list.size());
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            File file = (File) it.next();
                            // Builds the content URI with FileProvider.getUriForFile, using the most specific root.
                            // A file outside every configured root cannot be shared and aborts the
                            // whole share.
                            Uri uri = FileProvider.getUriForFile(mainActivity, mainActivity.getPackageName() + ".fileprovider", file);
                            Intrinsics.checkNotNullExpressionValue(uri, "getUriForFile(...)");
                            uris.add(uri);
                        }
                        // MIME types are collected in the same order as the URIs, one per file.
                        ArrayList mimeTypes = new ArrayList(list.size());
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            mimeTypes.add(PngUtils.mimeTypeOf((File) it2.next()));
                        }
                        // LinkedHashSet drops duplicate types; only how many distinct types remain
                        // matters below.
                        List distinctTypes = new ArrayList(new LinkedHashSet(mimeTypes));
                        Intent intent = new Intent();
                        // One file uses SEND with a single stream, while two or more use
                        // SEND_MULTIPLE with a list of streams.
                        intent.setAction(uris.size() == 1 ? "android.intent.action.SEND" : "android.intent.action.SEND_MULTIPLE");
                        String type = (String) (distinctTypes.size() == 1 ? distinctTypes.get(0) : null);
                        if (type == null) {
                            type = "image/*";
                        }
                        intent.setType(type);
                        if (uris.size() == 1) {
                            intent.putExtra("android.intent.extra.STREAM", (Parcelable) uris.get(0));
                        } else {
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        }
                        // The receiving app may read the content URIs.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // A chooser is shown every time rather than a default app, titled with the
                        // share_c string.
                        mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.share_c)));
                    }
                    break;
                case 1:
                    List files = (List) obj;
                    Intrinsics.checkNotNullParameter(files, "files");
                    Iterator it3 = files.iterator();
                    // Each file is saved on its own, so an IOException while copying one does not
                    // stop the files after it.
                    while (it3.hasNext()) {
                        File file = (File) it3.next();
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", name);
                        contentValues.put("mime_type", PngUtils.mimeTypeOf(file));
                        contentValues.put("relative_path", "Pictures/ScrubPony");
                        // is_pending set to 1 keeps the new item hidden from other apps until its
                        // bytes are written.
                        contentValues.put("is_pending", (Integer) 1);
                        ContentResolver contentResolver = mainActivity.getContentResolver();
                        // insert returns null when the row cannot be created, and that file is
                        // then skipped.
                        Uri itemUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        if (itemUri != null) {
                            // Stays null unless the copy finishes; a zero-byte source still yields
                            // 0, which counts as success and publishes an empty image.
                            Long copied = null;
                            try {
                                OutputStream output = contentResolver.openOutputStream(itemUri);
                                if (output != null) {
                                    // Copy the file, closing both streams; a failure is rethrown after closing.
                                    try {
                                        FileInputStream input = new FileInputStream(file);
                                        long count;
                                        try {
                                            // Bytes are copied in 8192-byte chunks and the
                                            // returned count is the total written.
                                            count = ByteStreamsKt.copyTo(input, output, 8192);
                                        } catch (Throwable copyError) {
                                            // The input is closed before the error moves on, and a
                                            // close failure is attached to it as suppressed.
                                            CloseableKt.closeFinally(input, copyError);
                                            throw copyError;
                                        }
                                        input.close();
                                        copied = Long.valueOf(count);
                                    } catch (Throwable error) {
                                        CloseableKt.closeFinally(output, error);
                                        throw error;
                                    }
                                    output.close();
                                }
                            } catch (IOException ioError) {
                                // A failed copy (a full disk, say) ends only this file: copied is null, so
                                // its pending row is deleted below and the next file is still saved.
                                copied = null;
                            }
                            if (copied == null) {
                                // With no output stream or a failed copy, the pending row is deleted
                                // so no empty image is left behind.
                                contentResolver.delete(itemUri, null, null);
                            } else {
                                // The values are cleared so the update changes only is_pending,
                                // which makes the finished image visible.
                                contentValues.clear();
                                contentValues.put("is_pending", (Integer) 0);
                                contentResolver.update(itemUri, contentValues, null, null);
                            }
                        }
                    }
                    break;
                default:
                    List exportFiles = (List) obj;
                    Intrinsics.checkNotNullParameter(exportFiles, "files");
                    // The list must be stored before the launch, because the folder choice comes
                    // back later in a separate callback that does not receive this argument.
                    mainActivity.pendingExportFiles = exportFiles;
                    // The folder picker takes no input, so null is passed.
                    mainActivity.exportFolderLauncher.launch(null);
                    break;
            }
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Propagates checked I/O exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
