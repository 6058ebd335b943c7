/*
 * One result callback for MainActivity, whose behaviour is chosen by $r8$classId. Ids 0 and 1
 * forward a non-empty URI list to the picker view model; id 2 copies MainActivity.cleanedFiles
 * into a chosen folder as new documents; any other id records the chosen tree on ScrubViewModel
 * and launches FolderScanCoroutine with the picker's two scan options.
 */
package app.scrub;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.norsehorse.scrubpony.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public final class ActivityCallback implements e.c_2 {
    public final int $r8$classId;
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity, int classId) {
        this.$r8$classId = classId;
        this.activity = mainActivity;
    }

    @Override
    public final void a(Object result) {
        MainActivity mainActivity = this.activity;
        switch (this.$r8$classId) {
            case 0: {
                // Cases 0 and 1 do the same; an empty selection is ignored.
                List uris = (List) result;
                if (!uris.isEmpty()) {
                    mainActivity.getPickerViewModel().submitUris(uris);
                }
                return;
            }
            case 1: {
                List uris = (List) result;
                if (!uris.isEmpty()) {
                    mainActivity.getPickerViewModel().submitUris(uris);
                }
                return;
            }
            case 2: {
                Uri uri = (Uri) result;
                if (uri == null) {
                    return;
                }
                List cleanedFiles = mainActivity.cleanedFiles;
                if (cleanedFiles.isEmpty()) {
                    return;
                }
                // The target is the picked document itself when uri names a document, otherwise
                // the root of the granted tree.
                String treeDocumentId = DocumentsContract.getTreeDocumentId(uri);
                Uri targetUri = DocumentsContract.buildDocumentUriUsingTree(uri,
                        DocumentsContract.isDocumentUri(mainActivity, uri) ? DocumentsContract.getDocumentId(uri)
                        : treeDocumentId);
                for (File file : (List<File>) cleanedFiles) {
                    String mimeType = ScrubFiles.mimeTypeOf(file);
                    String name = file.getName();
                    Uri createdUri = null;
                    try {
                        createdUri = DocumentsContract.createDocument(mainActivity.getContentResolver(), targetUri, mimeType, name);
                    } catch (Exception ignored) {
                        // a file that cannot be created is skipped
                    }
                    j1.a_2 document = createdUri != null ? new j1.a_2(mainActivity, createdUri) : null;
                    if (document == null) {
                        continue;
                    }
                    Long copied = null;
                    try {
                        // copied stays null when openOutputStream gives no stream, which leads to
                        // the delete below.
                        OutputStream output = mainActivity.getContentResolver().openOutputStream(document.b);
                        if (output != null) {
                            // try-with-resources closes both the output and the file input even
                            // when the copy throws.
                            try (OutputStream out = output; FileInputStream input = new FileInputStream(file)) {
                                copied = N.G_2.n(input, out);
                            }
                        }
                    } catch (IOException ioException) {
                        // A failed copy (a full disk, say) leaves copied null, so its document is
                        // removed below and the later files are still written.
                        copied = null;
                    }
                    if (copied != null) {
                        continue;
                    }
                    // nothing could be written, so the empty document is removed again
                    try {
                        DocumentsContract.deleteDocument(document.a.getContentResolver(), document.b);
                    } catch (Exception ignored) {
                    }
                }
                return;
            }
            default: {
                Uri uri = (Uri) result;
                if (uri == null) {
                    return;
                }
                ScrubViewModel viewModel = (ScrubViewModel) mainActivity.scrubViewModel.getValue();
                // Both options are read once here and passed by value, so changing them during the
                // scan does not affect it.
                boolean scanOption = (Boolean) mainActivity.getPickerViewModel().scanOption.getValue();
                boolean extraScanOption = (Boolean) mainActivity.getPickerViewModel().extraScanOption.getValue();
                // pendingTreeUri is set before the scan starts, so a later exportCleaned gets this
                // tree.
                viewModel.pendingTreeUri = uri;
                d2.x_2.o(androidx.lifecycle.J_2.h(viewModel), null, 0,
                        new FolderScanCoroutine(viewModel, uri, scanOption, extraScanOption, null), 3);
                return;
            }
        }
    }
}
