/*
 * Re-invokes PngUtils.OnboardingScreen with a fixed set of arguments captured at construction,
 * supplying only the Composer it receives at call time. Both switch branches make the same call,
 * so the variant does not change the outcome. The changed flags passed on are derived from the
 * stored changed value rather than from the invoke arguments.
 */
package app.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentLambda extends Lambda implements Function2 {
    public final int variant;
    public final ScrubViewModel viewModel;
    public final boolean forceOnboarding;
    public final Function1 share;
    public final Function1 save;
    public final Function1 export;
    public final Function0 pickMedia;
    public final Function0 pickDocuments;
    /**
     * The caller's changed bit mask; it is read only in invoke, where it is or-ed with 1 and
     * passed through updateChangedFlags.
     */
    public final int changed;
    public final Function0 scanFolder;

    /**
     * The launchers and actions are stored as Function0 and Function1; invoke() casts them back, so
     * the types must match.
     */
    public ScreenContentLambda(ScrubViewModel viewModel, boolean forceOnboarding, PickerLauncher pickMedia, PickerLauncher pickDocuments, ShareAndSaveAction share, ShareAndSaveAction save, ShareAndSaveAction export, PickerLauncher scanFolder, int changed, int variant) {
        // Arity 2 matches Function2: a Composer and an int.
        super(2);
        this.variant = variant;
        this.viewModel = viewModel;
        this.forceOnboarding = forceOnboarding;
        this.pickMedia = pickMedia;
        this.pickDocuments = pickDocuments;
        this.share = share;
        this.save = save;
        this.export = export;
        this.scanFolder = scanFolder;
        this.changed = changed;
    }

    @Override // Function2
    public final Object invoke(Object composer, Object intValueObj) {
        // Every variant, 0 or otherwise, reaches the identical call below.
        switch (variant) {
            case 0:
                ((Number) intValueObj).intValue();
                // The low bit is set before updateChangedFlags, so changed 6 becomes 7.
                PngUtils.OnboardingScreen(this.viewModel, this.forceOnboarding, (PickerLauncher) this.pickMedia, (PickerLauncher) this.pickDocuments, (ShareAndSaveAction) this.share, (ShareAndSaveAction) this.save, (ShareAndSaveAction) this.export, (PickerLauncher) this.scanFolder, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((Number) intValueObj).intValue();
                // The second argument is cast to Number and unboxed, so a non-Number value throws
                // ClassCastException before the screen is called; its value is not forwarded.
                PngUtils.OnboardingScreen(this.viewModel, this.forceOnboarding, (PickerLauncher) this.pickMedia, (PickerLauncher) this.pickDocuments, (ShareAndSaveAction) this.share, (ShareAndSaveAction) this.save, (ShareAndSaveAction) this.export, (PickerLauncher) this.scanFolder, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        // Unit is returned whichever branch runs.
        return Unit.INSTANCE;
    }
}
