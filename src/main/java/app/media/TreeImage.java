/*
 * Describes one image found while walking a document tree: its parent and its own document, name,
 * MIME type, size and modification time. Equality and hashing cover all six fields.
 */
package app.media;

import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;

public final class TreeImage {
    public final DocumentFile parent;
    public final DocumentFile file;
    public final String name;
    public final String mime;
    public final long size;
    public final long modified;

    public TreeImage(DocumentFile parent, DocumentFile file, String name, String mime, long size, long modified) {
        this.parent = parent;
        this.file = file;
        this.name = name;
        this.mime = mime;
        this.size = size;
        this.modified = modified;
    }

    @Override
    public final String toString() {
        return "TreeImage(parent=" + this.parent + ", file=" + this.file + ", name=" + this.name + ", mime=" + this.mime + ", size=" + this.size + ", modified=" + this.modified + ")";
    }

    @Override
    public final int hashCode() {
        // Combines parent, file, name, mime, size and modified in that order, multiplying by 31 at
        // each step, with the same fields that equals compares. None of the object fields may be
        // null here.
        return Long.hashCode(this.modified) + ((this.mime.hashCode() + ((this.name.hashCode() + ((this.file.hashCode() + (this.parent.hashCode() * 31)) * 31)) * 31)) * 31 + Long.hashCode(this.size)) * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TreeImage)) {
            return false;
        }
        TreeImage treeImage = (TreeImage) other;
        return Intrinsics.areEqual(this.parent, treeImage.parent) && Intrinsics.areEqual(this.file, treeImage.file) && Intrinsics.areEqual(this.name, treeImage.name) && Intrinsics.areEqual(this.mime, treeImage.mime) && this.size == treeImage.size && this.modified == treeImage.modified;
    }
}
