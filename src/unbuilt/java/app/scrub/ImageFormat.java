/*
 * Four formats, matching the four MIME types ImageUtils.mimeTypeFor returns.
 */
package app.scrub;

public enum ImageFormat { JPEG, PNG, WEBP, HEIC }
