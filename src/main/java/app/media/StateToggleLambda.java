package app.media;

/**
 * A no-argument action over one state holder. Variants 0 and 1 pick a section, 2 and 3 flip a
 * Boolean, 4 and 5 set true, and any other value sets false.
 */
public final class StateToggleLambda extends U1.i_2 implements T1.a_2 {
    public final int variant;
    public final M.a0_2 state;

    public StateToggleLambda(M.a0_2 state, int variant) {
        super(0);
        this.variant = variant;
        this.state = state;
    }

    @Override // T1.a_2
    public final Object d() {
        switch (variant) {
            case 0:
                M.a0_2 section = this.state;
                section.setValue(ScrubSection.SCRUB);
                return G1.k_2.a;
            case 1:
                M.a0_2 section2 = this.state;
                section2.setValue(ScrubSection.SETTINGS);
                return G1.k_2.a;
            case 2:
                M.a0_2 flag = this.state;
                // Flipping requires the holder to contain a non-null Boolean. A null throws
                // NullPointerException on unboxing.
                flag.setValue(Boolean.valueOf(!((Boolean) flag.getValue()).booleanValue()));
                return G1.k_2.a;
            case 3:
                M.a0_2 flag2 = this.state;
                flag2.setValue(Boolean.valueOf(!((Boolean) flag2.getValue()).booleanValue()));
                return G1.k_2.a;
            case 4:
                M.a0_2 frosty = this.state;
                frosty.setValue(Boolean.TRUE);
                return G1.k_2.a;
            case 5:
                M.a0_2 frosty2 = this.state;
                frosty2.setValue(Boolean.TRUE);
                return G1.k_2.a;
            case 6:
                M.a0_2 frosty3 = this.state;
                frosty3.setValue(Boolean.FALSE);
                return G1.k_2.a;
            default:
                M.a0_2 frosty4 = this.state;
                frosty4.setValue(Boolean.FALSE);
                return G1.k_2.a;
        }
    }
}
