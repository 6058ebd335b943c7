package app.media;

/**
 * Idle state of ScrubViewModel2.stateFlow: no folder picked, or reset.
 */
public final class IdlePlaceholder implements ScrubState {
    public static final IdlePlaceholder INSTANCE = new IdlePlaceholder();

    private IdlePlaceholder() {
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
