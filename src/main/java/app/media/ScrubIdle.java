package app.media;

/**
 * Idle state of ScrubViewModel.resultsFlow: nothing picked yet.
 */
public final class ScrubIdle implements ScrubState {
    public static final ScrubIdle INSTANCE = new ScrubIdle();

    private ScrubIdle() {
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
