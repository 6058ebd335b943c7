package app.media;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrubModeState extends Lambda implements Function0 {
    /**
     * A single shared instance is used. Each call to invoke still builds a new holder that starts at
     * SCRUB.
     */
    public static final ScrubModeState INSTANCE = new ScrubModeState(0);

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(ScrubSection.SCRUB, SnapshotStateKt.structuralEqualityPolicy());
    }

    public ScrubModeState(int arity) {
        super(arity);
    }
}
