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

/**
 * Shows one screen body per ScrubSection ordinal, with padding from the receiver applied to it.
 */
public final class ModeContent extends Lambda implements Function3 {
    public final MutableState altModeState;
    public final MutableState modeState;
    public final Function0 onReset;
    public final Function1 onModeChange;
    public final Function0 onScrubSelected;
    public final Function0 onSettingsSelected;
    public final Function1 onScrubToggle;
    public final Function1 onSettingsToggle;
    /**
     * The Function fields are declared as interfaces, but the constructor only accepts PickerLauncher
     * and ShareAndSaveAction. That is why the casts at the ordinal 0 branch always succeed.
     */
    public final ScrubViewModel host;

    public ModeContent(ScrubViewModel scrubViewModel, PickerLauncher pickerLauncher, PickerLauncher pickerLauncher2, ShareAndSaveAction shareAndSaveAction, ShareAndSaveAction shareAndSaveAction2, ShareAndSaveAction shareAndSaveAction3, PickerLauncher pickerLauncher3, MutableState modeState, MutableState altModeState) {
        super(3);
        this.host = scrubViewModel;
        // Field names do not match the parameter names: onScrubSelected takes the first
        // PickerLauncher, and onReset takes the third.
        this.onScrubSelected = pickerLauncher;
        this.onSettingsSelected = pickerLauncher2;
        this.onScrubToggle = shareAndSaveAction;
        this.onSettingsToggle = shareAndSaveAction2;
        this.onModeChange = shareAndSaveAction3;
        this.onReset = pickerLauncher3;
        this.modeState = modeState;
        this.altModeState = altModeState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        PaddingValues innerPadding = (PaddingValues) receiver;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "inner");
        // This is the same check as the navigation bar's, folded into one expression. Bits 4 or 2
        // are added only when the low three bits are empty, then masked with 91 and compared to
        // 18.
        if ((((changed & 14) == 0 ? changed | (composer.changed(innerPadding) ? 4 : 2) : changed) & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState mode = this.modeState;
            int ordinal = ((ScrubSection) mode.getValue()).ordinal();
            Modifier.Companion baseModifier = Modifier.Companion;
            // Ordinal 0 and 1 each open their own group. Any other ordinal opens and closes an
            // empty group, so group structure stays stable.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    composer.startReplaceableGroup(1889652913);
                    ScrubViewModel viewModel = this.host;
                    boolean onboarding = ((Boolean) viewModel.onboardingState.getValue()).booleanValue();
                    // These setters are new instances on every run, unlike onAction, which is
                    // stored.
                    FlagSetter onboardingSetter = new FlagSetter(viewModel, 0);
                    boolean scrubbing = ((Boolean) viewModel.scrubbingState.getValue()).booleanValue();
                    FlagSetter scrubbingSetter = new FlagSetter(viewModel, 1);
                    composer.startReplaceableGroup(1889661991);
                    boolean modeChanged = composer.changed(mode);
                    MutableState altMode = this.altModeState;
                    // The non-short-circuit | keeps composer.changed(altMode) evaluated even when
                    // modeChanged is already true. Using || would skip that call.
                    boolean anyChanged = modeChanged | composer.changed(altMode);
                    Object remembered = composer.rememberedValue();
                    if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionLambda(mode, altMode);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onAction = (Function0) remembered;
                    composer.endReplaceableGroup();
                    SettingsKt.SettingsScreen(onboarding, onboardingSetter, scrubbing, scrubbingSetter, onAction, PaddingKt.padding(baseModifier, innerPadding), composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1549850820);
                    composer.endReplaceableGroup();
                }
            } else {
                composer.startReplaceableGroup(1889639281);
                ScrubScreenKt.ScrubScreen(this.host, (PickerLauncher) this.onScrubSelected, (PickerLauncher) this.onSettingsSelected, (ShareAndSaveAction) this.onScrubToggle, (ShareAndSaveAction) this.onSettingsToggle, (ShareAndSaveAction) this.onModeChange, (PickerLauncher) this.onReset, PaddingKt.padding(baseModifier, innerPadding), composer, 8);
                composer.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
