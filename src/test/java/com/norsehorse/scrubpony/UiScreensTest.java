/*
 * Tests MainActivity's screens by tapping labels and reading on-screen texts through ComposeTree,
 * as a user would. Each test calls launch() first and then taps through the introduction, since a
 * fresh app shows it. Picker buttons are checked by the intent they start and answered through
 * TestFiles.answer. The test then waits for the matching view model state before reading the
 * screen. Every tap, launch and wait is followed by a settle, so the texts read reflect the
 * finished frames.
 */
package com.norsehorse.scrubpony;

import static com.norsehorse.scrubpony.TestFiles.answer;
import static com.norsehorse.scrubpony.TestFiles.await;
import static com.norsehorse.scrubpony.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.media.IdlePlaceholder;
import app.media.ReviewedState;
import app.media.ScreenContent;
import app.media.ScrubDone;
import app.media.ScrubItemResult;
import app.media.ScrubSummary;
import app.media.ScrubViewModel2;

import host.LocalDocumentsProvider;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens, read and tapped through MainActivity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class UiScreensTest {
    /**
     * Set by launch(); a second launch in the same test replaces it with the new activity.
     */
    private MainActivity activity;

    // Leaves no frame queued: Robolectric drops queued messages at its reset, and Compose's static main dispatcher
    // would then wait for a dropped frame forever in the next test.
    @After
    public void settle() {
        ComposeTree.settle();
    }

    /**
     * Each call builds a new activity, so calling it twice in one test acts as a restart that
     * keeps the app's stored choices.
     */
    private MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeTree.settle();
        return activity;
    }

    /**
     * Taps by string resource, so the test follows the active locale instead of fixed text.
     */
    private void tap(int label) {
        ComposeTree.click(activity, activity.getString(label));
    }

    private List<String> screen() {
        return ComposeTree.texts(activity);
    }

    /**
     * Needs the whole text of one node to equal the label, not just a part of it.
     */
    private boolean shows(int text) {
        return screen().contains(activity.getString(text));
    }

    // The text shown right after a label, e.g. the count in a summary line.
    private String after(int label) {
        // For texts [..., "Files", "2", ...] and the Files label this returns "2"; only the first
        // occurrence of the label counts.
        List<String> texts = screen();
        return texts.get(texts.indexOf(activity.getString(label)) + 1);
    }

    /**
     * The tap must come first, since answer takes the next intent the activity started; the final
     * settle draws the results before they are read.
     */
    private void pickAndScrub(File... files) throws Exception {
        tap(R.string.scrub_pick_photos);
        Uri[] uris = new Uri[files.length];
        for (int i = 0; i < files.length; i++) {
            uris[i] = Uri.fromFile(files[i]);
        }
        answer(activity, MediaStore.ACTION_PICK_IMAGES, uris);
        await(() -> activity.getScrubViewModel().resultsState.getValue() instanceof ScrubDone);
        ComposeTree.settle();
    }

    @Test
    public void onboardingShowsOnceThenTheBarSurvivesARestart() {
        launch();
        assertTrue(shows(R.string.onboarding_title));
        tap(R.string.onboarding_start);
        // These tab names are fixed English texts, so this line depends on the test locale.
        assertTrue(screen().containsAll(List.of("Scrub", "Settings", activity.getString(R.string.scrub_pick_photos))));
        // The second launch skips the introduction because the first one finished it.
        launch();
        assertFalse(shows(R.string.onboarding_title));
        assertTrue(shows(R.string.nav_settings));

        // A screen composed with the force flag shows the introduction although it was seen.
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeAllViews();
        // The old views are removed first, so only the new composition's texts are found.
        ComponentActivityKt.setContent(activity, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1107218613, true, new ScreenContent(1, activity, true)));
        ComposeTree.settle();
        assertTrue(shows(R.string.onboarding_title));
    }

    @Test
    @Config(qualifiers = "h640dp") // tall enough for the per-image rows below the results' buttons
    public void pickedPhotosEndInTheResultsWithTheSummary() throws Exception {
        launch();
        tap(R.string.onboarding_start);
        File dir = new File(activity.getFilesDir(), "picked");
        // Only the JPEG carries GPS, so 2 files give 2 scrubbed, 1 GPS removed and 0 orientations
        // kept under the default option.
        pickAndScrub(write(dir, "photo.jpg", TestFiles.jpeg()), write(dir, "pic.png", TestFiles.png(true)));
        assertEquals("2", after(R.string.summary_files));
        assertEquals("2", after(R.string.summary_scrubbed));
        assertEquals("1", after(R.string.summary_gps_removed));
        assertEquals("0", after(R.string.summary_orientation_kept));
        assertTrue(screen().containsAll(List.of("photo.jpg", "Metadata found: Location (GPS), Camera", "Share", "Export")));
        // The four taps that follow each check the next intent the activity started, without
        // answering it.
        tap(R.string.results_scrub_more);
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tap(R.string.scrub_browse_files);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tap(R.string.scrub_scan_folder);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        tap(R.string.scrub_export);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Export starts the folder picker and holds both scrubbed outputs until a folder is
        // chosen.
        assertEquals(2, activity.pendingExportFiles.size());
    }

    @Test
    public void switchingAnOptionChangesWhatTheNextScrubKeeps() throws Exception {
        launch();
        tap(R.string.onboarding_start);
        tap(R.string.nav_settings);
        // Turns keep orientation on; the JPEG's Orientation 6 is then counted as kept, which gives
        // 1 in the summary.
        tap(R.string.option_keep_orientation);
        tap(R.string.nav_scrub);
        pickAndScrub(write(activity.getFilesDir(), "photo.jpg", TestFiles.jpeg()));
        assertEquals("1", after(R.string.summary_orientation_kept));
        ScrubItemResult result = (ScrubItemResult) ((ScrubDone) activity.getScrubViewModel().resultsState.getValue()).summary.results.get(0);
        assertTrue(result.orientationKept);
    }

    @Test
    public void aLanguageChoiceIsApplied() {
        launch();
        tap(R.string.onboarding_start);
        tap(R.string.nav_settings);
        tap(R.string.settings_language);
        // Chosen by its fixed text; the app locales then read "en", while "System default" leaves
        // the list empty.
        ComposeTree.click(activity, "English");
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("English", after(R.string.settings_language));
        tap(R.string.settings_language);
        ComposeTree.click(activity, "System default");
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty());
    }

    @Test
    public void eachAboutRowStartsItsIntent() {
        launch();
        tap(R.string.onboarding_start);
        tap(R.string.nav_settings);
        // Pairs each About row's label with the data string its intent must carry.
        String[][] rows = {
            {"Website", "https://app-home.example"}, {"Guides", "https://app-home.example/guides"},
            {"Send feedback", "mailto:"}, {"Rate the app", "market://details?id=com.norsehorse.scrubpony"},
            {"Privacy policy", "https://app-home.example/privacy.php"}, {"Terms of use", "https://app-home.example/terms.php"},
            {"Metadata Scrubber", "https://app-home.example"}, {"Source code (app)", "https://github.com/example-dev/project-mobile"},
            {"Source code (core library)", "https://github.com/example-dev/project"}};
        for (String[] row : rows) {
            ComposeTree.click(activity, row[0]);
            // The label is the assertion message, so a failure names the row; each get consumes
            // one intent, so a row that starts none fails.
            assertEquals(row[0], row[1], shadowOf(activity).getNextStartedActivity().getDataString());
        }
        // The licences text must be gone after Close, which proves the dialog closed.
        tap(R.string.settings_licences);
        assertTrue(shows(R.string.licences_text));
        tap(R.string.close);
        assertFalse(shows(R.string.licences_text));
    }

    @Test
    public void showTheIntroductionAgainShowsIt() {
        launch();
        tap(R.string.onboarding_start);
        tap(R.string.nav_settings);
        // The introduction comes back even though it was finished at the start of this test.
        tap(R.string.settings_show_intro);
        assertTrue(shows(R.string.onboarding_title));
    }

    @Test
    public void folderSheetGoesFromScanToReviewToWriteBackToSummaryAndCloses() throws Exception {
        launch();
        tap(R.string.onboarding_start);
        // The files are written after install into the root that it returns, so the scan sees
        // them.
        File root = LocalDocumentsProvider.install(activity);
        write(root, "photo.jpg", TestFiles.jpeg());
        write(root, "plain.png", TestFiles.png(false));
        // Taken before the tap so that the awaits watch the same instance the sheet uses.
        ScrubViewModel2 folder = activity.folderViewModel.getValue();
        tap(R.string.scrub_scan_folder);
        answer(activity, Intent.ACTION_OPEN_DOCUMENT_TREE, LocalDocumentsProvider.treeUri());
        await(() -> folder.stateFlow.getValue() instanceof ReviewedState);
        ComposeTree.settle();
        // The JPEG has metadata and the plain PNG has no tEXt chunk, which gives 1 to clean and 1
        // already clean.
        assertEquals("1", after(R.string.folder_to_clean));
        assertEquals("1", after(R.string.folder_already_clean));
        tap(R.string.folder_save_subfolder);
        await(() -> folder.stateFlow.getValue() instanceof ScrubSummary);
        ComposeTree.settle();
        assertEquals("1", after(R.string.folder_cleaned));
        assertTrue(shows(R.string.folder_done_subfolder));
        // Saving to a subfolder writes the cleaned copy under "ScrubPony cleaned" in the chosen
        // folder.
        assertTrue(new File(root, "ScrubPony cleaned/photo.jpg").isFile());
        tap(R.string.close);
        // Closing resets the view model to its idle object and hides the done sheet.
        assertSame(IdlePlaceholder.INSTANCE, folder.stateFlow.getValue());
        assertFalse(shows(R.string.folder_done_title));
    }
}
