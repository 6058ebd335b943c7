package app.media;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NeitherFlagState extends Lambda implements Function0 {
    public final boolean hidden;
    public final boolean locked;

    public NeitherFlagState(boolean hidden, boolean locked) {
        super(0);
        this.hidden = hidden;
        this.locked = locked;
    }

    @Override
    public final Object invoke() {
        // The initial value is false only when hidden is set and locked is not: locked (the force
        // flag) shows the screen even when hidden is set.
        return SnapshotStateKt.mutableStateOf(Boolean.valueOf(!(this.hidden && !this.locked)), SnapshotStateKt.structuralEqualityPolicy());
    }
}
