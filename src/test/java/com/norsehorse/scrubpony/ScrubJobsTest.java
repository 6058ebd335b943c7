/*
 * Drives MainActivity's pickers under Robolectric, answers each with file or tree URIs, then runs
 * the main looper until a view model reaches its final state. Single picks go through
 * ScrubViewModel and end in ScrubDone with one result per URI. A folder tree goes through
 * ScrubViewModel2, which stops at ReviewedState until startScrubbing is called and then reaches
 * ScrubSummary. The folder test scans the same tree twice to cover subfolder output, in-place
 * output and the skip cache, then resets.
 */
package com.norsehorse.scrubpony;

import static com.norsehorse.scrubpony.TestFiles.answer;
import static com.norsehorse.scrubpony.TestFiles.await;
import static com.norsehorse.scrubpony.TestFiles.text;
import static com.norsehorse.scrubpony.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.BatchSummary;
import app.media.BulkItem;
import app.media.FlagSetter;
import app.media.IdlePlaceholder;
import app.media.MetaField;
import app.media.PickerLauncher;
import app.media.ReviewedState;
import app.media.ScrubDone;
import app.media.ScrubIdle;
import app.media.ScrubItemResult;
import app.media.ScrubOutcome;
import app.media.ScrubProgress;
import app.media.ScrubSummary;
import app.media.ScrubViewModel;
import app.media.ScrubViewModel2;

import host.LocalDocumentsProvider;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The scrub jobs, started from MainActivity's launchers as the system pickers would answer them. */
@RunWith(RobolectricTestRunner.class)
public class ScrubJobsTest {
    private MainActivity activity;

    // Leaves no frame queued for the next test (see UiScreensTest.settle).
    @After
    public void settle() {
        ComposeTree.settle();
    }

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Renders the metadata as key=value pairs joined by commas, so one string compares the whole
     * list in order.
     */
    private static String fields(List<MetaField> metadata) {
        return metadata.stream().map(f -> f.key + "=" + f.value).collect(Collectors.joining(", "));
    }

    @Test
    public void pickedImagesAreScrubbedWithTheOptions() throws Exception {
        ScrubViewModel vm = activity.getScrubViewModel();
        new FlagSetter(vm, 1).invoke(true); // the second settings row: keep the orientation
        new FlagSetter(vm, 0).invoke(false); // the first settings row off: keep the GPS location
        File dir = new File(activity.getFilesDir(), "picked");
        Uri jpeg = Uri.fromFile(write(dir, "photo.jpg", TestFiles.jpeg()));
        Uri png = Uri.fromFile(write(dir, "pic.png", TestFiles.png(true)));
        new PickerLauncher(activity, 0).invoke();
        answer(activity, MediaStore.ACTION_PICK_IMAGES, jpeg, png);
        // Right after the answer, before the looper runs, the state already shows 0 of 2 done.
        assertEquals(new ScrubProgress(0, 2), vm.resultsState.getValue());
        await(() -> vm.resultsState.getValue() instanceof ScrubDone);

        BatchSummary summary = ((ScrubDone) vm.resultsState.getValue()).summary;
        ScrubItemResult photo = (ScrubItemResult) summary.results.get(0);
        ScrubItemResult pic = (ScrubItemResult) summary.results.get(1);
        assertEquals("photo.jpg", photo.displayName);
        assertEquals(ScrubOutcome.SCRUBBED, photo.outcome);
        // The values come from the original file: 48°51' gives 48 + 51/60 = 48.85000, and 2°17'
        // gives 2 + 17/60 = 2.28333.
        assertEquals("LOCATION=48.85000, 2.28333, CAMERA=Cam", fields(photo.metadata));
        // The output name keeps the base name and extension, with eight characters between.
        assertTrue(photo.outputFile.getName().matches("photo-scrubbed-.{8}\\.jpg"));
        assertFalse(text(photo.outputFile).contains("Cam")); // Make gone, GPS and orientation kept
        assertEquals(ScrubOutcome.SCRUBBED, pic.outcome);
        assertEquals("ARTIST=Anna", fields(pic.metadata));
        assertTrue(pic.outputFile.getName().endsWith(".png"));
        assertFalse(text(pic.outputFile).contains("tEXt"));
        assertEquals(0, summary.countWithGps());
        assertEquals(1, summary.countOrientationKept());
    }

    @Test
    public void nonImageIsUnsupportedAndAnEmptyPickChangesNothing() throws Exception {
        ScrubViewModel vm = activity.getScrubViewModel();
        // An empty list must leave the idle singleton in place.
        vm.addUris(Collections.emptyList());
        assertSame(ScrubIdle.INSTANCE, vm.resultsState.getValue());

        Uri notes = Uri.fromFile(write(activity.getFilesDir(), "notes.txt", "not an image".getBytes()));
        new PickerLauncher(activity, 1).invoke();
        answer(activity, Intent.ACTION_OPEN_DOCUMENT, notes);
        await(() -> vm.resultsState.getValue() instanceof ScrubDone);
        ScrubItemResult result = (ScrubItemResult) ((ScrubDone) vm.resultsState.getValue()).summary.results.get(0);
        assertEquals(ScrubOutcome.UNSUPPORTED, result.outcome);
        // An unsupported file still gets a result, but no output file.
        assertNull(result.outputFile);
    }

    /**
     * Each item as name:OUTCOME, space-separated, so a whole scan compares as one string.
     */
    private static String outcomes(ReviewedState state) {
        return ((List<BulkItem>) state.items).stream().map(i -> i.image.name + ":" + i.outcome)
                .collect(Collectors.joining(" "));
    }

    @Test
    public void folderIsScannedThenWrittenBackToASubfolderAndInPlace() throws Exception {
        File root = LocalDocumentsProvider.install(activity);
        File album = new File(root, "album");
        write(root, "photo.jpg", TestFiles.jpeg());
        write(root, "bad.jpg", "broken".getBytes());
        write(root, "notes.txt", "not listed".getBytes());
        write(album, "pic.png", TestFiles.png(true));
        write(album, "plain.png", TestFiles.png(false));
        ScrubViewModel2 vm2 = activity.folderViewModel.getValue();
        // notes.txt is absent from the expected list because the scan lists only images, while
        // bad.jpg is listed and judged UNSUPPORTED.
        String expected = "photo.jpg:SCRUBBED pic.png:SCRUBBED plain.png:ALREADY_CLEAN bad.jpg:UNSUPPORTED";

        new PickerLauncher(activity, 2).invoke();
        answer(activity, Intent.ACTION_OPEN_DOCUMENT_TREE, LocalDocumentsProvider.treeUri());
        await(() -> vm2.stateFlow.getValue() instanceof ReviewedState);
        assertEquals(expected, outcomes((ReviewedState) vm2.stateFlow.getValue()));
        // The first scan has nothing remembered, so there are no cached skips.
        assertEquals(0, ((ReviewedState) vm2.stateFlow.getValue()).cachedSkips);

        vm2.startScrubbing(true);
        await(() -> vm2.stateFlow.getValue() instanceof ScrubSummary);
        // The two SCRUBBED items are written, none fail, and the summary records the subfolder
        // mode.
        assertEquals(new ScrubSummary(2, 0, true), vm2.stateFlow.getValue());
        File cleaned = new File(root, "ScrubPony cleaned");
        // The cleaned folder is flat: pic.png from album lands beside photo.jpg, and no album
        // folder is made inside it.
        assertEquals(Arrays.asList("photo.jpg", "pic.png"), Arrays.stream(cleaned.list()).sorted().collect(Collectors.toList()));
        assertFalse(text(new File(cleaned, "photo.jpg")).contains("Exif")); // defaults: no orientation, no GPS kept
        // In subfolder mode the original keeps its EXIF.
        assertTrue(text(new File(root, "photo.jpg")).contains("Cam"));

        // the second scan does not enter the cleaned folder and skips the image remembered as clean
        new PickerLauncher(activity, 2).invoke();
        answer(activity, Intent.ACTION_OPEN_DOCUMENT_TREE, LocalDocumentsProvider.treeUri());
        await(() -> vm2.stateFlow.getValue() instanceof ReviewedState);
        assertEquals(expected, outcomes((ReviewedState) vm2.stateFlow.getValue()));
        // The same items come back, but one image is now counted as a cached skip.
        assertEquals(1, ((ReviewedState) vm2.stateFlow.getValue()).cachedSkips);

        vm2.startScrubbing(false);
        await(() -> vm2.stateFlow.getValue() instanceof ScrubSummary);
        assertEquals(new ScrubSummary(2, 0, false), vm2.stateFlow.getValue());
        assertFalse(text(new File(root, "photo.jpg")).contains("Cam"));
        assertFalse(text(new File(album, "pic.png")).contains("tEXt"));
        // Writing in place leaves no extra files next to the originals in album.
        assertEquals(Arrays.asList("pic.png", "plain.png"), Arrays.stream(album.list()).sorted().collect(Collectors.toList()));

        vm2.reset();
        assertSame(IdlePlaceholder.INSTANCE, vm2.stateFlow.getValue());
        // reset also forgets the picked tree.
        assertNull(vm2.treeUri);
    }
}
