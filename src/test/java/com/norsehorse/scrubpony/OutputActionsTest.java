/*
 * Launches MainActivity under Robolectric, writes two cleaned files into its cache outputs folder,
 * and runs ShareAndSaveAction on them in mode 0, 1 or 2. Sharing is checked on the chooser intent
 * the shadow activity records. Saving is checked on the rows MediaStoreImagesProvider holds after
 * install. Export is checked on the files that land in the documents root once the folder pick is
 * answered. The save and export tests end with a missing file, to show that one failed copy leaves
 * the others in place.
 */
package com.norsehorse.scrubpony;

import static com.norsehorse.scrubpony.TestFiles.text;
import static com.norsehorse.scrubpony.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.ShareAndSaveAction;

import host.LocalDocumentsProvider;
import host.MediaStoreImagesProvider;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** What MainActivity does with the cleaned files: share, save to the gallery, export to a folder. */
@RunWith(RobolectricTestRunner.class)
public class OutputActionsTest {
    private MainActivity activity;
    private ShadowActivity shadow;
    private List<File> files;

    // Leaves no frame queued for the next test (see UiScreensTest.settle).
    @After
    public void settle() {
        ComposeTree.settle();
    }

    @Before
    public void launch() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
        File outputs = new File(activity.getCacheDir(), "outputs");
        files = Arrays.asList(write(outputs, "photo-scrubbed-1.jpg", TestFiles.jpeg()),
                write(outputs, "pic-scrubbed-2.png", TestFiles.png(false)));
    }

    @Test
    public void shareSendsFileProviderUris() {
        new ShareAndSaveAction(activity, 0).invoke(files.subList(0, 1));
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_c), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The stream is a content URI under the file provider authority and the outputs path, not
        // a file URI.
        assertEquals(Uri.parse("content://com.norsehorse.scrubpony.fileprovider/outputs/photo-scrubbed-1.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // Without the read grant the receiving app could not open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        new ShareAndSaveAction(activity, 0).invoke(files);
        send = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).size());
    }

    @Test
    public void saveToGalleryWritesPictureRows() throws Exception {
        MediaStoreImagesProvider.install(activity);
        new ShareAndSaveAction(activity, 1).invoke(files);
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = activity.getContentResolver().query(images, null, null, null, null)) {
            assertEquals(2, c.getCount());
            for (File file : files) {
                c.moveToNext();
                assertEquals(file.getName(), c.getString(c.getColumnIndexOrThrow("_display_name")));
                assertEquals("Pictures/ScrubPony", c.getString(c.getColumnIndexOrThrow("relative_path")));
                // is_pending 0 means the row is finished and visible to other apps.
                assertEquals(0, c.getInt(c.getColumnIndexOrThrow("is_pending")));
                Uri row = ContentUris.withAppendedId(images, c.getLong(c.getColumnIndexOrThrow("_id")));
                try (InputStream in = activity.getContentResolver().openInputStream(row)) {
                    // ISO-8859-1 maps each byte to one character, so this compares the gallery
                    // copy with the file byte for byte.
                    assertEquals(text(file), new String(in.readAllBytes(), "ISO-8859-1"));
                }
            }
        }

        // A copy that fails (here the cleaned file has left the cache) drops only its row.
        new ShareAndSaveAction(activity, 1).invoke(Arrays.asList(gone(), files.get(0)));
        try (Cursor c = activity.getContentResolver().query(images, null, null, null, null)) {
            // Two rows from before plus one for files.get(0); the missing file left none.
            assertEquals(3, c.getCount());
        }
    }

    @Test
    public void exportWritesIntoThePickedFolder() throws Exception {
        File root = LocalDocumentsProvider.install(activity);
        new ShareAndSaveAction(activity, 2).invoke(files);
        Intent started = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.getAction());
        // Answering the folder picker with the provider's tree URI is what starts the copies.
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().setData(LocalDocumentsProvider.treeUri()));
        for (File file : files) {
            assertEquals(text(file), text(new File(root, file.getName())));
        }

        // A copy that fails ends only that file: no document is left for it and the next file is still exported.
        new File(root, files.get(1).getName()).delete();
        new ShareAndSaveAction(activity, 2).invoke(Arrays.asList(gone(), files.get(1)));
        started = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(started, Activity.RESULT_OK, new Intent().setData(LocalDocumentsProvider.treeUri()));
        assertFalse(new File(root, gone().getName()).exists());
        assertEquals(text(files.get(1)), text(new File(root, files.get(1).getName())));
    }

    /**
     * Points into outputs but is never written, so any copy of it fails.
     */
    private File gone() {
        return new File(activity.getCacheDir(), "outputs/gone-scrubbed-3.jpg");
    }
}
