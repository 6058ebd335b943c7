package app.ui;

import M.q_2;

/**
 * Redraws one labelled row with the captured title, subtitle and click handler. The changed flags
 * and variant are fixed when the instance is built.
 */
public final class LabelledContentLambda extends U1.i_2 implements T1.e_2 {
    public final String $title;
    public final int $$changed$iv;
    public final String $subtitle;
    // 0 draws the first labelled row variant, anything else the second
    public final int variant;
    public final T1.a_2 $onClick;

    public LabelledContentLambda(String title, String subtitle, T1.a_2 onClick, int changed, int variant) {
        super(2);
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$$changed$iv = changed;
        this.variant = variant;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        M.p_2 composer = (M.p_2) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0: {
                // The lowest bit of the captured flags is forced on before they are passed on.
                int i3 = q_2.S(this.$$changed$iv | 1);
                a.a_2.s(this.$title, this.$subtitle, this.$onClick, composer, i3);
                return G1.k_2.a;
            }
            default: {
                int i3 = q_2.S(this.$$changed$iv | 1);
                a.a_2.B(this.$title, this.$subtitle, this.$onClick, composer, i3);
                return G1.k_2.a;
            }
        }
    }
}
