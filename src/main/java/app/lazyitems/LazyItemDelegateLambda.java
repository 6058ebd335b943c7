package app.lazyitems;

import K.A1_2;

import M.o0_2;

import java.util.Arrays;

/**
 * Same kind-switch scheme as LazyItemComposableLambda; every kind but 0 ignores the value of p2,
 * but still unboxes it, so p2 must be a non-null Number.
 */
public final class LazyItemDelegateLambda extends U1.i_2 implements T1.e_2 {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final int changed;

    public LazyItemDelegateLambda(int changed, int kind, Object owner, Object value) {
        super(2);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Shortcut for kind 0 with a provider as owner.
     */
    public LazyItemDelegateLambda(int changed, LazyItemProvider provider, Object value) {
        super(2);
        kind = 0;
        owner = provider;
        this.changed = changed;
        this.value = value;
    }

    @Override
    public final Object n(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        ((LazyItemProvider) this.owner).renderItem(changed, this.value, composer, 64);
                    }
                    return G1.k_2.a;
                }
            case 1:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    // Bit 0 is forced before S is applied: changed = 4 becomes 5.
                    int flags = M.q_2.S(changed | 1);
                    T1.a_2 action = (T1.a_2) this.value;
                    a.a_2.g((B1.b_2) this.owner, action, composer, flags);
                    return G1.k_2.a;
                }
            case 2:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    U.a_2 content = (U.a_2) (T1.e_2) this.value;
                    a.a_2.o((String) this.owner, content, composer, flags);
                    return G1.k_2.a;
                }
            case 3:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    U.a_2 content = (U.a_2) (T1.e_2) this.value;
                    A1_2.a((z0.t_2) this.owner, content, composer, flags);
                    return G1.k_2.a;
                }
            case 4:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    o0_2[] providedValues = (o0_2[]) this.owner;
                    // The callee gets its own copy of the array, so it never shares an array with
                    // this lambda's stored owner.
                    o0_2[] copied = Arrays.copyOf(providedValues, providedValues.length);
                    int flags = M.q_2.S(changed | 1);
                    M.q_2.b(copied, (T1.e_2) this.value, composer, flags);
                    return G1.k_2.a;
                }
            case 5:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    M.q_2.a((o0_2) this.owner, (T1.e_2) this.value, composer, flags);
                    return G1.k_2.a;
                }
            case 6:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    U.a_2 content = (U.a_2) (T1.e_2) this.value;
                    N.F_2.g((Y.l_2) this.owner, content, composer, flags);
                    return G1.k_2.a;
                }
            case 7:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    // Unlike the other kinds, bit 0 is set on the result of S, not on changed.
                    int flags = M.q_2.S(changed) | 1;
                    ((U.a_2) this.owner).a(this.value, composer, flags);
                    return G1.k_2.a;
                }
            case 8:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    t0.K_2.a((t0.q_2) this.owner, (T1.e_2) this.value, composer, flags);
                    return G1.k_2.a;
                }
            default:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    l0.c_2.a((Y.l_2) this.owner, (T1.c_2) this.value, composer, flags);
                    return G1.k_2.a;
                }
        }
    }
}
