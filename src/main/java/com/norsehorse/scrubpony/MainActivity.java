/*
 * Registers four system pickers in onCreate, sets the Compose screen, and hands out two
 * activity-scoped view models through ViewModelProvider. Each launcher sends its result to a
 * ResultHandler built with this activity and an index, so the index alone decides how the result
 * is handled; the two folder pickers share one contract and differ only by it. The launchers stay
 * null until onCreate runs.
 */
package com.norsehorse.scrubpony;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;

import app.media.ResultHandler;
import app.media.ScreenContent;
import app.media.ScrubViewModel;
import app.media.ScrubViewModel2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;

/**
 * The app's only activity: holds the two view models, the four system pickers (their results go to
 * ResultHandler 0-3) and the files waiting for the export folder.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Lazy delays building the ViewModelProvider until first use, after the activity is attached;
     * the provider then returns the same instance for this activity across configuration changes.
     */
    public final Lazy<ScrubViewModel2> folderViewModel = LazyKt.lazy(() -> new ViewModelProvider(this).get(ScrubViewModel2.class));
    // Set by ShareAndSaveAction 2 just before exportFolderLauncher starts; read by ResultHandler 2.
    public List pendingExportFiles = new ArrayList<>();

    public ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher;
    public ActivityResultLauncher<String[]> openDocumentsLauncher;
    public ActivityResultLauncher<Uri> exportFolderLauncher;
    public ActivityResultLauncher<Uri> scanFolderLauncher;

    /**
     * Building a new provider on each call still returns the one ScrubViewModel held in this
     * activity's store.
     */
    public final ScrubViewModel getScrubViewModel() {
        return new ViewModelProvider(this).get(ScrubViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the activity is started, so all four calls are made
        // in onCreate.
        pickMediaLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(), new ResultHandler(this, 0));
        openDocumentsLauncher = registerForActivityResult(new ActivityResultContracts.OpenMultipleDocuments(), new ResultHandler(this, 1));
        exportFolderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new ResultHandler(this, 2));
        scanFolderLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new ResultHandler(this, 3));
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1107218613, true, new ScreenContent(1, this, false)));
    }
}
