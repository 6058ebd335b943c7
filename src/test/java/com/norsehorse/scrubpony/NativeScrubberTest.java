/*
 * Runs NativeScrubber.scrubFile on hand-built JPEG, PNG, WebP and HEIF files in a temporary
 * folder, then compares the returned counters and the written bytes with an expected clean file.
 * Each test inserts metadata segments, chunks or boxes into a base image, and the expected output
 * is that base or the same layout with a reduced EXIF. scrub() keeps the written file in out,
 * which assertScrubbedAgainUnchanged feeds back in for a second pass. All builders go through
 * TestFiles.bytes, so plain integers are written big-endian unless reversed first.
 */
package com.norsehorse.scrubpony;

import static com.norsehorse.scrubpony.TestFiles.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.IntFunction;
import java.util.zip.CRC32;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NativeScrubberTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private byte[] out;

    @Test
    public void jpegLosesExifXmpAndComment() throws IOException {
        byte[] base = image("jpg"), in = jpeg(base, seg(0xFFE1, "Exif\0\0", tiff(true, true, true)),
                seg(0xFFE1, "http://ns.adobe.com/xap/1.0/\0", "<x:xmpmeta/>"), seg(0xFFFE, "note"));
        // Element 1 counts the three removed blocks (EXIF, XMP, comment). Elements 3 and 4 are the
        // input and output lengths, and the output is exactly the base image.
        assertArrayEquals(new long[] {0, 3, 0, in.length, base.length, 1, 0, 0, 0}, scrub(in, false, false));
        assertArrayEquals(base, out);
        assertNotNull(ImageIO.read(new ByteArrayInputStream(out)));
    }

    @Test
    public void pngLosesTextChunk() throws IOException {
        // Offset 33 is just past the PNG header: the 8-byte signature plus the IHDR chunk (4
        // length, 4 type, 13 data, 4 CRC).
        byte[] base = image("png"), in = insert(base, 33, chunk("tEXt", "Author\0Anna"));
        assertArrayEquals(new long[] {0, 1, 0, in.length, base.length, 0, 0, 0, 1}, scrub(in, false, false));
        assertArrayEquals(base, out);
        assertNotNull(ImageIO.read(new ByteArrayInputStream(out)));
    }

    @Test
    public void webpLosesExifAndXmpAndTheirFlags() throws IOException {
        byte[] frame = wchunk("VP8 ", "frame"); // odd size, padded
        // Flags 0x0C set the VP8X bits announcing EXIF and XMP. The clean file must clear those
        // bits as well as drop both chunks, so it is rebuilt with flags 0.
        byte[] in = riff(vp8x(0x0C), frame, wchunk("EXIF", tiff(true, true, true)), wchunk("XMP ", "<x/>"));
        byte[] clean = riff(vp8x(0), frame);
        assertArrayEquals(new long[] {0, 2, 0, in.length, clean.length, 1, 0, 0, 2}, scrub(in, false, false));
        assertArrayEquals(clean, out);
    }

    @Test
    public void heicExifItemIsZeroed() throws IOException {
        byte[] payload = bytes(6, "Exif\0\0", tiff(true, true, true)), ftyp = box("ftyp", "heic", 0, "mif1heic");
        IntFunction<byte[]> meta = off -> box("meta", 0,
                box("iinf", 0, (short) 1, box("infe", 0x02000000, (short) 1, (short) 0, "Exif\0")),
                box("iloc", 0, (short) 0x4400, (short) 1, (short) 1, (short) 0, (short) 1, off, payload.length));
        // The meta box has the same length whatever off is, so a first build with 0 measures it.
        // The payload then starts after ftyp, meta and the 8-byte mdat header.
        byte[] head = bytes(ftyp, meta.apply(ftyp.length + meta.apply(0).length + 8));
        byte[] in = bytes(head, box("mdat", payload)), clean = bytes(head, box("mdat", new byte[payload.length]));
        // Output and input lengths are equal because the EXIF payload is overwritten with zeros in
        // place, so the iloc offsets still hold.
        assertArrayEquals(new long[] {0, 1, 0, in.length, in.length, 1, 0, 0, 3}, scrub(in, false, false));
        assertArrayEquals(clean, out);
        assertScrubbedAgainUnchanged(false, false);
    }

    @Test
    public void heicWithoutItemTableIsLeftAlone() throws IOException {
        assertEquals(9, scrub(bytes(box("ftyp", "heic", 0, "mif1heic"), box("mdat", "x")), false, false)[0]);
        assertNull(out);
    }

    @Test
    public void keepOrientationWritesMinimalExif() throws IOException {
        byte[] base = image("jpg"), in = jpeg(base, seg(0xFFE1, "Exif\0\0", tiff(true, true, true)));
        byte[] expected = jpeg(base, seg(0xFFE1, "Exif\0\0", tiff(false, true, false)));
        assertArrayEquals(new long[] {0, 1, 0, in.length, expected.length, 1, 0, 1, 0}, scrub(in, true, false));
        assertArrayEquals(expected, out);
        assertNotNull(ImageIO.read(new ByteArrayInputStream(out)));
        assertScrubbedAgainUnchanged(true, false);
    }

    @Test
    public void keepGpsKeepsTheGpsIfd() throws IOException {
        byte[] base = image("png"), in = insert(base, 33, chunk("eXIf", tiff(true, true, true)));
        byte[] expected = insert(base, 33, chunk("eXIf", tiff(false, false, true)));
        assertArrayEquals(new long[] {0, 1, 0, in.length, expected.length, 0, 0, 0, 1}, scrub(in, false, true));
        assertArrayEquals(expected, out);
        assertScrubbedAgainUnchanged(false, true);
    }

    @Test
    public void cleanImageComesBackUnchanged() throws IOException {
        byte[] in = image("jpg");
        assertArrayEquals(new long[] {0, 0, 0, in.length, in.length, 0, 0, 0, 0}, scrub(in, true, true));
        assertArrayEquals(in, out);
    }

    @Test
    public void nonImageIsUnsupported() throws IOException {
        long status = scrub(bytes("just some text, not a picture"), false, false)[0];
        assertTrue(status >= 2 && status <= 5);
        assertNull(out);
    }

    @Test
    public void unwritableOutputFailsWithAMessage() throws IOException {
        File src = tmp.newFile();
        Files.write(src.toPath(), image("png"));
        // The output's parent directory does not exist, so the write fails with status 6, whose
        // message is checked next.
        long[] r = NativeScrubber.scrubFile(src.getPath(), tmp.getRoot() + "/missing/out.jpg", false, false);
        assertEquals(6, r[0]);
        assertEquals("Could not write the output file.", NativeScrubber.statusMessage((int) r[0]));
    }

    // A second scrub of the output with the same options removes nothing and writes the same bytes.
    private void assertScrubbedAgainUnchanged(boolean keepOrientation, boolean keepGps) throws IOException {
        byte[] first = out;
        assertEquals(0, scrub(first, keepOrientation, keepGps)[1]);
        assertArrayEquals(first, out);
    }

    private long[] scrub(byte[] in, boolean keepOrientation, boolean keepGps) throws IOException {
        File src = tmp.newFile(), dst = new File(src.getPath() + ".out");
        Files.write(src.toPath(), in);
        long[] r = NativeScrubber.scrubFile(src.getPath(), dst.getPath(), keepOrientation, keepGps);
        out = dst.exists() ? Files.readAllBytes(dst.toPath()) : null;
        return r;
    }

    // Big-endian TIFF: IFD0 with Make, Orientation 6 and the GPS pointer as asked, then the GPS IFD
    // (LatitudeRef, Latitude). The same layout the engine uses for its minimal EXIF.
    private static byte[] tiff(boolean make, boolean ori, boolean gps) {
        // g is the GPS IFD offset: 8 header bytes, 2 for the entry count, 12 per entry and 4 for
        // the next-IFD link. With all three entries that gives 14 + 36 = 50.
        int n = (make ? 1 : 0) + (ori ? 1 : 0) + (gps ? 1 : 0), g = 14 + 12 * n;
        // Orientation is a SHORT left-justified in the 4-byte value field, hence 6 << 16.
        return bytes("MM", (short) 42, 8, (short) n, make ? bytes(0x010F0002, 4, "Cam\0") : "",
                ori ? bytes(0x01120003, 1, 6 << 16) : "", gps ? bytes(0x88250004, 1, g) : "", 0,
                gps ? bytes((short) 2, 0x00010002, 2, "N\0\0\0", 0x00020005, 3, g + 30, 0, 59, 1, 30, 1, 7, 2) : "");
    }

    private static byte[] image(String format) throws IOException {
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(3, 3, 0xFF8800);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, format, b);
        return b.toByteArray();
    }

    private static byte[] insert(byte[] base, int at, byte[] part) {
        return bytes(Arrays.copyOf(base, at), part, Arrays.copyOfRange(base, at, base.length));
    }

    // Inserts segments after the JFIF APP0 of an ImageIO JPEG.
    private static byte[] jpeg(byte[] base, Object... segments) {
        // The APP0 length at offset 4 counts its own two bytes plus its data, so 4 plus that
        // length is just past APP0. A length of 16 inserts at offset 20.
        return insert(base, 4 + ByteBuffer.wrap(base).getShort(4), bytes(segments));
    }

    private static byte[] seg(int marker, Object... parts) {
        byte[] data = bytes(parts);
        return bytes((short) marker, (short) (data.length + 2), data);
    }

    private static byte[] chunk(String type, Object data) {
        CRC32 crc = new CRC32();
        crc.update(bytes(type, data));
        return bytes(bytes(data).length, type, data, (int) crc.getValue());
    }

    private static byte[] riff(Object... chunks) {
        byte[] body = bytes("WEBP", bytes(chunks));
        // RIFF sizes are little-endian, so the int is byte-reversed before being written
        // big-endian. The size counts WEBP and the chunks but not the RIFF tag or the size field.
        return bytes("RIFF", Integer.reverseBytes(body.length), body);
    }

    private static byte[] wchunk(String type, Object data) {
        int n = bytes(data).length;
        // An odd payload gets one zero pad byte: the 5-byte frame becomes 14 bytes with its 8-byte
        // header.
        return bytes(type, Integer.reverseBytes(n), data, new byte[n & 1]);
    }

    private static byte[] vp8x(int flags) {
        // The flags byte, three reserved bytes, then canvas width minus one and height minus one
        // as 24-bit little-endian values, 7 each for an 8x8 canvas.
        return wchunk("VP8X", new byte[] {(byte) flags, 0, 0, 0, 7, 0, 0, 7, 0, 0});
    }

    private static byte[] box(String type, Object... parts) {
        byte[] data = bytes(parts);
        return bytes(data.length + 8, type, data);
    }
}
