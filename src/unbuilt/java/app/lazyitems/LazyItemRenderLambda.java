/*
 * Restart callback for two item renderers: kind 0 redraws one item through W1.a_2.q with its
 * provider, and kind 1 redraws it through a.a_2.h with the pinned items. Each call reads p2 but
 * ignores it, and builds its flags by passing changed with bit 0 set through M.q_2.S.
 */
package app.lazyitems;

public final class LazyItemRenderLambda extends U1.i_2 implements T1.e_2 {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final int index;
    public final Object content;
    public final int changed;

    public LazyItemRenderLambda(LazyItemProvider provider, Object value, int index, Object content, int changed) {
        super(2);
        // The constructor that runs fixes kind: this one gives 0 and the other gives 1.
        kind = 0;
        owner = provider;
        this.value = value;
        this.index = index;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The argument order differs from the first constructor: value and index come before the
     * owner.
     */
    public LazyItemRenderLambda(Object value, int index, PinnedItems pinnedItems, U.a_2 content, int changed) {
        super(2);
        kind = 1;
        this.value = value;
        this.index = index;
        owner = pinnedItems;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object n(Object p1, Object p2) {
        switch (kind) {
            case 0:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    int index = this.index;
                    Object content = this.content;
                    W1.a_2.q((LazyItemProvider) owner, value, index, content, composer, flags);
                    return G1.k_2.a;
                }
            // Any kind other than 0 lands here; only the second constructor produces such a kind.
            default:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    int flags = M.q_2.S(changed | 1);
                    int index = this.index;
                    U.a_2 content = (U.a_2) (T1.e_2) this.content;
                    a.a_2.h(value, index, (PinnedItems) owner, content, composer, flags);
                    return G1.k_2.a;
                }
        }
    }
}
