/*
 * Fixed set of kinds that a MetaField uses as its key.
 */
package app.media;

public enum MetaFieldKind {
    LOCATION,
    DATE,
    CAMERA,
    LENS,
    SOFTWARE,
    ARTIST,
    COPYRIGHT,
    DESCRIPTION,
    COMMENT,
    OTHER
}
