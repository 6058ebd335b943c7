/*
 * Copies a local cleaned file into the storage-access document tree and reports success as a
 * Boolean. With useExisting, it creates a new document named after the image under the target
 * folder and copies into it. Otherwise it writes a dot-prefixed temporary document in the
 * original's parent, deletes the original, then renames the temporary document to the original
 * name. A failed step turns the result into false, and a temporary or half-written document is
 * deleted where the code reaches that step. b builds a fresh copy bound to a completion, and n
 * runs b and then q, which does the work.
 */
package app.scrub;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Set;

/**
 * Writes a cleaned file either as a new document in the target folder, or in place of the
 * original document (via a temporary document that is renamed after the original is deleted).
 */
public final class ExportImageJob extends M1.i_2 implements T1.e_2 {
    /**
     * Chooses in q between copying into the target folder and replacing the original in place.
     */
    public final boolean $useExisting;
    public final BulkItem $it;
    public final Application $context;
    public final File $src;
    /**
     * Only read on the useExisting path. When it is null, that path returns false without touching
     * storage.
     */
    public final j1.a_2 $target;

    public ExportImageJob(boolean useExisting, j1.a_2 target, Application application, BulkItem item, File src, K1.d_2 completion) {
        super(2, completion);
        this.$useExisting = useExisting;
        this.$target = target;
        this.$context = application;
        this.$it = item;
        this.$src = src;
    }

    /**
     * Returns a new job carrying the same captured fields and the given completion. The value
     * argument is ignored.
     */
    @Override
    public final K1.d_2 b(K1.d_2 completion, Object value) {
        BulkItem bulkItem = this.$it;
        File file = this.$src;
        return new ExportImageJob(this.$useExisting, this.$target, this.$context, bulkItem, file, completion);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((ExportImageJob) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    /**
     * z starts true and any failing step sets it to false, so the result is true only when every
     * step of the chosen path succeeded.
     */
    @Override
    public final Object q(Object obj) {
        a.a_2.V(obj);
        boolean useExisting = this.$useExisting;
        File file = this.$src;
        BulkItem bulkItem = this.$it;
        Context context = this.$context;
        boolean z = true;
        if (useExisting) {
            j1.a_2 target = this.$target;
            if (target != null) {
                Set set = ImageUtils.IMAGE_EXTENSIONS;
                ImageDoc img = bulkItem.image;
                String name = img.name;
                U1.h_2.e(context, "context");
                U1.h_2.e(name, "name");
                String mime = img.mime;
                U1.h_2.e(mime, "mime");
                U1.h_2.e(file, "src");
                Context targetContext = target.a;
                Uri uri = null;
                try {
                    // A failure to create the document is swallowed and leaves uri null, which the
                    // next check turns into false.
                    uri = DocumentsContract.createDocument(targetContext.getContentResolver(), target.b, mime, name);
                } catch (Exception ignored) {
                }
                if (uri != null) {
                    j1.a_2 created = new j1.a_2(targetContext, uri);
                    Object copyResult;
                    try {
                        // A null output stream leaves copiedBytes null, so the copy counts as
                        // failed without any exception.
                        OutputStream output = context.getContentResolver().openOutputStream(created.b);
                        Long copiedBytes = null;
                        if (output != null) {
                            try {
                                FileInputStream input = new FileInputStream(file);
                                try {
                                    // If the copy throws, the input stream is handed to N.u_2.t
                                    // together with the error before the error is rethrown. On
                                    // success the input is closed before the output.
                                    copiedBytes = N.G_2.n(input, output);
                                } catch (Throwable inputError) {
                                    N.u_2.t(input, inputError);
                                    throw inputError;
                                }
                                input.close();
                            } catch (Throwable outputError) {
                                N.u_2.t(output, outputError);
                                throw outputError;
                            }
                            output.close();
                        }
                        // Success here means only that the copy returned a non-null byte count, so
                        // a zero-byte copy still counts as success.
                        copyResult = copiedBytes != null;
                    } catch (Throwable error) {
                        copyResult = a.a_2.I(error);
                    }
                    // A copyResult that is a G1.g_2 counts as false. Otherwise it is the Boolean
                    // set above.
                    z = (Boolean) (copyResult instanceof G1.g_2 ? Boolean.FALSE : copyResult);
                    if (!z) {
                        // Remove the partially written document
                        try {
                            DocumentsContract.deleteDocument(created.a.getContentResolver(), created.b);
                        } catch (Exception ignored) {
                        } catch (Throwable error) {
                            a.a_2.I(error);
                        }
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            Set set2 = ImageUtils.IMAGE_EXTENSIONS;
            ImageDoc img2 = bulkItem.image;
            U1.h_2.e(context, "context");
            U1.h_2.e(img2, "img");
            U1.h_2.e(file, "src");
            ContentResolver contentResolver = context.getContentResolver();
            long nanoTime = System.nanoTime();
            String name = img2.name;
            // nanoTime makes the name differ per call. For example, nanoTime 12345 and name
            // photo.jpg give a dot-prefixed name ending in -12345-photo.jpg.
            String tempName = ".scrubpony-" + nanoTime + "-" + name;
            Object createResult;
            try {
                // The temporary document is created in the original's parent with the original's
                // MIME type, so the later rename lands in the same folder.
                createResult = DocumentsContract.createDocument(contentResolver, img2.parentUri, img2.mime, tempName);
            } catch (Throwable error) {
                createResult = a.a_2.I(error);
            }
            Uri tempUri = (Uri) (createResult instanceof G1.g_2 ? null : createResult);
            if (tempUri != null) {
                Object copyResult;
                try {
                    OutputStream output = contentResolver.openOutputStream(tempUri);
                    Long copiedBytes = null;
                    if (output != null) {
                        try {
                            FileInputStream input = new FileInputStream(file);
                            try {
                                copiedBytes = N.G_2.n(input, output);
                            } catch (Throwable inputError) {
                                N.u_2.t(input, inputError);
                                throw inputError;
                            }
                            input.close();
                        } catch (Throwable outputError) {
                            N.u_2.t(output, outputError);
                            throw outputError;
                        }
                        output.close();
                    }
                    copyResult = copiedBytes != null;
                } catch (Throwable error) {
                    copyResult = a.a_2.I(error);
                }
                // A failed copy deletes the temporary document and reports false, and the original
                // is never touched on this branch.
                if (!(Boolean) (copyResult instanceof G1.g_2 ? Boolean.FALSE : copyResult)) {
                    try {
                        DocumentsContract.deleteDocument(contentResolver, tempUri);
                    } catch (Throwable error) {
                        a.a_2.I(error);
                    }
                    z = false;
                } else {
                    Object deleteResult;
                    try {
                        // The original is deleted only once the temporary copy is complete, so a
                        // failed copy never costs the original.
                        deleteResult = DocumentsContract.deleteDocument(contentResolver, img2.uri);
                    } catch (Throwable error) {
                        deleteResult = a.a_2.I(error);
                    }
                    // If the original cannot be deleted, the temporary copy is removed and the job
                    // reports false, leaving the original in place.
                    if (!(Boolean) (deleteResult instanceof G1.g_2 ? Boolean.FALSE : deleteResult)) {
                        try {
                            DocumentsContract.deleteDocument(contentResolver, tempUri);
                        } catch (Throwable error) {
                            a.a_2.I(error);
                        }
                        z = false;
                    } else {
                        // Original is gone: give the temporary document the original name
                        Object renameResult;
                        try {
                            renameResult = DocumentsContract.renameDocument(contentResolver, tempUri, name);
                        } catch (Throwable error) {
                            renameResult = a.a_2.I(error);
                        }
                        // A failed or null rename makes the job report false. The temporary
                        // document is not removed on this branch.
                        if ((Uri) (renameResult instanceof G1.g_2 ? null : renameResult) == null) {
                            z = false;
                        }
                    }
                }
            } else {
                z = false;
            }
        }
        return Boolean.valueOf(z);
    }
}
