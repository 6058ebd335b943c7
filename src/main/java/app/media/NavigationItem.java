package app.media;

public final class NavigationItem extends U1.i_2 implements T1.e_2 {
    public final int $changed;
    public final boolean enabled;
    public final i0.e_2 icon;
    public final String label;
    public final T1.a_2 onClick;
    public final y.O_2 scope;

    public NavigationItem(y.O_2 scope, boolean enabled, T1.a_2 onClick, i0.e_2 icon, String label, int changed) {
        super(2);
        this.scope = scope;
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.$changed = changed;
    }

    @Override
    public final Object n(Object composerArg, Object changedArg) {
        M.p_2 composer = (M.p_2) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is ignored. The stored flags are reused with bit 1 set before M.q_2.S, so a
        // stored 6 enters as 7.
        int updatedFlags = M.q_2.S(this.$changed | 1);
        // The captured arguments are passed back unchanged to the same function that created this
        // item.
        PngUtils.ScrubItemContent(this.scope, this.enabled, this.onClick, this.icon, this.label, composer, updatedFlags);
        return G1.k_2.a;
    }
}
