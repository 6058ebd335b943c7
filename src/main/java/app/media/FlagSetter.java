/*
 * Single-argument callback that stores a Boolean into ScrubViewModel: caseIndex 0 writes
 * onboardingState and any other index writes scrubbingState. It always returns Unit, and an
 * argument that is not a Boolean fails the cast with ClassCastException.
 */
package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagSetter extends Lambda implements Function1 {
    public final int caseIndex;
    public final ScrubViewModel viewModel;

    public FlagSetter(ScrubViewModel viewModel, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseIndex) {
            case 0:
                boolean onboarding = ((Boolean) value).booleanValue();
                this.viewModel.onboardingState.setValue(Boolean.valueOf(onboarding));
                return Unit.INSTANCE;
            // Every index except 0 lands here, so caseIndex 1 and caseIndex 5 both set
            // scrubbingState.
            default:
                boolean scrubbing = ((Boolean) value).booleanValue();
                this.viewModel.scrubbingState.setValue(Boolean.valueOf(scrubbing));
                return Unit.INSTANCE;
        }
    }
}
