/*
 * Draws the body for the section currently held in sectionState, using the PaddingValues receiver
 * as inner padding. Ordinal 0 hands the view model and every picker, share, save and export action
 * to ScrubScreen. Ordinal 1 gives SettingsScreen the two view-model flags, a FlagSetter writer for
 * each and a remembered ActionLambda. Higher ordinals draw nothing. Both screens get a Modifier
 * padded by the same inner padding, and reading sectionState during composition means a section
 * change recomposes this lambda and switches screens.
 */
package app.media;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.ui.SettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModeContent extends Lambda implements Function3 {
    public final MutableState showOnboarding;
    public final MutableState sectionState;
    public final Function0 scanFolder;
    public final Function1 export;
    public final Function0 pickMedia;
    public final Function0 pickDocuments;
    public final Function1 share;
    public final Function1 save;
    /**
     * The Function fields are declared as interfaces, but the constructor only accepts PickerLauncher
     * and ShareAndSaveAction. That is why the casts at the ordinal 0 branch always succeed.
     */
    public final ScrubViewModel viewModel;

    /**
     * The nine captures are stored unchanged, and sectionState and showOnboarding are later shared
     * with the ActionLambda built in the settings branch.
     */
    public ModeContent(ScrubViewModel viewModel, PickerLauncher pickMedia, PickerLauncher pickDocuments, ShareAndSaveAction share, ShareAndSaveAction save, ShareAndSaveAction export, PickerLauncher scanFolder, MutableState sectionState, MutableState showOnboarding) {
        super(3);
        this.viewModel = viewModel;
        this.pickMedia = pickMedia;
        this.pickDocuments = pickDocuments;
        this.share = share;
        this.save = save;
        this.export = export;
        this.scanFolder = scanFolder;
        this.sectionState = sectionState;
        this.showOnboarding = showOnboarding;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) receiver;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "inner");
        // The padding bits come from composer.changed only when the caller left them at 0. For
        // example, changed 0 with unchanged padding becomes 2, and 2 & 91 = 2 is not 18, so the
        // body runs.
        if ((((changed & 14) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState section = this.sectionState;
            int ordinal = ((ScrubSection) section.getValue()).ordinal();
            Modifier.Companion baseModifier = Modifier.Companion;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    composer.startReplaceableGroup(1889652913);
                    boolean onboarding = ((Boolean) this.viewModel.onboardingState.getValue()).booleanValue();
                    // Index 0 writes onboardingState and index 1 writes scrubbingState, matching
                    // the value read just before each, so toggles in SettingsScreen write straight
                    // back to the view model.
                    FlagSetter onboardingSetter = new FlagSetter(this.viewModel, 0);
                    boolean scrubbing = ((Boolean) this.viewModel.scrubbingState.getValue()).booleanValue();
                    FlagSetter scrubbingSetter = new FlagSetter(this.viewModel, 1);
                    composer.startReplaceableGroup(1889661991);
                    boolean sectionChanged = composer.changed(section);
                    // The non-short-circuit | keeps composer.changed(showOnboarding) evaluated even
                    // when sectionChanged is already true. Using || would skip that call.
                    boolean anyChanged = sectionChanged | composer.changed(this.showOnboarding);
                    Object remembered = composer.rememberedValue();
                    // The ActionLambda is rebuilt only when either captured state object differs
                    // from the last composition or nothing is remembered yet. Otherwise the stored
                    // instance is reused.
                    if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionLambda(section, this.showOnboarding);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onAction = (Function0) remembered;
                    composer.endReplaceableGroup();
                    SettingsKt.SettingsScreen(onboarding, onboardingSetter, scrubbing, scrubbingSetter, onAction, PaddingKt.padding(baseModifier, innerPadding), composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    // Any ordinal above 1 opens and closes an empty group and draws nothing.
                    composer.startReplaceableGroup(-1549850820);
                    composer.endReplaceableGroup();
                }
            } else {
                composer.startReplaceableGroup(1889639281);
                // Every capture except the two MutableState objects is forwarded here, with
                // viewModel first.
                ScrubScreenKt.ScrubScreen(this.viewModel, (PickerLauncher) this.pickMedia, (PickerLauncher) this.pickDocuments, (ShareAndSaveAction) this.share, (ShareAndSaveAction) this.save, (ShareAndSaveAction) this.export, (PickerLauncher) this.scanFolder, PaddingKt.padding(baseModifier, innerPadding), composer, 8);
                composer.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
