package app.media;

public final class NeitherFlagState extends U1.i_2 implements T1.a_2 {
    public final boolean hidden;
    public final boolean locked;

    public NeitherFlagState(boolean hidden, boolean locked) {
        super(0);
        this.hidden = hidden;
        this.locked = locked;
    }

    @Override
    public final Object d() {
        // The initial value is true only when neither hidden nor locked is set.
        return M.q_2.K(Boolean.valueOf((this.hidden || this.locked) ? false : true), M.W_2.m);
    }
}
