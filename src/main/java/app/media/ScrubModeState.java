package app.media;

public final class ScrubModeState extends U1.i_2 implements T1.a_2 {
    /**
     * A single shared instance is used. Each call to d still builds a new holder that starts at
     * SCRUB.
     */
    public static final ScrubModeState INSTANCE = new ScrubModeState(0);

    @Override
    public final Object d() {
        return M.q_2.K(ScrubSection.SCRUB, M.W_2.m);
    }

    public ScrubModeState(int arity) {
        super(arity);
    }
}
