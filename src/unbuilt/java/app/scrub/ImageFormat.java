/*
 * Four formats, matching the MIME types ImageUtils.mimeTypeFor returns (image/heif is scrubbed as HEIC).
 */
package app.scrub;

public enum ImageFormat { JPEG, PNG, WEBP, HEIC }
