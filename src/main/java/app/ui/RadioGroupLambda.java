package app.ui;

import app.media.FlagSetter;

import M.q_2;

public final class RadioGroupLambda extends U1.i_2 implements T1.e_2 {
    public final T1.c_2 $checkedLabel;
    public final T1.c_2 $darkLabel;
    public final int $$changed;
    public final boolean $checked;
    public final T1.a_2 $onSelect;
    public final boolean $isDark;
    public final Y.l_2 $modifier;

    /**
     * Both labels arrive as FlagSetter but are stored as T1.c_2. The casts in n rely on only
     * FlagSetter values ever being stored.
     */
    public RadioGroupLambda(boolean checked, FlagSetter checkedLabel, boolean isDark, FlagSetter darkLabel, T1.a_2 onSelect, Y.l_2 modifier, int changed) {
        super(2);
        this.$checked = checked;
        this.$checkedLabel = checkedLabel;
        this.$isDark = isDark;
        this.$darkLabel = darkLabel;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Number) obj2).intValue();
        // All captured values are passed straight through. Only the changed flags get their lowest
        // bit forced on.
        a.a_2.p(this.$checked, (FlagSetter) this.$checkedLabel, this.$isDark, (FlagSetter) this.$darkLabel, this.$onSelect, this.$modifier, composer, q_2.S(this.$$changed | 1));
        return G1.k_2.a;
    }
}
