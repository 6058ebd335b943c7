/*
 * Supplies the composable content of MainActivity's screen, chosen by action. Action 1 applies
 * ScrubTheme around a composable lambda built from a new instance with action 0 and the same
 * target and flag. Action 0 casts target to MainActivity, composes the onboarding screen with the
 * scrub view model, the flag and six callbacks, and then composes the folder-scan content with the
 * folder view model. Any other action composes nothing and returns Unit.
 */
package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norsehorse.scrubpony.MainActivity;

import folderscan.FolderScanContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Action 0 composes the onboarding and folder-scan screens. Action 1 wraps action 0 in ScrubTheme.
 * Any other value finds the first occurrence of any string in target and returns its index and
 * length (library code, in src/unbuilt/java/app/media/ScreenContent.java).
 */
public final class ScreenContent extends Lambda implements Function2 {

    public final int action;

    public final Object target;

    public final boolean flag;

    public ScreenContent(int action, Object target, boolean flag) {
        super(2);
        this.action = action;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.action) {
            case 0:
                Composer composer = (Composer) obj;
                // When the changed mask marks the inputs as unchanged and the composer is
                // skipping, the whole group is skipped and nothing is recomposed.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                MainActivity mainActivity = (MainActivity) this.target;
                // Callbacks in order: photo picker, image document picker, share, save to
                // MediaStore, export to a folder, and folder scan; every one holds the same
                // activity.
                PngUtils.OnboardingScreen(mainActivity.getScrubViewModel(), this.flag, new PickerLauncher(mainActivity, 0), new PickerLauncher(mainActivity, 1), new ShareAndSaveAction(mainActivity, 0), new ShareAndSaveAction(mainActivity, 1), new ShareAndSaveAction(mainActivity, 2), new PickerLauncher(mainActivity, 2), composer, 8);
                FolderScanContentKt.FolderScanContent(mainActivity.folderViewModel.getValue(), composer, 8);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Same skip check as action 0, so an unchanged themed screen is not recomposed.
                if ((((Number) obj2).intValue() & 11) == 2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                ScrubTheme.ApplyTheme(ComposableLambdaKt.composableLambda(composer2, 1111487725, true, new ScreenContent(0, this.target, this.flag)), composer2, 6);
                return Unit.INSTANCE;
        }
        // Actions other than 0 and 1 reach here without composing anything.
        return Unit.INSTANCE;
    }
}

