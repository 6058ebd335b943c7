package app.media;

/**
 * Shows one screen body per ScrubSection ordinal, with padding from the receiver applied to it.
 */
public final class ModeContent extends U1.i_2 implements T1.f_2 {
    public final M.a0_2 altModeState;
    public final M.a0_2 modeState;
    public final T1.a_2 onReset;
    public final T1.c_2 onModeChange;
    public final T1.a_2 onScrubSelected;
    public final T1.a_2 onSettingsSelected;
    public final T1.c_2 onScrubToggle;
    public final T1.c_2 onSettingsToggle;
    /**
     * The T1 fields are declared as interfaces, but the constructor only accepts PickerLauncher
     * and ShareAndSaveAction. That is why the casts at the ordinal 0 branch always succeed.
     */
    public final ScrubViewModel host;

    public ModeContent(ScrubViewModel scrubViewModel, PickerLauncher pickerLauncher, PickerLauncher pickerLauncher2, ShareAndSaveAction shareAndSaveAction, ShareAndSaveAction shareAndSaveAction2, ShareAndSaveAction shareAndSaveAction3, PickerLauncher pickerLauncher3, M.a0_2 modeState, M.a0_2 altModeState) {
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
    public final Object k(Object receiver, Object composerArg, Object changedArg) {
        y.H_2 innerPadding = (y.H_2) receiver;
        M.p_2 composer = (M.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        U1.h_2.e(innerPadding, "inner");
        // This is the same check as the navigation bar's, folded into one expression. Bits 4 or 2
        // are added only when the low three bits are empty, then masked with 91 and compared to
        // 18.
        if ((((changed & 14) == 0 ? changed | (composer.g(innerPadding) ? 4 : 2) : changed) & 91) == 18 && composer.B()) {
            composer.P();
        } else {
            M.a0_2 mode = this.modeState;
            int ordinal = ((ScrubSection) mode.getValue()).ordinal();
            Y.i_2 baseModifier = Y.i_2.b;
            // Ordinal 0 and 1 each open their own group. Any other ordinal opens and closes an
            // empty group, so group structure stays stable.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    composer.U(1889652913);
                    ScrubViewModel viewModel = this.host;
                    boolean onboarding = ((Boolean) viewModel.onboardingState.getValue()).booleanValue();
                    // These setters are new instances on every run, unlike onAction, which is
                    // stored.
                    FlagSetter onboardingSetter = new FlagSetter(viewModel, 0);
                    boolean scrubbing = ((Boolean) viewModel.scrubbingState.getValue()).booleanValue();
                    FlagSetter scrubbingSetter = new FlagSetter(viewModel, 1);
                    composer.U(1889661991);
                    boolean modeChanged = composer.g(mode);
                    M.a0_2 altMode = this.altModeState;
                    // The non-short-circuit | keeps composer.g(altMode) evaluated even when
                    // modeChanged is already true. Using || would skip that call.
                    boolean anyChanged = modeChanged | composer.g(altMode);
                    Object remembered = composer.K();
                    if (anyChanged || remembered == M.l_2.a) {
                        remembered = new ActionLambda(mode, altMode);
                        composer.g0(remembered);
                    }
                    T1.a_2 onAction = (T1.a_2) remembered;
                    composer.t(false);
                    a.a_2.p(onboarding, onboardingSetter, scrubbing, scrubbingSetter, onAction, androidx.compose.foundation.layout.b_2.d(baseModifier, innerPadding), composer, 0);
                    composer.t(false);
                } else {
                    composer.U(-1549850820);
                    composer.t(false);
                }
            } else {
                composer.U(1889639281);
                a.a_2.m(this.host, (PickerLauncher) this.onScrubSelected, (PickerLauncher) this.onSettingsSelected, (ShareAndSaveAction) this.onScrubToggle, (ShareAndSaveAction) this.onSettingsToggle, (ShareAndSaveAction) this.onModeChange, (PickerLauncher) this.onReset, androidx.compose.foundation.layout.b_2.d(baseModifier, innerPadding), composer, 8);
                composer.t(false);
            }
        }
        return G1.k_2.a;
    }
}
