package app.media;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument action over one state holder. Variants 0 and 1 pick a section, 2 and 3 flip a
 * Boolean, 4 and 5 set true, and any other value sets false.
 */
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
                MutableState section = this.state;
                section.setValue(ScrubSection.SCRUB);
                return Unit.INSTANCE;
            case 1:
                MutableState section2 = this.state;
                section2.setValue(ScrubSection.SETTINGS);
                return Unit.INSTANCE;
            case 2:
                MutableState flag = this.state;
                // Flipping requires the holder to contain a non-null Boolean. A null throws
                // NullPointerException on unboxing.
                flag.setValue(Boolean.valueOf(!((Boolean) flag.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                MutableState flag2 = this.state;
                flag2.setValue(Boolean.valueOf(!((Boolean) flag2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 4:
                MutableState frosty = this.state;
                frosty.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                MutableState frosty2 = this.state;
                frosty2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                MutableState frosty3 = this.state;
                frosty3.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                MutableState frosty4 = this.state;
                frosty4.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
