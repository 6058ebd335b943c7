package app.media;

/**
 * caseIndex 0 writes onboardingState, and every other index writes scrubbingState.
 */
public final class FlagSetter extends U1.i_2 implements T1.c_2 {
    public final int caseIndex;
    public final ScrubViewModel holder;

    public FlagSetter(ScrubViewModel scrubViewModel, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.holder = scrubViewModel;
    }

    @Override
    public final Object o(Object value) {
        switch (this.caseIndex) {
            case 0:
                // A non-Boolean value throws ClassCastException, and null throws on unboxing.
                boolean onboarding = ((Boolean) value).booleanValue();
                this.holder.onboardingState.setValue(Boolean.valueOf(onboarding));
                return G1.k_2.a;
            default:
                boolean scrubbing = ((Boolean) value).booleanValue();
                this.holder.scrubbingState.setValue(Boolean.valueOf(scrubbing));
                return G1.k_2.a;
        }
    }
}
