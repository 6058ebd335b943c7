package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A two-argument block that re-invokes OnboardingScreen with the captured arguments. Both variants
 * run identical code.
 */
public final class ScreenContentLambda extends Lambda implements Function2 {
    public final int variant;
    public final ScrubViewModel config;
    public final boolean enabled;
    public final Function1 leadingIcon;
    public final Function1 trailingIcon;
    public final Function1 content;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;
    public final Function0 onDismiss;

    /**
     * Parameters land in fields of other names: the three ShareAndSaveAction arguments go to
     * leadingIcon, trailingIcon and content, and the launchers go to onClick, onLongClick and
     * onDismiss. invoke() casts them back, so the types must match.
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

    @Override // Function2
    public final Object invoke(Object composer, Object intValueObj) {
        switch (variant) {
            case 0:
                Composer composerArg = (Composer) composer;
                ((Number) intValueObj).intValue();
                // The low bit is set before updateChangedFlags, so flags 6 becomes 7.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PickerLauncher clickLauncher = (PickerLauncher) this.onClick;
                PickerLauncher longClickLauncher = (PickerLauncher) this.onLongClick;
                ShareAndSaveAction leadingAction = (ShareAndSaveAction) this.leadingIcon;
                ShareAndSaveAction trailingAction = (ShareAndSaveAction) this.trailingIcon;
                ShareAndSaveAction contentAction = (ShareAndSaveAction) this.content;
                PickerLauncher dismissLauncher = (PickerLauncher) this.onDismiss;
                PngUtils.OnboardingScreen(this.config, this.enabled, clickLauncher, longClickLauncher, leadingAction, trailingAction, contentAction, dismissLauncher, composerArg, updatedFlags);
                break;
            default:
                Composer composerArg2 = (Composer) composer;
                ((Number) intValueObj).intValue();
                int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PickerLauncher clickLauncher2 = (PickerLauncher) this.onClick;
                PickerLauncher longClickLauncher2 = (PickerLauncher) this.onLongClick;
                ShareAndSaveAction leadingAction2 = (ShareAndSaveAction) this.leadingIcon;
                ShareAndSaveAction trailingAction2 = (ShareAndSaveAction) this.trailingIcon;
                ShareAndSaveAction contentAction2 = (ShareAndSaveAction) this.content;
                PickerLauncher dismissLauncher2 = (PickerLauncher) this.onDismiss;
                PngUtils.OnboardingScreen(this.config, this.enabled, clickLauncher2, longClickLauncher2, leadingAction2, trailingAction2, contentAction2, dismissLauncher2, composerArg2, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
