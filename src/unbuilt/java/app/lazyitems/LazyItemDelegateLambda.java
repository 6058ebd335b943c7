// Library-internal parts of the merged class app.lazyitems.LazyItemDelegateLambda, moved here unchanged out of the
// build: the kind-0 constructor and kinds 0 and 3-8 and the default, restart lambdas of library composables that
// no app code creates: foundation's SkippableItem SaveableStateProvider (0), material3's ProvideTextStyle (3),
// runtime's CompositionLocalProvider (4 vararg, 5 single), an unidentified (Modifier, content) composable (6),
// ComposableLambdaImpl's self-restart (7), ui's ProvideAndroidCompositionLocals (8) and foundation's Canvas
// (default). The app's kinds 1 (LanguageOptionRow) and 2 (SettingsSection) stay in
// src/main/java/app/lazyitems/LazyItemDelegateLambda.java.
import K.A1_2;

import M.o0_2;

import java.util.Arrays;
    /**
     * This constructor always sets kind to 0 and stores the provider as owner, so the instance
     * takes the kind-0 branch. changed and value are kept for its renderItem call.
     */
    public LazyItemDelegateLambda(int changed, LazyItemProvider provider, Object value) {
        super(2);
        kind = 0;
        owner = provider;
        this.changed = changed;
        this.value = value;
    }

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
            case 3:
                {
                    M.p_2 composer = (M.p_2) p1;
                    ((Number) p2).intValue();
                    // Kinds 3 to 6, 8 and the default OR 1 into changed before M.q_2.S and discard
                    // p2's intValue(). Kind 7 applies S first and ORs 1 afterwards. With changed =
                    // 6, these kinds pass S(7) while kind 7 passes S(6) | 1.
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
                    // Arrays.copyOf gives the callee a new array with the same elements, so
                    // owner's array itself is never passed on.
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
                    // This is the only kind that casts value to T1.c_2. The others pass it as a
                    // T1.e_2 or leave it uncast.
                    l0.c_2.a((Y.l_2) this.owner, (T1.c_2) this.value, composer, flags);
                    return G1.k_2.a;
                }
