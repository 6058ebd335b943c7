/*
 * Receives activity results for MainActivity and routes each by action. Actions 0 and 1 take a
 * list of picked URIs and pass a non-empty list to the scrub view model's addUris. Action 2 takes
 * a folder tree URI and copies each file in the activity's pendingExportFiles into that folder.
 * Any other value takes a tree URI and starts a background image scan on the folder view model.
 * Export depends on pendingExportFiles being set before this result arrives, which
 * ShareAndSaveAction's export action does, and a null URI or empty list, as from a cancelled
 * picker, does nothing.
 */
package app.media;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.ViewModelKt;

import com.norsehorse.scrubpony.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultHandler implements ActivityResultCallback {

    /**
     * Fixed at construction; the object given to onActivityResult must match it, a List for 0 and
     * 1 and a Uri otherwise, or the cast fails.
     */
    public final int action;

    public final MainActivity activity;

    public ResultHandler(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The callback declares no checked exceptions, so what a case throws is rethrown unchanged
        // through sneakyThrow; an I/O error while exporting a file ends only that file (case 2).
        try {
            switch (this.action) {
                case 0:
                    List list = (List) obj;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    Intrinsics.checkNotNullParameter(list, "uris");
                    // An empty list, as when the user picks nothing, skips addUris entirely.
                    if (!list.isEmpty()) {
                        this.activity.getScrubViewModel().addUris(list);
                        break;
                    }
                    break;
                case 1:
                    List documentUris = (List) obj;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    Intrinsics.checkNotNullParameter(documentUris, "uris");
                    // Handled exactly as case 0: the whole list goes unchanged to addUris.
                    if (!documentUris.isEmpty()) {
                        this.activity.getScrubViewModel().addUris(documentUris);
                        break;
                    }
                    break;
                case 2:
                    Uri uri = (Uri) obj;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    // A null tree URI means no folder was chosen; nothing is exported and
                    // pendingExportFiles is left as it was.
                    if (uri != null) {
                        MainActivity mainActivity = this.activity;
                        List files = mainActivity.pendingExportFiles;
                        if (!files.isEmpty()) {
                            // The granted folder is wrapped once, and each file becomes a new
                            // child document inside it.
                            DocumentFile tree = DocumentFile.fromTreeUri(mainActivity, uri);
                            Iterator it = files.iterator();
                            while (it.hasNext()) {
                                File file = (File) it.next();
                                // The new document takes the file's own name and the MIME type
                                // from PngUtils.mimeTypeOf; a null result means it could not be
                                // created, and that file is skipped with nothing to delete.
                                DocumentFile created = tree.createFile(PngUtils.mimeTypeOf(file), file.getName());
                                if (created != null) {
                                    // Stays null unless the copy finishes; a zero-byte source
                                    // still sets it to 0, so that empty document is kept rather
                                    // than deleted.
                                    Long copied = null;
                                    try {
                                        OutputStream output = mainActivity.getContentResolver().openOutputStream(created.getUri());
                                        if (output != null) {
                                            // Copy the file, closing both streams; a failure is rethrown after closing.
                                            try {
                                                FileInputStream input = new FileInputStream(file);
                                                long count;
                                                try {
                                                    // copyTo moves the bytes in 8192-byte chunks and
                                                    // returns the total, for example 20000 for a
                                                    // 20000-byte file.
                                                    count = ByteStreamsKt.copyTo(input, output, 8192);
                                                } catch (Throwable copyError) {
                                                    // closeFinally closes the input and adds any close
                                                    // failure to copyError as suppressed, so the copy
                                                    // error stays the one reported.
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
                                        // its document is deleted below and the next file is still exported.
                                        copied = null;
                                    }
                                    // copied is null when openOutputStream returned null or the copy failed.
                                    if (copied == null) {
                                        // Removes the document the failed file left behind, so the
                                        // chosen folder holds no partial or empty copy for it.
                                        created.delete();
                                    }
                                }
                            }
                            break;
                        }
                    }
                    break;
                default:
                    Uri treeUri = (Uri) obj;
                    Intrinsics.checkNotNullParameter(this.activity, "this$0");
                    if (treeUri != null) {
                        MainActivity mainActivity2 = this.activity;
                        ScrubViewModel2 folderViewModel = mainActivity2.folderViewModel.getValue();
                        // The scrubbing and onboarding flags are read once, as they stand when the
                        // result arrives, and passed by value into the scan.
                        boolean scrubbing = ((Boolean) mainActivity2.getScrubViewModel().scrubbingState.getValue()).booleanValue();
                        boolean onboarding = ((Boolean) mainActivity2.getScrubViewModel().onboardingState.getValue()).booleanValue();
                        // treeUri is stored on the view model before the scan starts, so it is
                        // already set when the coroutine runs.
                        folderViewModel.treeUri = treeUri;
                        // The scan runs in the folder view model's viewModelScope, so it outlives
                        // this callback and is cancelled when that view model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(folderViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new ScanImagesContinuation(folderViewModel, treeUri, scrubbing, onboarding, null));
                        break;
                    }
                    break;
            }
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
