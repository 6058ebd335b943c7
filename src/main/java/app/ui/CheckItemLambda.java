package app.ui;

import M.q_2;

/**
 * Redraws one check item through a.a_2.x with the captured label, state, handler and both flag
 * words.
 */
public final class CheckItemLambda extends U1.i_2 implements T1.e_2 {
    public final int $$changed;
    public final int $$dirty;
    public final boolean $checked;
    public final String $label;
    public final T1.a_2 $onChange;

    public CheckItemLambda(String label, boolean checked, T1.a_2 onChange, int changed, int dirty) {
        super(2);
        this.$label = label;
        this.$checked = checked;
        this.$onChange = onChange;
        this.$$changed = changed;
        this.$$dirty = dirty;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Number) obj2).intValue();
        // Only the changed word gets its lowest bit forced on; dirty is passed unchanged.
        int i3 = q_2.S(this.$$changed | 1);
        a.a_2.x(this.$label, this.$checked, this.$onChange, composer, i3, this.$$dirty);
        return G1.k_2.a;
    }
}
