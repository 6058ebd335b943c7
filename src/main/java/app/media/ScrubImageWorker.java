package app.media;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;

/**
 * Writes the scrubbed file $src back into the picked tree, either as a new document in $out or in
 * place of the original image. q returns true only if every step succeeded.
 */
public final class ScrubImageWorker extends M1.i_2 implements T1.e_2 {
    public final boolean $toSubfolder;
    public final j1.a_2 $out;
    public final Application this$0;
    public final BulkItem $r;
    public final File $src;

    public ScrubImageWorker(boolean toSubfolder, j1.a_2 out, Application application, BulkItem bulkItem, File file, K1.d_2 continuation) {
        super(2, continuation);
        this.$toSubfolder = toSubfolder;
        this.$out = out;
        this.this$0 = application;
        this.$r = bulkItem;
        this.$src = file;
    }

    @Override
    public final K1.d_2 b(K1.d_2 continuation, Object obj) {
        return new ScrubImageWorker(this.$toSubfolder, this.$out, this.this$0, this.$r, this.$src, continuation);
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        d2.w_2 scope = (d2.w_2) obj;
        return ((ScrubImageWorker) b((K1.d_2) obj2, scope)).q(G1.k_2.a);
    }

    @Override
    public final Object q(Object obj) {
        a.a_2.i0(obj);
        // success starts true and is only ever cleared, so any single failing step makes the
        // result false.
        boolean success = true;
        Context context = this.this$0;
        if (this.$toSubfolder) {
            // A null $out means there is nowhere to write, so the item counts as failed.
            if (this.$out != null) {
                LinkedHashSet extensions = ImageExtensions.supportedExtensions;
                TreeImage treeImage = this.$r.image;
                String name = treeImage.name;
                U1.h_2.e(context, "context");
                U1.h_2.e(name, "name");
                String mimeType = treeImage.mimeType;
                U1.h_2.e(mimeType, "mime");
                U1.h_2.e(this.$src, "src");
                // Creates a document with the original name and MIME type inside $out. A null
                // result means creation failed.
                j1.a_2 created = this.$out.a(mimeType, name);
                boolean copied;
                if (created == null) {
                    copied = false;
                } else {
                    Object result;
                    try {
                        Long copiedBytes = null;
                        // openOutputStream may return null. Then copiedBytes stays null and the
                        // copy counts as failed.
                        OutputStream stream = context.getContentResolver().openOutputStream(created.b);
                        if (stream != null) {
                            // Both streams are closed even when the copy throws.
                            try (OutputStream output = stream; FileInputStream input = new FileInputStream(this.$src)) {
                                copiedBytes = N.F_2.o(input, output);
                            }
                        }
                        result = copiedBytes != null;
                    } catch (Throwable e) {
                        result = a.a_2.J(e);
                    }
                    copied = (Boolean) (result instanceof G1.g_2 ? Boolean.FALSE : result);
                    // A failed copy removes the new document so no partial file stays in $out.
                    // Errors from that removal are swallowed.
                    if (!copied) {
                        try {
                            created.b();
                        } catch (Throwable e) {
                            a.a_2.J(e);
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
            LinkedHashSet extensions = ImageExtensions.supportedExtensions;
            TreeImage treeImage = this.$r.image;
            U1.h_2.e(context, "context");
            U1.h_2.e(treeImage, "img");
            U1.h_2.e(this.$src, "src");
            ContentResolver contentResolver = context.getContentResolver();
            // nanoTime in the hidden name makes a clash with an existing file unlikely, e.g.
            // ".scrubpony-81234567-a.jpg".
            long nanoTime = System.nanoTime();
            String name = treeImage.name;
            // Write into a hidden temporary file next to the original, then swap it in
            String tempName = ".scrubpony-" + nanoTime + "-" + name;
            // The temp file is created in the original's own folder, so the later rename keeps the
            // image where it was.
            j1.a_2 temp = treeImage.parent.a(treeImage.mimeType, tempName);
            if (temp != null) {
                Uri tempUri = temp.b;
                Object result;
                try {
                    Long copiedBytes = null;
                    OutputStream stream = contentResolver.openOutputStream(tempUri);
                    if (stream != null) {
                        try (OutputStream output = stream; FileInputStream input = new FileInputStream(this.$src)) {
                            copiedBytes = N.F_2.o(input, output);
                        }
                    }
                    result = copiedBytes != null;
                } catch (Throwable e) {
                    result = a.a_2.J(e);
                }
                // If the copy failed, the temp file is dropped and the original is left untouched.
                if (!(Boolean) (result instanceof G1.g_2 ? Boolean.FALSE : result)) {
                    try {
                        temp.b();
                    } catch (Throwable e) {
                        a.a_2.J(e);
                    }
                    success = false;
                } else {
                    Object deleted;
                    try {
                        // The original is deleted only after a full copy. Until the rename below
                        // succeeds, only the hidden temp file holds the image.
                        deleted = treeImage.file.b();
                    } catch (Throwable e) {
                        deleted = a.a_2.J(e);
                    }
                    // If the original cannot be deleted, the temp copy is removed so no duplicate
                    // remains.
                    if (!(Boolean) (deleted instanceof G1.g_2 ? Boolean.FALSE : deleted)) {
                        try {
                            temp.b();
                        } catch (Throwable e) {
                            a.a_2.J(e);
                        }
                        success = false;
                    } else {
                        Object renamed;
                        try {
                            // Gives the temp file the original name. A thrown error or null URI
                            // reports failure and leaves the cleaned image under the hidden temp
                            // name.
                            renamed = DocumentsContract.renameDocument(contentResolver, tempUri, name);
                        } catch (Throwable e) {
                            renamed = a.a_2.J(e);
                        }
                        if ((Uri) (!(renamed instanceof G1.g_2) ? renamed : null) == null) {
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
