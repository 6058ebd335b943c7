/*
 * Drives the app by hand under Robolectric and prints what each step leaves on screen. start()
 * launches MainActivity, passes the introduction if it is showing, then runs the photo step and
 * the folder step in that order when their system properties are set. Both steps tap a button,
 * answer the picker the button started, and wait on a view model's state by running the main
 * looper. They share the activity field that start() fills, so they can only run after the launch.
 */
package com.norsehorse.scrubpony;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.ScrubDone;
import app.media.ScrubItemResult;
import app.media.ScrubSummary;
import app.media.ScrubViewModel2;
import app.media.ReviewedState;

import host.LocalDocumentsProvider;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here, where Robolectric is its host: launches MainActivity and prints the screen. Given
 * -Dimages=a.jpg,b.png it plays the system photo picker (delivers those files to the app's picker launcher) and prints
 * the results; given -Dfolder=dir it plays the folder picker through the documents-provider stand-in (stubs/) and,
 * with -DwriteBack=subfolder|inplace, taps that choice. Run: mvn -B -q test -Dtest=StartApp -Dimages=… (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Filled once by start() before any helper runs; show, tap and both picker steps read it.
     */
    private Activity activity;

    /**
     * Settles Compose before reading, so the texts include frames still queued after the last tap.
     */
    private void show(String step) {
        ComposeTree.settle();
        System.out.println("\n== " + step + "\n   on screen: " + String.join(" | ", ComposeTree.texts(activity)));
    }

    /**
     * Resolves the label in the activity's current locale and clicks the first clickable node
     * whose merged text matches it.
     */
    private void tap(int label) {
        String text = activity.getString(label);
        System.out.println("\n-- tap \"" + text + "\"");
        ComposeTree.click(activity, text);
    }

    @Test
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show("MainActivity started");
        // Taps only when the start button is on screen, so a run with the introduction already
        // gone goes straight on.
        if (ComposeTree.texts(activity).contains(activity.getString(R.string.onboarding_start))) {
            tap(R.string.onboarding_start);
            show("introduction done");
        }
        // An absent property gives "" and skips the step; "a.jpg,b.png" splits into two paths.
        String images = System.getProperty("images", "");
        if (!images.isEmpty()) {
            scrubImages(images.split(","));
        }
        // Runs after the photo step, so one run can do both.
        String folder = System.getProperty("folder", "");
        if (!folder.isEmpty()) {
            scanFolder(new File(folder), System.getProperty("writeBack", ""));
        }
    }

    private void scrubImages(String[] paths) throws Exception {
        List<Uri> picked = new ArrayList<>();
        for (String path : paths) {
            // Paths are trimmed and resolved against the working directory, so "a.jpg, b.png"
            // finds both files.
            File file = new File(path.trim()).getAbsoluteFile();
            if (file.isFile()) {
                picked.add(Uri.fromFile(file));
            } else {
                System.out.println("!! missing input, left out: " + file);
            }
        }
        // Returns before tapping when no file exists, because answer reads uris[0] and needs at
        // least one URI.
        if (picked.isEmpty()) {
            return;
        }
        tap(R.string.scrub_pick_photos);
        System.out.println("-- the system photo picker answers with " + picked);
        // Checks that the started intent is the image picker, then returns RESULT_OK with every
        // URI in the clip data.
        TestFiles.answer(activity, MediaStore.ACTION_PICK_IMAGES, picked.toArray(new Uri[0]));
        MainActivity main = (MainActivity) activity;
        // Runs the main looper until the scrub finishes, or fails with "timed out" after 20
        // seconds.
        TestFiles.await(() -> main.getScrubViewModel().resultsState.getValue() instanceof ScrubDone);
        show("scrub finished");
        File out = new File("target/cleaned").getAbsoluteFile();
        out.mkdirs();
        // The results list is untyped here, so each item is cast.
        for (Object item : ((ScrubDone) main.getScrubViewModel().resultsState.getValue()).summary.results) {
            ScrubItemResult result = (ScrubItemResult) item;
            String line = "   " + result.displayName + ": " + result.outcome + ", " + result.message;
            // Results without an output file print no arrow; copies with the same name overwrite
            // each other.
            if (result.outputFile != null) {
                File copy = new File(out, result.outputFile.getName());
                Files.copy(result.outputFile.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                line += " -> " + copy;
            }
            System.out.println(line);
        }
    }

    private void scanFolder(File folder, String writeBack) throws Exception {
        if (!folder.isDirectory()) {
            System.out.println("!! not a folder: " + folder);
            return;
        }
        // Serves the folder's files before the tap, so the tree URI resolves when the app opens
        // it.
        LocalDocumentsProvider.install(activity, folder.getAbsoluteFile());
        // Taken before the tap so that each await reads this same view model.
        ScrubViewModel2 vm = ((MainActivity) activity).folderViewModel.getValue();
        tap(R.string.scrub_scan_folder);
        System.out.println("-- the system folder picker answers with " + LocalDocumentsProvider.treeUri());
        TestFiles.answer(activity, Intent.ACTION_OPEN_DOCUMENT_TREE, LocalDocumentsProvider.treeUri());
        TestFiles.await(() -> vm.state.getValue() instanceof ReviewedState);
        show("folder reviewed");
        // Any other value, including empty, stops after the review.
        if (writeBack.equals("subfolder") || writeBack.equals("inplace")) {
            tap(writeBack.equals("subfolder") ? R.string.folder_save_subfolder : R.string.folder_replace_originals);
            TestFiles.await(() -> vm.state.getValue() instanceof ScrubSummary);
            show("written back to " + folder.getAbsoluteFile());
        }
    }
}
