package app.ui;

import M.q_2;

import k1.t_2;

/**
 * Forwards captured arguments to one of two calls chosen by the variant. Each branch casts the
 * Object fields to different types.
 */
public final class ComposableCallLambda extends U1.i_2 implements T1.e_2 {
    // 0 calls a.a_2.A, anything else calls k1.t_2.a
    public final int variant;
    public final G1.a_2 $content;
    public final boolean $isDark;
    public final Object $mainLabel;
    public final int $$changed$iv;
    public final Object $sub;

    /**
     * For variant 0, obj and obj2 must be Strings and content a T1.c_2. Otherwise they must be a
     * Y.l_2, a Y.d_2, and a U.a_2.
     */
    public ComposableCallLambda(Object obj, Object obj2, boolean z, G1.a_2 content, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.$mainLabel = obj;
        this.$sub = obj2;
        this.$isDark = z;
        this.$content = content;
        this.$$changed$iv = changed;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        M.p_2 composer;

        switch (variant) {
            case 0:
                composer = (M.p_2) obj;
                ((Number) obj2).intValue();
                a.a_2.A((String) this.$mainLabel, (String) this.$sub, this.$isDark, (T1.c_2) this.$content, composer, q_2.S(this.$$changed$iv | 1));
                break;
            default:
                composer = (M.p_2) obj;
                ((Number) obj2).intValue();
                int changed = q_2.S(this.$$changed$iv | 1);
                Y.d_2 alignment = (Y.d_2) this.$sub;
                // The content must implement both T1.f_2 and U.a_2, or one of these casts throws.
                U.a_2 listener = (U.a_2) (T1.f_2) this.$content;
                t_2.a((Y.l_2) this.$mainLabel, alignment, this.$isDark, listener, composer, changed);
        }

        return G1.k_2.a;
    }
}
