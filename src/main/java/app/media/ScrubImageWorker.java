/*
 * With $toSubfolder set, a new document named after the image is created in $out and the bytes of
 * $src are copied into it; otherwise the copy goes to a hidden temporary sibling of the original,
 * the original is deleted, and the temporary document is renamed to the original's name. Failures
 * of the copy, delete and rename steps are caught and turned into a false result, and a document
 * left by a failed copy is deleted. create and invoke follow the fresh-instance pattern used by
 * the other tasks.
 */
package app.media;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the scrubbed file $src back into the picked tree, either as a new document in $out or in
 * place of the original image. invokeSuspend returns true only if every step succeeded.
 */
public final class ScrubImageWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $toSubfolder;
    public final DocumentFile $out;
    public final Application $context;
    public final BulkItem $item;
    public final File $src;

    public ScrubImageWorker(boolean toSubfolder, DocumentFile out, Application context, BulkItem item, File file, Continuation continuation) {
        super(2, continuation);
        this.$toSubfolder = toSubfolder;
        this.$out = out;
        this.$context = context;
        this.$item = item;
        this.$src = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScrubImageWorker(this.$toSubfolder, this.$out, this.$context, this.$item, this.$src, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ScrubImageWorker) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean success = true;
        Context context = this.$context;
        if (this.$toSubfolder) {
            // A null $out fails this image without writing anything.
            if (this.$out != null) {
                TreeImage treeImage = this.$item.image;
                String name = treeImage.name;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(name, "name");
                String mimeType = treeImage.mime;
                Intrinsics.checkNotNullParameter(mimeType, "mime");
                Intrinsics.checkNotNullParameter(this.$src, "src");
                // createFile may return null, which counts as a failed copy.
                DocumentFile created = this.$out.createFile(mimeType, name);
                boolean copied;
                if (created == null) {
                    copied = false;
                } else {
                    Object result;
                    try {
                        Long copiedBytes = null;
                        OutputStream stream = context.getContentResolver().openOutputStream(created.getUri());
                        if (stream != null) {
                            // try-with-resources closes both streams even if copyTo throws; 8192
                            // is the copy buffer size in bytes.
                            try (OutputStream output = stream; FileInputStream input = new FileInputStream(this.$src)) {
                                copiedBytes = ByteStreamsKt.copyTo(input, output, 8192);
                            }
                        }
                        // A null stream from openOutputStream leaves copiedBytes null, so the
                        // result is false rather than a failure; an exception becomes a
                        // Result.Failure, which the next step also reads as false.
                        result = copiedBytes != null;
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    copied = (Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result);
                    if (!copied) {
                        // Deletes the half-written document so a failed copy leaves nothing behind
                        // in $out; a failure of that delete is ignored.
                        try {
                            created.delete();
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                    }
                }
                if (!copied) {
                    success = false;
                }
            } else {
                success = false;
            }
        } else {
            TreeImage treeImage = this.$item.image;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(treeImage, "img");
            Intrinsics.checkNotNullParameter(this.$src, "src");
            ContentResolver contentResolver = context.getContentResolver();
            long nanoTime = System.nanoTime();
            String name = treeImage.name;
            // Write into a hidden temporary file next to the original, then swap it in
            String tempName = ".scrubpony-" + nanoTime + "-" + name;
            // The temp is created in the original's parent folder with the original's MIME type,
            // so the later rename leaves it in the same folder.
            DocumentFile temp = treeImage.parent.createFile(treeImage.mime, tempName);
            if (temp != null) {
                Uri tempUri = temp.getUri();
                Object result;
                try {
                    Long copiedBytes = null;
                    OutputStream stream = contentResolver.openOutputStream(tempUri);
                    if (stream != null) {
                        try (OutputStream output = stream; FileInputStream input = new FileInputStream(this.$src)) {
                            copiedBytes = ByteStreamsKt.copyTo(input, output, 8192);
                        }
                    }
                    result = copiedBytes != null;
                } catch (Throwable e) {
                    result = ResultKt.createFailure(e);
                }
                // A failed or null-stream copy deletes the temp and leaves the original untouched.
                if (!(Boolean) (result instanceof Result.Failure ? Boolean.FALSE : result)) {
                    try {
                        temp.delete();
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    success = false;
                } else {
                    Object deleted;
                    try {
                        // The original is removed only after the copy succeeded and before the
                        // rename, so the name passed to renameDocument is no longer held by it.
                        deleted = treeImage.file.delete();
                    } catch (Throwable e) {
                        deleted = ResultKt.createFailure(e);
                    }
                    // If the original cannot be deleted, the temp is removed and the original
                    // stays as it was.
                    if (!(Boolean) (deleted instanceof Result.Failure ? Boolean.FALSE : deleted)) {
                        try {
                            temp.delete();
                        } catch (Throwable e) {
                            ResultKt.createFailure(e);
                        }
                        success = false;
                    } else {
                        Object renamed;
                        try {
                            renamed = DocumentsContract.renameDocument(contentResolver, tempUri, name);
                        } catch (Throwable e) {
                            renamed = ResultKt.createFailure(e);
                        }
                        // renameDocument returns the new uri or null; a null or a caught exception
                        // marks failure, and in that case the original is already gone and the
                        // temp keeps its hidden name.
                        if ((!(renamed instanceof Result.Failure) ? renamed : null) == null) {
                            success = false;
                        }
                    }
                }
            } else {
                success = false;
            }
        }
        return success;
    }
}
