package app.media

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.exifinterface.media.ExifInterface
import com.norsehorse.scrubpony.NativeScrubber
import java.io.File
import java.util.Arrays
import java.util.Locale
import java.util.UUID

class MediaScrubHelper(
    private val context: Context,
) {
    private val inputDir = File(context.cacheDir, "inputs").also { it.mkdirs() }
    private val outputDir = File(context.cacheDir, "outputs").also { it.mkdirs() }

    fun scrubImage(uri: Uri, keepOrientation: Boolean, stripGps: Boolean): ScrubItemResult {
        val resolver = context.contentResolver
        val displayName = queryDisplayName(resolver, uri) ?: "image-${UUID.randomUUID()}.jpg"
        // The UUID prefix keeps two picks with the same display name from overwriting each other.
        val input = File(inputDir, UUID.randomUUID().toString() + "-" + displayName)
        try {
            resolver.openInputStream(uri)?.use { stream -> input.outputStream().use { stream.copyTo(it) } }
        } catch (e: Exception) {
            input.delete()
            return ScrubItemResult(displayName, ScrubOutcome.FAILED, e.message ?: "read failed")
        }

        val metadata = ArrayList<MetaField>().apply {
            // Each reader is isolated, so one failing still keeps the other's entries. Entries
            // both readers report are kept once.
            runCatching { addAll(readExifMetadata(input)) }
            runCatching { addAll(readPngMetadata(input)) }
        }.distinctBy{ (it.rawLabel ?: it.key.name) + "=" + it.value }

        val baseName = displayName.substringBeforeLast(".").ifBlank { "photo" }
        val token = UUID.randomUUID().toString().take(8)
        val output = File(outputDir, "$baseName-scrubbed-$token.jpg")

        val result = NativeScrubber.scrubFile(
            input.absolutePath,
            output.absolutePath,
            keepOrientation,
            !stripGps,
        )
        // Layout: 0 status, 1 metadata units removed, 3 bytes before, 4 bytes after, 5 GPS removed,
        // 7 orientation kept, 8 format code.
        require(result.size == 9) { "expected a 9-element result, got ${result.size}" }
        // Unknown format codes are treated as JPEG.
        val format = when (result[8]) {
            1L -> ImageFormat.PNG
            2L -> ImageFormat.WEBP
            3L -> ImageFormat.HEIC
            else -> ImageFormat.JPEG
        }
        val statusCode = result[0].toInt()
        val removed = result[1]
        val bytesBefore = result[3]
        val bytesAfter = result[4]
        val gpsRemoved = result[5] != 0L
        val orientationKept = result[7] != 0L
        // The copied input is dropped before the status check, so no outcome leaves it behind.
        input.delete()

        if (statusCode != 0) {
            output.delete()
            // Statuses 2–5 mean an unrecognised container. 9 means HEIC that cannot be rewritten.
            val unsupported = statusCode == 2 || statusCode == 3 || statusCode == 4 || statusCode == 5
            val unsupportedHeic = statusCode == 9
            val outcome = if (unsupported || unsupportedHeic) ScrubOutcome.UNSUPPORTED else ScrubOutcome.FAILED
            val message = when {
                unsupported -> "not a JPEG, PNG, WebP, or HEIC, skipped"
                unsupportedHeic -> "unsupported HEIC layout, left unchanged"
                else -> NativeScrubber.statusMessage(statusCode)
            }
            return ScrubItemResult(displayName, outcome, message)
        }

        // Give each non-JPEG output a matching file extension.
        val finalOutput = when (format) {
            ImageFormat.PNG -> File(output.parentFile, "$baseName-scrubbed-$token.png").also { output.renameTo(it) }
            ImageFormat.WEBP -> File(output.parentFile, "$baseName-scrubbed-$token.webp").also { output.renameTo(it) }
            ImageFormat.HEIC -> File(output.parentFile, "$baseName-scrubbed-$token.heic").also { output.renameTo(it) }
            ImageFormat.JPEG -> output
        }
        // JPEG metadata is counted in segments, HEIC in items, the other formats in chunks.
        val unitName = when (format) {
            ImageFormat.JPEG -> "segment"
            ImageFormat.HEIC -> "item"
            else -> "chunk"
        }
        // Output can grow. 1000 bytes before and 1200 after reports 0, not -200.
        val saved = (bytesBefore - bytesAfter).coerceAtLeast(0L)
        val outcome = if (removed == 0L) ScrubOutcome.ALREADY_CLEAN else ScrubOutcome.SCRUBBED
        val message = if (outcome == ScrubOutcome.ALREADY_CLEAN) {
            "already clean"
        } else {
            "removed $removed $unitName${if (removed == 1L) "" else "s"}, $saved bytes"
        }
        return ScrubItemResult(
            displayName,
            outcome,
            message,
            finalOutput,
            saved,
            gpsRemoved,
            orientationKept,
            metadata,
        )
    }

    /** The EXIF fields of [input] that are listed before scrubbing (GPS position, date, camera, ...). */
    private fun readExifMetadata(input: File): List<MetaField> = run {
        val exif = ExifInterface(input.absolutePath)
        val found = ArrayList<MetaField>()
        val latLong = exif.latLong
        if (latLong != null) {
            // Coordinates use Locale.US so the decimal separator is always a point; for
            // example 48.8584 and 2.2945 give the text 48.85840, 2.29450.
            val location = String.format(Locale.US, "%.5f, %.5f", latLong[0], latLong[1])
            found.add(MetaField(MetaFieldKind.LOCATION, location, null))
        }
        // DateTimeOriginal is preferred, and DateTime is used only when it is missing;
        // PngUtils.trimToNull may reject the value, which then adds no entry.
        val date = PngUtils.trimToNull(exif.getAttribute("DateTimeOriginal") ?: exif.getAttribute("DateTime"))
        if (date != null) {
            found.add(MetaField(MetaFieldKind.DATE, date, null))
        }
        val make = exif.getAttribute("Make")?.trim() ?: ""
        val model = exif.getAttribute("Model")?.trim()
        // Make and model are joined with one space after dropping empty parts, so a make of
        // Canon with no model gives just Canon.
        val camera = listOf(make, model ?: "").filter { it.isNotEmpty() }.joinToString(" ")
        if (camera.isNotEmpty()) {
            found.add(MetaField(MetaFieldKind.CAMERA, camera, null))
        }
        val lens = PngUtils.trimToNull(exif.getAttribute("LensModel"))
        if (lens != null) {
            found.add(MetaField(MetaFieldKind.LENS, lens, null))
        }
        val software = PngUtils.trimToNull(exif.getAttribute("Software"))
        if (software != null) {
            found.add(MetaField(MetaFieldKind.SOFTWARE, software, null))
        }
        val artist = PngUtils.trimToNull(exif.getAttribute("Artist"))
        if (artist != null) {
            found.add(MetaField(MetaFieldKind.ARTIST, artist, null))
        }
        val copyright = PngUtils.trimToNull(exif.getAttribute("Copyright"))
        if (copyright != null) {
            found.add(MetaField(MetaFieldKind.COPYRIGHT, copyright, null))
        }
        val description = PngUtils.trimToNull(exif.getAttribute("ImageDescription"))
        if (description != null) {
            found.add(MetaField(MetaFieldKind.DESCRIPTION, description, null))
        }
        val comment = PngUtils.trimToNull(exif.getAttribute("UserComment"))
        if (comment != null) {
            found.add(MetaField(MetaFieldKind.COMMENT, comment, null))
        }
        found
    }

    /** The text chunks of a PNG [input] (tEXt, zTXt, iTXt), walked up to IEND. */
    private fun readPngMetadata(input: File): List<MetaField> = run {
        val found = ArrayList<MetaField>()
        // Files over 30,000,000 bytes skip the PNG walk so that the whole file is never read
        // into memory.
        if (input.length() <= 30000000L) {
            val bytes = input.readBytes()
            // Only data starting with the PNG signature is walked; chunks begin at byte 8,
            // right after that signature.
            if (bytes.size >= 8 && Arrays.equals(bytes.copyOfRange(0, 8), PngUtils.PNG_SIGNATURE)) {
                var offset = 8
                while (true) {
                    val dataStart = offset + 8
                    if (dataStart > bytes.size) {
                        break
                    }
                    // The chunk length is the big-endian 32-bit value at offset; a value with
                    // the top bit set becomes negative and stops the walk.
                    val length = ((bytes[offset].toInt() and 0xff) shl 24) or
                        ((bytes[offset + 1].toInt() and 0xff) shl 16) or
                        ((bytes[offset + 2].toInt() and 0xff) shl 8) or
                        (bytes[offset + 3].toInt() and 0xff)
                    val typeStart = offset + 4
                    // The walk also stops when the chunk's declared data would run past the
                    // end of the array, so a truncated file yields only the chunks before the
                    // cut.
                    if (length < 0 || typeStart + length + 4 > bytes.size) {
                        break
                    }
                    val type = String(bytes, typeStart, 4, Charsets.US_ASCII)
                    if (type == "IEND") {
                        break
                    }
                    when (type) {
                        "iTXt", "tEXt", "zTXt" -> {
                            val entry = PngUtils.parseTextChunk(
                                type,
                                bytes.copyOfRange(dataStart, dataStart + length),
                            )
                            if (entry != null) {
                                found.add(entry)
                            }
                        }
                    }
                    // The next chunk starts after length, type, data and the 4 byte trailer;
                    // for example a 13 byte chunk at offset 8 moves the offset to 8 + 8 + 13 +
                    // 4 = 33.
                    offset = length + 4 + dataStart
                }
            }
        }
        found
    }

    /** Removes previous inputs and outputs from the app cache. */
    fun clearWorkFiles() {
        inputDir.listFiles()?.forEach(File::delete)
        outputDir.listFiles()?.forEach(File::delete)
    }

    private fun queryDisplayName(resolver: ContentResolver, uri: Uri): String? {
        if(uri.scheme == "file")
            // File URIs take the name from the path and never query the resolver.
            return uri.path?.let(::File)?.name?.let(::lastPathSegment)

        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (column >= 0 && cursor.moveToFirst()) return cursor.getString(column)?.let(::lastPathSegment)
        }
        return null
    }

    /**
     * Reduces a name to its last path component, so the input file always lands directly in
     * inputDir. "a/b.jpg" gives "b.jpg"; "", "." and ".." give null, and the caller then uses a
     * generated name.
     */
    private fun lastPathSegment(name: String): String? =
        name.substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." }

}
