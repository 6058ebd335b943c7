/*
 * Returns the DocumentFile for a "ScrubPony cleaned" child of the picked tree, creates that child
 * as a directory when it is absent, and returns null when creation fails. create copies the
 * captured context and tree uri into a fresh instance, and invoke runs that instance's
 * invokeSuspend straight away with the unit value.
 */
package app.media;

import android.app.Application;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class FindOrCreateCleanedFolder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Application $context;
    public final Uri $treeUri;

    public FindOrCreateCleanedFolder(Application application, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = application;
        this.$treeUri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FindOrCreateCleanedFolder(this.$context, this.$treeUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((FindOrCreateCleanedFolder) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Application context = this.$context;
        Intrinsics.checkNotNullParameter(context, "context");
        Uri treeUri = this.$treeUri;
        Intrinsics.checkNotNullParameter(treeUri, "treeUri");
        DocumentFile root = DocumentFile.fromTreeUri(context, treeUri);
        DocumentFile cleanedFolder = null;
        // Takes the first child whose name matches exactly and case-sensitively; the match is not
        // checked to be a directory.
        for (DocumentFile child : root.listFiles()) {
            if ("ScrubPony cleaned".equals(child.getName())) {
                cleanedFolder = child;
                break;
            }
        }
        if (cleanedFolder == null) {
            Uri rootUri = root.getUri();
            Uri uri = null;
            try {
                // The directory MIME type makes the provider create a folder; any exception from
                // the call is swallowed and leaves uri null.
                uri = DocumentsContract.createDocument(context.getContentResolver(), rootUri,
                        "vnd.android.document/directory", "ScrubPony cleaned");
            } catch (Exception e) {
                // a failed creation leaves the folder as null
            }
            // A null uri yields a null result, so callers must be ready for null.
            cleanedFolder = uri != null ? DocumentFile.fromTreeUri(context, uri) : null;
        }
        return cleanedFolder;
    }
}
