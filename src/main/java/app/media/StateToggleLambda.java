/*
 * Runs one fixed write to a single MutableState, chosen by variant: variants 0 and 1 store a
 * ScrubSection, 2 and 3 invert a Boolean, 4 and 5 store true, and 6 and any other value store
 * false.
 */
package app.media;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateToggleLambda extends Lambda implements Function0 {
    public final int variant;
    public final MutableState state;

    public StateToggleLambda(MutableState state, int variant) {
        super(0);
        this.variant = variant;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        switch (variant) {
            case 0:
                this.state.setValue(ScrubSection.SCRUB);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(ScrubSection.SETTINGS);
                return Unit.INSTANCE;
            case 2:
                // Casts the current value to Boolean before inverting, so the state must hold a
                // non-null Boolean; for example true becomes false.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any variant above 6 or below 0 lands here and clears the flag.
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
