package com.norsehorse.scrubpony;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;

/**
 * The app's metadata-removing engine: writes a copy of a JPEG, PNG, WebP or HEIC file without its
 * metadata. Result slots: 0 status, 1 units removed (one whose bytes stay as they were is not
 * counted), 3 bytes before, 4 bytes after, 5 GPS found and removed, 7 orientation kept, 8 format
 * (0 JPEG, 1 PNG, 2 WebP, 3 HEIC); 2 and 6 are always 0.
 * Status: 0 ok; 2 input unreadable or empty; 3 unknown signature; 4 truncated or corrupt
 * structure; 5 a RIFF or ISO BMFF file that is not WebP or HEIF; 6 output not written;
 * 9 HEIC whose box layout is not handled (no output written).
 */
public final class NativeScrubber {
    // Byte sizes of the TIFF field types 0-12.
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};
    private static final Set<String> PNG_META = new HashSet<>(Arrays.asList("tEXt", "zTXt", "iTXt", "eXIf", "tIME"));
    private static final Set<String> HEIF_BRANDS = new HashSet<>(Arrays.asList("heic", "heix", "heim", "heis", "hevc", "hevx", "mif1", "msf1"));

    private NativeScrubber() {
    }

    public static long[] scrubFile(String inputPath, String outputPath, boolean keepOrientation, boolean keepGps) {
        long[] r = new long[9];
        byte[] in;
        try {
            in = Files.readAllBytes(Paths.get(inputPath));
        } catch (Exception e) {
            r[0] = 2;
            return r;
        }
        r[3] = in.length;
        byte[] out = null;
        try {
            if (at(in, 0, "\u00FF\u00D8\u00FF")) {
                out = jpeg(in, keepOrientation, keepGps, r);
            } else if (at(in, 0, "\u0089PNG\r\n\u001A\n")) {
                r[8] = 1;
                out = png(in, keepOrientation, keepGps, r);
            } else if (at(in, 0, "RIFF") && at(in, 8, "WEBP")) {
                r[8] = 2;
                out = webp(in, keepOrientation, keepGps, r);
            } else if (at(in, 4, "ftyp") && heif(in)) {
                r[8] = 3;
                out = heic(in, keepOrientation, keepGps, r);
                r[0] = out == null ? 9 : 0;
            } else {
                r[0] = in.length == 0 ? 2 : at(in, 0, "RIFF") || at(in, 4, "ftyp") ? 5 : 3;
            }
        } catch (RuntimeException e) {
            r[0] = 4;
        }
        if (r[0] != 0) {
            return r;
        }
        try {
            Files.write(Paths.get(outputPath), out);
        } catch (Exception e) {
            r[0] = 6;
            return r;
        }
        r[4] = out.length;
        return r;
    }

    public static String statusMessage(int code) {
        return switch (code) {
            case 0 -> "The metadata was removed.";
            case 2 -> "The input file could not be read or is empty.";
            case 3 -> "The file is not a JPEG, PNG, WebP or HEIC image.";
            case 4 -> "The image file is truncated or corrupt.";
            case 5 -> "The container does not hold a WebP or HEIC image.";
            case 6 -> "Could not write the output file.";
            case 9 -> "This HEIC layout cannot be rewritten.";
            default -> "Scrubbing failed (code " + code + ").";
        };
    }

    // Keeps SOI, JFIF APP0, ICC APP2, Adobe APP14 and all image segments up to EOI.
    private static byte[] jpeg(byte[] b, boolean keepOri, boolean keepGps, long[] r) {
        ByteBuffer bb = ByteBuffer.wrap(b);
        ByteArrayOutputStream out = new ByteArrayOutputStream(b.length);
        out.write(b, 0, 2);
        for (int p = 2; ; ) {
            if (b[p] != (byte) 0xFF) {
                throw new IllegalStateException("marker expected");
            }
            int m = b[p + 1] & 0xFF;
            if (m == 0xFF) { // fill byte
                p++;
                continue;
            }
            if (m == 0xD9) { // EOI; anything after it is dropped
                out.write(b, p, 2);
                return out.toByteArray();
            }
            int end = p + 2 + (bb.getShort(p + 2) & 0xFFFF);
            if (m == 0xDA) { // entropy-coded data runs to the next marker that is not RSTn
                while (b[end] != (byte) 0xFF || b[end + 1] == 0 || (b[end + 1] & 0xF8) == 0xD0) {
                    end++;
                }
            }
            boolean keep = m < 0xE0 || m > 0xEF && m != 0xFE
                    || m == 0xE0 && at(b, p + 4, "JFIF\0")
                    || m == 0xE2 && at(b, p + 4, "ICC_PROFILE\0")
                    || m == 0xEE && at(b, p + 4, "Adobe");
            if (keep) {
                out.write(b, p, end - p);
            } else {
                byte[] t = m == 0xE1 && at(b, p + 4, "Exif\0") ? keptExif(b, p + 10, end, keepOri, keepGps, r) : null;
                byte[] x = t == null ? new byte[0] : ByteBuffer.allocate(10 + t.length).putShort((short) 0xFFE1)
                        .putShort((short) (t.length + 8)).put("Exif\0\0".getBytes(ISO_8859_1)).put(t).array();
                replace(out, x, b, p, end, r);
            }
            p = end;
        }
    }

    private static byte[] png(byte[] b, boolean keepOri, boolean keepGps, long[] r) {
        ByteBuffer bb = ByteBuffer.wrap(b);
        ByteArrayOutputStream out = new ByteArrayOutputStream(b.length);
        out.write(b, 0, 8);
        for (int p = 8; ; ) {
            int n = bb.getInt(p), end = p + 12 + n;
            String type = new String(b, p + 4, 4, ISO_8859_1);
            if (n < 0) {
                throw new IllegalStateException("bad chunk length");
            }
            if (!PNG_META.contains(type)) {
                out.write(b, p, end - p);
            } else {
                byte[] t = type.equals("eXIf") ? keptExif(b, tiffAt(b, p + 8), p + 8 + n, keepOri, keepGps, r) : null;
                byte[] x = new byte[0];
                if (t != null) {
                    CRC32 crc = new CRC32();
                    crc.update("eXIf".getBytes(ISO_8859_1));
                    crc.update(t);
                    x = ByteBuffer.allocate(12 + t.length).putInt(t.length).put("eXIf".getBytes(ISO_8859_1))
                            .put(t).putInt((int) crc.getValue()).array();
                }
                replace(out, x, b, p, end, r);
            }
            if (type.equals("IEND")) { // anything after it is dropped
                return out.toByteArray();
            }
            p = end;
        }
    }

    private static byte[] webp(byte[] b, boolean keepOri, boolean keepGps, long[] r) {
        ByteBuffer le = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        ByteArrayOutputStream out = new ByteArrayOutputStream(b.length);
        out.write(b, 0, 12);
        int end = (int) Math.min(b.length, 8 + (le.getInt(4) & 0xFFFFFFFFL)), vp8x = -1;
        boolean exif = false;
        for (int p = 12; p + 8 <= end; ) {
            String type = new String(b, p, 4, ISO_8859_1);
            int n = le.getInt(p + 4), next = p + 8 + n + (n & 1);
            if (n < 0 || p + 8 + n > end) {
                throw new IllegalStateException("bad chunk length");
            }
            if (type.equals("EXIF") || type.equals("XMP ")) {
                byte[] t = type.equals("EXIF") ? keptExif(b, tiffAt(b, p + 8), p + 8 + n, keepOri, keepGps, r) : null;
                byte[] x = new byte[0];
                if (t != null) { // the chunk is padded with a zero byte to an even size
                    exif = true;
                    x = ByteBuffer.allocate(8 + t.length + (t.length & 1)).order(ByteOrder.LITTLE_ENDIAN)
                            .put("EXIF".getBytes(ISO_8859_1)).putInt(t.length).put(t).array();
                }
                replace(out, x, b, p, Math.min(next, end), r);
            } else {
                if (type.equals("VP8X")) {
                    vp8x = out.size() + 8;
                }
                out.write(b, p, Math.min(next, end) - p);
            }
            p = next;
        }
        byte[] o = out.toByteArray();
        if (vp8x >= 0) { // flags: 0x08 EXIF, 0x04 XMP
            o[vp8x] = (byte) (o[vp8x] & ~0x0C | (exif ? 0x08 : 0));
        }
        ByteBuffer.wrap(o).order(ByteOrder.LITTLE_ENDIAN).putInt(4, o.length - 8);
        return o;
    }

    private static boolean heif(byte[] b) {
        int end = Math.min(b.length, ByteBuffer.wrap(b).getInt(0));
        for (int p = 8; p + 4 <= end; p += 4) {
            if (p != 12 && HEIF_BRANDS.contains(new String(b, p, 4, ISO_8859_1))) { // 12 is the minor version
                return true;
            }
        }
        return false;
    }

    // Keeps the layout and size: the data of Exif and XMP items is overwritten in place with zeros
    // (or a minimal EXIF followed by zeros). Null when the layout is not handled.
    private static byte[] heic(byte[] b, boolean keepOri, boolean keepGps, long[] r) {
        ByteBuffer bb = ByteBuffer.wrap(b);
        int[] meta = box(bb, 0, b.length, "meta");
        if (meta == null) {
            return null;
        }
        int[] iinf = box(bb, meta[0] + 4, meta[1], "iinf");
        int[] iloc = box(bb, meta[0] + 4, meta[1], "iloc");
        int[] idat = box(bb, meta[0] + 4, meta[1], "idat");
        if (iinf == null || iloc == null) {
            return null;
        }
        Map<Integer, Boolean> items = new HashMap<>(); // item id -> true for Exif, false for XMP
        int[] e;
        for (int p = iinf[0] + (b[iinf[0]] == 0 ? 6 : 8); (e = box(bb, p, iinf[1], "infe")) != null; p = e[1]) {
            int v = b[e[0]];
            if (v < 2) { // no item type before version 2
                continue;
            }
            int t = e[0] + (v == 2 ? 8 : 10), id = v == 2 ? bb.getShort(e[0] + 4) & 0xFFFF : bb.getInt(e[0] + 4);
            if (at(b, t, "Exif")) {
                items.put(id, true);
            } else if (at(b, t, "mime")) {
                int q = t + 4;
                while (b[q] != 0) { // item name
                    q++;
                }
                if (at(b, q + 1, "application/rdf+xml\0")) {
                    items.put(id, false);
                }
            }
        }
        int q = iloc[0], v = b[q], os = b[q + 4] >> 4 & 15, ls = b[q + 4] & 15, bs = b[q + 5] >> 4 & 15;
        int is = v > 0 ? b[q + 5] & 15 : 0, n = v < 2 ? bb.getShort(q + 6) & 0xFFFF : bb.getInt(q + 6);
        q += v < 2 ? 8 : 10;
        byte[] out = b.clone();
        for (int i = 0; i < n; i++) {
            int id = v < 2 ? bb.getShort(q) & 0xFFFF : bb.getInt(q);
            q += v < 2 ? 2 : 4;
            int method = v > 0 ? bb.getShort(q) & 15 : 0;
            q += v > 0 ? 2 : 0;
            int dref = bb.getShort(q) & 0xFFFF, extents = bb.getShort(q + 2 + bs) & 0xFFFF;
            long base = num(bb, q + 2, bs) + (method == 1 && idat != null ? idat[0] : 0);
            q += 4 + bs;
            Boolean exif = items.get(id);
            List<int[]> parts = new ArrayList<>();
            for (int j = 0; j < extents; j++, q += is + os + ls) {
                long at = base + num(bb, q + is, os), len = num(bb, q + is + os, ls);
                // Only extents in this file (in place or in idat) with a known length are handled.
                if (exif != null && (dref != 0 || method > 1 || method == 1 && idat == null || len == 0 || at + len > b.length)) {
                    return null;
                }
                parts.add(new int[] {(int) at, (int) len});
            }
            if (exif == null) {
                continue;
            }
            ByteArrayOutputStream d = new ByteArrayOutputStream();
            for (int[] x : parts) {
                d.write(b, x[0], x[1]);
            }
            byte[] data = d.toByteArray(), blank = new byte[data.length];
            // Exif item data: a 4-byte offset to the TIFF header, then the EXIF payload.
            int ts = data.length < 4 ? 0 : 4 + ByteBuffer.wrap(data).getInt();
            byte[] t = exif ? keptExif(data, ts, data.length, keepOri, keepGps, r) : null;
            if (t != null) {
                System.arraycopy(data, 0, blank, 0, ts);
                System.arraycopy(t, 0, blank, ts, t.length);
            }
            if (!Arrays.equals(blank, data)) { // an item that already holds what is written is not counted
                r[1]++;
            }
            int k = 0;
            for (int[] x : parts) {
                System.arraycopy(blank, k, out, x[0], x[1]);
                k += x[1];
            }
        }
        return out;
    }

    // Returns {content start, box end} of the first box of the given type in [p, end), or null.
    private static int[] box(ByteBuffer bb, int p, int end, String type) {
        while (p + 8 <= end) {
            long size = bb.getInt(p) & 0xFFFFFFFFL;
            int head = 8;
            if (size == 1) {
                size = bb.getLong(p + 8);
                head = 16;
            } else if (size == 0) {
                size = end - p;
            }
            if (size < head || p + size > end) {
                throw new IllegalStateException("bad box size");
            }
            if (at(bb.array(), p + 4, type)) {
                return new int[] {p + head, (int) (p + size)};
            }
            p += (int) size;
        }
        return null;
    }

    private static long num(ByteBuffer bb, int p, int size) {
        return size == 0 ? 0 : size == 4 ? bb.getInt(p) & 0xFFFFFFFFL : bb.getLong(p);
    }

    /**
     * Reads the TIFF block b[s, e): sets r[5] when it has GPS that is dropped and r[7] when its
     * orientation is kept. Returns a minimal TIFF (IFD0 with Orientation and/or the GPS pointer, then
     * the GPS IFD copied) holding what is kept, or null when nothing is kept or the block is broken.
     */
    private static byte[] keptExif(byte[] b, int s, int e, boolean keepOri, boolean keepGps, long[] r) {
        try {
            ByteBuffer in = ByteBuffer.wrap(b, s, e - s).slice()
                    .order(b[s] == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
            int ifd = in.getInt(4), n = in.getShort(ifd) & 0xFFFF, ori = -1, gps = 0;
            for (int i = 0; i < n; i++) {
                int q = ifd + 2 + 12 * i, tag = in.getShort(q) & 0xFFFF;
                if (tag == 0x0112) {
                    ori = q;
                } else if (tag == 0x8825) {
                    gps = in.getInt(q + 8);
                }
            }
            if (gps > 0 && !keepGps) {
                r[5] = 1;
            }
            keepOri &= ori >= 0;
            keepGps &= gps > 0;
            if (!keepOri && !keepGps) {
                return null;
            }
            int m = keepGps ? in.getShort(gps) & 0xFFFF : 0, cnt = (keepOri ? 1 : 0) + (keepGps ? 1 : 0);
            int gpsAt = 14 + 12 * cnt, data = gpsAt + 6 + 12 * m;
            ByteBuffer out = ByteBuffer.allocate(data + e - s).order(in.order());
            out.put(b, s, 2).putShort((short) 42).putInt(8).putShort((short) cnt);
            if (keepOri) {
                out.put(b, s + ori, 12);
            }
            if (keepGps) {
                out.putShort((short) 0x8825).putShort((short) 4).putInt(1).putInt(gpsAt);
            }
            out.putInt(0);
            if (keepGps) {
                out.putShort((short) m);
                for (int i = 0; i < m; i++) {
                    int q = gps + 2 + 12 * i;
                    long size = TYPE_SIZES[in.getShort(q + 2)] * (in.getInt(q + 4) & 0xFFFFFFFFL);
                    out.put(b, s + q, 8);
                    if (size <= 4) {
                        out.put(b, s + q + 8, 4);
                    } else { // the value moves to the data area after the GPS IFD
                        out.putInt(data);
                        System.arraycopy(b, s + in.getInt(q + 8), out.array(), data, (int) size);
                        data += size + (size & 1);
                    }
                }
                out.putInt(0).position(data);
            }
            if (keepOri) {
                r[7] = 1;
            }
            return Arrays.copyOf(out.array(), out.position());
        } catch (RuntimeException ex) {
            return null;
        }
    }

    // Skips an "Exif\0\0" prefix that some writers put before the TIFF header.
    private static int tiffAt(byte[] b, int s) {
        return at(b, s, "Exif\0\0") ? s + 6 : s;
    }

    // Writes x in place of the metadata unit b[p, end), counted in r[1] only when its bytes change.
    private static void replace(ByteArrayOutputStream out, byte[] x, byte[] b, int p, int end, long[] r) {
        if (!ByteBuffer.wrap(x).equals(ByteBuffer.wrap(b, p, end - p))) {
            r[1]++;
        }
        write(out, x);
    }

    // ByteArrayOutputStream.writeBytes needs Android 13; this app runs from Android 10.
    private static void write(ByteArrayOutputStream out, byte[] x) {
        out.write(x, 0, x.length);
    }

    private static boolean at(byte[] b, int p, String s) {
        return p >= 0 && p + s.length() <= b.length && new String(b, p, s.length(), ISO_8859_1).equals(s);
    }
}
