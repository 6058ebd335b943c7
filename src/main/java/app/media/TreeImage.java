package app.media;

public final class TreeImage {
    public final j1.a_2 parent;
    public final j1.a_2 file;
    public final String name;
    public final String mime;
    public final long size;
    public final long modified;

    public TreeImage(j1.a_2 parent, j1.a_2 file, String name, String mime, long size, long modified) {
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
        return Long.hashCode(this.modified) + F.a_2.d(this.size, (this.mime.hashCode() + ((this.name.hashCode() + ((this.file.hashCode() + (this.parent.hashCode() * 31)) * 31)) * 31)) * 31, 31);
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
        return U1.h_2.a(this.parent, treeImage.parent) && U1.h_2.a(this.file, treeImage.file) && U1.h_2.a(this.name, treeImage.name) && U1.h_2.a(this.mime, treeImage.mime) && this.size == treeImage.size && this.modified == treeImage.modified;
    }
}
