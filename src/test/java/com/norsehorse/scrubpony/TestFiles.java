package com.norsehorse.scrubpony;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.CRC32;

/** Image bytes written by hand, and waiting for the app's coroutines on the main looper. */
final class TestFiles {
    private TestFiles() {
    }

    // Big-endian parts: byte[], String (ISO-8859-1), Short (2 bytes), Integer (4 bytes).
    static byte[] bytes(Object... parts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (Object o : parts) {
            if (o instanceof byte[] a) {
                b.writeBytes(a);
            } else if (o instanceof String s) {
                b.writeBytes(s.getBytes(ISO_8859_1));
            } else if (o instanceof Short s) {
                b.writeBytes(ByteBuffer.allocate(2).putShort(s).array());
            } else {
                b.writeBytes(ByteBuffer.allocate(4).putInt((Integer) o).array());
            }
        }
        return b.toByteArray();
    }

    /** A JPEG whose EXIF holds Make "Cam", Orientation 6 and GPS 48°51'N 2°17'E, then a tiny scan. */
    static byte[] jpeg() {
        byte[] tiff = bytes("MM", (short) 42, 8, (short) 3, 0x010F0002, 4, "Cam\0", 0x01120003, 1, 6 << 16,
                0x88250004, 1, 50, 0, (short) 4, 0x00010002, 2, "N\0\0\0", 0x00020005, 3, 104,
                0x00030002, 2, "E\0\0\0", 0x00040005, 3, 128, 0, 48, 1, 51, 1, 0, 1, 2, 1, 17, 1, 0, 1);
        return bytes((short) 0xFFD8, (short) 0xFFE1, (short) (tiff.length + 8), "Exif\0\0", tiff,
                (short) 0xFFDA, (short) 2, "\1\2\3", (short) 0xFFD9);
    }

    /** A 1x1 grey PNG, with a tEXt chunk "Author: Anna" when asked. */
    static byte[] png(boolean text) {
        return bytes("\u0089PNG\r\n\u001A\n", chunk("IHDR", bytes(1, 1, (short) 0x0800, "\0\0\0")),
                text ? chunk("tEXt", "Author\0Anna") : "", chunk("IDAT", "x\u009Cc`\0\0\0\2\0\1"), chunk("IEND", ""));
    }

    private static byte[] chunk(String type, Object data) {
        CRC32 crc = new CRC32();
        crc.update(bytes(type, data));
        return bytes(bytes(data).length, type, data, (int) crc.getValue());
    }

    static File write(File dir, String name, byte[] data) throws IOException {
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), data).toFile();
    }

    static String text(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), ISO_8859_1);
    }

    /** Runs the main looper (where the view models' coroutines resume) until done holds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Plays the system picker the app started: checks its action and answers it with the given URIs. */
    static void answer(Activity activity, String action, Uri... uris) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(action, started.getAction());
        ClipData clip = ClipData.newRawUri(null, uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent data = new Intent().setData(uris[0]);
        data.setClipData(clip);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, data);
    }
}
