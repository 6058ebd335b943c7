package app.media;

/**
 * A two-argument block that re-invokes OnboardingScreen with the captured arguments. Both variants
 * run identical code.
 */
public final class ScreenContentLambda extends U1.i_2 implements T1.e_2 {
    public final int variant;
    public final ScrubViewModel config;
    public final boolean enabled;
    public final T1.c_2 leadingIcon;
    public final T1.c_2 trailingIcon;
    public final T1.c_2 content;
    public final T1.a_2 onClick;
    public final T1.a_2 onLongClick;
    public final int flags;
    public final T1.a_2 onDismiss;

    /**
     * Parameters land in fields of other names: the three ShareAndSaveAction arguments go to
     * leadingIcon, trailingIcon and content, and the launchers go to onClick, onLongClick and
     * onDismiss. n() casts them back, so the types must match.
     */
    public ScreenContentLambda(ScrubViewModel scrubViewModel, boolean z, PickerLauncher pickerLauncher, PickerLauncher pickerLauncher2, ShareAndSaveAction shareAndSaveAction, ShareAndSaveAction shareAndSaveAction2, ShareAndSaveAction shareAndSaveAction3, PickerLauncher pickerLauncher3, int i, int i2) {
        super(2);
        this.variant = i2;
        this.config = scrubViewModel;
        this.enabled = z;
        this.onClick = pickerLauncher;
        this.onLongClick = pickerLauncher2;
        this.leadingIcon = shareAndSaveAction;
        this.trailingIcon = shareAndSaveAction2;
        this.content = shareAndSaveAction3;
        this.onDismiss = pickerLauncher3;
        this.flags = i;
    }

    @Override // T1.e_2
    public final Object n(Object composer, Object intValueObj) {
        switch (variant) {
            case 0:
                M.p_2 composerArg = (M.p_2) composer;
                ((Number) intValueObj).intValue();
                // The low bit is set before M.q_2.S, so flags 6 becomes 7.
                int updatedFlags = M.q_2.S(this.flags | 1);
                PickerLauncher clickLauncher = (PickerLauncher) this.onClick;
                PickerLauncher longClickLauncher = (PickerLauncher) this.onLongClick;
                ShareAndSaveAction leadingAction = (ShareAndSaveAction) this.leadingIcon;
                ShareAndSaveAction trailingAction = (ShareAndSaveAction) this.trailingIcon;
                ShareAndSaveAction contentAction = (ShareAndSaveAction) this.content;
                PickerLauncher dismissLauncher = (PickerLauncher) this.onDismiss;
                PngUtils.OnboardingScreen(this.config, this.enabled, clickLauncher, longClickLauncher, leadingAction, trailingAction, contentAction, dismissLauncher, composerArg, updatedFlags);
                break;
            default:
                M.p_2 composerArg2 = (M.p_2) composer;
                ((Number) intValueObj).intValue();
                int updatedFlags2 = M.q_2.S(this.flags | 1);
                PickerLauncher clickLauncher2 = (PickerLauncher) this.onClick;
                PickerLauncher longClickLauncher2 = (PickerLauncher) this.onLongClick;
                ShareAndSaveAction leadingAction2 = (ShareAndSaveAction) this.leadingIcon;
                ShareAndSaveAction trailingAction2 = (ShareAndSaveAction) this.trailingIcon;
                ShareAndSaveAction contentAction2 = (ShareAndSaveAction) this.content;
                PickerLauncher dismissLauncher2 = (PickerLauncher) this.onDismiss;
                PngUtils.OnboardingScreen(this.config, this.enabled, clickLauncher2, longClickLauncher2, leadingAction2, trailingAction2, contentAction2, dismissLauncher2, composerArg2, updatedFlags2);
                break;
        }
        return G1.k_2.a;
    }
}
