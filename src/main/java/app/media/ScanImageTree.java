/*
 * Walks the picked document tree folder by folder and returns a list of TreeImage records for up
 * to 4000 images. Folders are visited breadth first from a queue, so images in shallower folders
 * are listed before deeper ones, and any folder named "ScrubPony cleaned" is skipped along with
 * its contents. A file counts as an image when its provider type starts with "image/" or, failing
 * that, when its extension is in ImageExtensions.supportedExtensions; the MIME type stored on each
 * record comes from the extension alone.
 */
package app.media;

import android.app.Application;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScanImageTree extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application $context;
    public final Uri $treeUri;

    public ScanImageTree(Application application, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = application;
        this.$treeUri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanImageTree(this.$context, this.$treeUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ScanImageTree) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Application context = this.$context;
        Intrinsics.checkNotNullParameter(context, "context");
        Uri treeUri = this.$treeUri;
        Intrinsics.checkNotNullParameter(treeUri, "treeUri");
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        ArrayList list = new ArrayList<>();
        // Breadth-first walk over the tree, capped at 4000 images
        ArrayDeque queue = new ArrayDeque();
        queue.addLast(root);
        // The cap is tested both here and in the inner loop, so the walk stops mid-folder once
        // 4000 records exist and no further folders are dequeued.
        while (!queue.isEmpty() && list.size() < 4000) {
            DocumentFile folder = (DocumentFile) queue.removeFirst();
            for (DocumentFile child : folder.listFiles()) {
                if (list.size() >= 4000) {
                    break;
                }
                if (child.isDirectory()) {
                    // The name matches the folder that FindOrCreateCleanedFolder looks up or
                    // creates, so its contents stay out of the result at any depth.
                    if (!Intrinsics.areEqual(child.getName(), "ScrubPony cleaned")) {
                        queue.addLast(child);
                    }
                } else {
                    String name = child.getName();
                    // Children without a display name are dropped.
                    if (name != null) {
                        String mime = child.getType();
                        if ("vnd.android.document/directory".equals(mime)) {
                            mime = null;
                        }
                        if (mime == null || !mime.startsWith("image/")) {
                            String extension = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                            if (!ImageExtensions.supportedExtensions.contains(extension)) {
                                continue;
                            }
                        }
                        String extension = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                        String mimeType;
                        switch (extension) {
                            case "png":
                                mimeType = "image/png";
                                break;
                            case "heic":
                                mimeType = "image/heic";
                                break;
                            case "heif":
                                mimeType = "image/heif";
                                break;
                            case "webp":
                                mimeType = "image/webp";
                                break;
                            default:
                                mimeType = "image/jpeg";
                                break;
                        }
                        long size = child.length();
                        long lastModified = child.lastModified();
                        list.add(new TreeImage(folder, child, name, mimeType, size, lastModified));
                    }
                }
            }
        }
        return list;
    }
}
