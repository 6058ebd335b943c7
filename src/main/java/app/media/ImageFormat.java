package app.media;

/**
 * There is no HEIF constant: heif files are scrubbed as HEIC.
 */
public enum ImageFormat {
    JPEG, PNG, WEBP, HEIC;
}
