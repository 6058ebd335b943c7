package app.media;

/**
 * There is no HEIF constant, and scanning maps heif files to image/heic.
 */
public enum ImageFormat {
    JPEG, PNG, WEBP, HEIC;
}
