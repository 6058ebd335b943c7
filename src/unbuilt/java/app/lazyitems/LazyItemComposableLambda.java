// Library-internal branches of the merged class app.lazyitems.LazyItemComposableLambda (kinds 0-2, 6-15 and the
// default), moved here unchanged out of the build with the locals only they read (modifier, rowScope, present):
// foundation's LazyLayoutItemContentFactory item content (0), LazyLayout measure-policy wrapper (1),
// LazySaveableStateHolderProvider content (2), material3's AnchoredDraggableState animateTo step (6), Button's inner
// Row (7), MaterialTheme's ProvideTextStyle(bodyLarge) (8), ModalBottomSheetPopup's Box (9), NavigationBar's inner
// Row (10), NavigationBarItem's indicator (11), ui's SubcomposeLayout ReusableContentHost (12), foundation's
// scrollable semantics scrollBy (13) and drag velocity tracking (14), and foundation-layout's BoxWithConstraints
// subcompose (15 and the default). The app's kinds 3, 4 and 5 stay in
// src/main/java/app/lazyitems/LazyItemComposableLambda.java.
import K.A1_2;
import K.B1_2;
import K.D0_2;
import K.M0_2;
import K.e1_2;

import M.C0_2;
import M.U0_2;
import M.l0_2;

import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import u.o0_2;
import u.t0_2;
        /**
         * modifier, rowScope and present are locals set before the switch. modifier is read by
         * kinds 7 and 9, rowScope is handed to the content of kinds 7 and 10, and present is
         * changed only by kind 0.
         */
        Y.l_2 modifier = Y.i_2.b;
        y.O_2 rowScope = y.O_2.a;
        /**
         * present starts as true on every call, so an item found missing in one call does not stay
         * marked absent in the next.
         */
        boolean present = true;
            case 0:
                {
                    M.p_2 composer = (M.p_2) p1;
                    // The test passes only when bit 1 of p2 is set and bits 0 and 3 are clear. p2
                    // = 2 gives 2 & 0xb = 2 and may take the composer.P() path, while p2 = 3 gives
                    // 3 and p2 = 10 gives 10, so both always run the body. Kinds 7 to 11 mask with
                    // 3 instead, where p2 = 6 also yields 2.
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        LazyItemCache cache = (LazyItemCache) target;
                        LazyItemProvider provider = (LazyItemProvider) cache.itemProvider.d();
                        LazyItemSlot slot = (LazyItemSlot) extra;
                        int index = slot.index;
                        int itemCount = provider.getItemCount();
                        Object key = slot.key;
                        // The cached index may be stale; look the key up again
                        if (index >= itemCount || !provider.getKey(index).equals(key)) {
                            // The range test runs first, so getKey is only called with an index
                            // below itemCount. Example: slot.index = 5 with 3 items skips getKey
                            // and goes to indexOf(key). If the key is now at 1, slot.index becomes
                            // 1. If indexOf returns -1, slot.index stays 5 and the item is marked
                            // absent below.
                            index = provider.indexOf(key);
                            if (index != -1) {
                                slot.index = index;
                            }
                        }
                        if (index == -1) {
                            present = false;
                        }
                        // present is passed to both composer.W and composer.h before the branch.
                        // When the item is absent, the boolean from h goes to composer.q instead
                        // of composing the item. composer.w() runs on both paths.
                        composer.W(present);
                        boolean groupChanged = composer.h(present);
                        if (present) {
                            W1.a_2.q(provider, cache.registry, index, slot.key, composer, 0);
                        } else {
                            composer.q(groupChanged);
                        }
                        composer.w();
                        // This runs after composer.w() whether or not the item was found. It uses
                        // the key read before any lookup and a kind-0 SingleArgLambda holding the
                        // slot.
                        M.q_2.c(key, new SingleArgLambda(0, slot), composer);
                    }
                    return unit;
                }
            case 1:
                {
                    q0.P_2 scope = (q0.P_2) p1;
                    long constraints = ((L0.a_2) p2).a;
                    // The scope is wrapped in an ItemMeasureScope tied to the cache. The
                    // constraints are unboxed from p2 and boxed again into a new L0.a_2 before
                    // both go to extra, whose result is cast to q0.A_2.
                    ItemMeasureScope measureScope = new ItemMeasureScope((LazyItemCache) target, scope);
                    L0.a_2 boxedConstraints = new L0.a_2(constraints);
                    return (q0.A_2) ((T1.e_2) extra).n(measureScope, boxedConstraints);
                }
            case 2:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        composer.U(15454635);
                        // composer.U and composer.t(false) enclose only the creation of the
                        // holder, which gets an empty key array. holder.c is then reassigned from
                        // composer.m(V.l_2.a) each time this branch runs.
                        V.h_2 holder = (V.h_2) N.H_2.X(new Object[0], V.h_2.d, V.i_2.k, composer, 4);
                        holder.c = (V.j) composer.m(V.l_2.a);
                        composer.t(false);
                        SaveableStateWrapper wrapper = (SaveableStateWrapper) target;
                        // The holder is stored in the wrapper before extra runs with that wrapper,
                        // so the content sees the holder set in this same call.
                        wrapper.stateHolder.setValue(holder);
                        Integer integer = 8;
                        ((T1.f_2) extra).k(wrapper, composer, integer);
                    }
                    return unit;
                }
            case 6:
                {
                    float floatValue = ((Number) p1).floatValue();
                    float floatValue1 = ((Number) p2).floatValue();
                    K.s_2 state = ((K.p_2) target).a;
                    // p1 is written to state.i and to extra.i, while p2 goes only to state.j, so
                    // after each call extra.i holds the latest p1.
                    state.i.h(floatValue);
                    state.j.h(floatValue1);
                    ((U1.n_2) extra).i = floatValue;
                    return unit;
                }
            case 7:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        // The row modifier starts from the shared modifier and passes through
                        // c_2.a with K.y_2.c and K.y_2.d. It then passes through b_2.d with target
                        // as a y.H_2.
                        Y.l_2 rowModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.a(modifier,
                                K.y_2.c, K.y_2.d), (y.H_2) target);
                        y.c_2 arrangement = y.i_2.d;
                        Y.c_2 alignment = Y.a_2.n;
                        composer.U(693286680);
                        q0.z_2 measurePolicy = y.N_2.a(arrangement, alignment, composer);
                        composer.U(-1323940314);
                        int hash = composer.P;
                        l0_2 locals = composer.p();
                        s0.j.g.getClass();
                        s0.n_2 factory = s0.i_2.b;
                        U.a_2 skippable = q0.L_2.h(rowModifier);
                        // If composer.a is not an M.d_2, M.q_2.F() is called, and should it
                        // return, throw null raises a NullPointerException. So the node steps
                        // below only run with an M.d_2. Kinds 9 and 10 repeat this check.
                        if (!(composer.a instanceof M.d_2)) {
                            M.q_2.F();
                            throw null;
                        }
                        composer.X();
                        // composer.O picks the branch: when true the node is created through
                        // composer.o with the factory, otherwise composer.j0() runs. The same flag
                        // also forces the hash write below.
                        if (composer.O) {
                            composer.o(factory);
                        } else {
                            composer.j0();
                        }
                        M.q_2.R(composer, s0.i_2.e, measurePolicy);
                        M.q_2.R(composer, s0.i_2.d, locals);
                        s0.h_2 setHash = s0.i_2.f;
                        // The hash taken from composer.P is written through F.a_2.k when
                        // composer.O is true, or when U1.h_2.a finds composer.K() different from
                        // it. Otherwise nothing is written.
                        if (composer.O || !U1.h_2.a(composer.K(), hash)) {
                            F.a_2.k(hash, composer, hash, setHash);
                        }
                        F.a_2.l(0, skippable, new C0_2(composer), composer, 2058660585);
                        // The content gets the shared rowScope and 6. F.a_2.n then runs with
                        // false, true, false, false.
                        Integer integer = 6;
                        ((T1.f_2) extra).k(rowScope, composer, integer);
                        F.a_2.n(composer, false, true, false, false);
                    }
                    return unit;
                }
            case 8:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        A1_2.a(((B1_2) target).j, (U.a_2) (T1.e_2) extra, composer, 0);
                    }
                    return unit;
                }
            case 9:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Y.l_2 baseModifier = x0.k_2.a(modifier, K.D_2.l);
                        r0.h_2 unusedKey = y.X_2.a;
                        // On SDK_INT 33 or higher, the modifier appended with f is modifier
                        // wrapped by N.F_2.n with a y.Y_2(3). On 32 or lower it is modifier
                        // itself. The base is modifier through x0.k_2.a with K.D_2.l, then N.F_2.n
                        // with an A1.D_2 of kind 5 around target.
                        Y.l_2 boxModifier = N.F_2.n(baseModifier, new A1.D_2(5, (y.U_2) target))
                                .f(Build.VERSION.SDK_INT >= 33 ? N.F_2.n(modifier, new y.Y_2(3)) : modifier);
                        composer.U(733328855);
                        q0.z_2 measurePolicy = y.m_2.c(Y.a_2.i, false, composer);
                        composer.U(-1323940314);
                        int hash = composer.P;
                        l0_2 locals = composer.p();
                        s0.j.g.getClass();
                        s0.n_2 factory = s0.i_2.b;
                        U.a_2 skippable = q0.L_2.h(boxModifier);
                        if (!(composer.a instanceof M.d_2)) {
                            M.q_2.F();
                            throw null;
                        }
                        composer.X();
                        if (composer.O) {
                            composer.o(factory);
                        } else {
                            composer.j0();
                        }
                        M.q_2.R(composer, s0.i_2.e, measurePolicy);
                        M.q_2.R(composer, s0.i_2.d, locals);
                        s0.h_2 setHash = s0.i_2.f;
                        if (composer.O || !U1.h_2.a(composer.K(), hash)) {
                            F.a_2.k(hash, composer, hash, setHash);
                        }
                        F.a_2.l(0, skippable, new C0_2(composer), composer, 2058660585);
                        ((T1.e_2) ((U0_2) extra).getValue()).n(composer, 0);
                        composer.t(false);
                        composer.t(true);
                        composer.t(false);
                        composer.t(false);
                    }
                    return unit;
                }
            case 10:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                        r0.h_2 unusedKey = y.X_2.a;
                        // Unlike kind 7, the modifier starts from FillElement with an A1.D_2 of
                        // kind 5 around target. It then goes through c_2.a with Float.NaN and
                        // M0_2.a and through x0.k_2.a with D.a_2.j. The arrangement comes from
                        // y.i_2.g(M0_2.b) rather than y.i_2.d.
                        Y.l_2 rowModifier = x0.k_2.a(androidx.compose.foundation.layout.c_2.a(N.F_2.n(fillElement,
                                new A1.D_2(5, (y.U_2) target)), Float.NaN, M0_2.a), D.a_2.j);
                        y.d_2 unusedArrangement = y.i_2.a;
                        y.f_2 arrangement = y.i_2.g(M0_2.b);
                        Y.c_2 alignment = Y.a_2.n;
                        composer.U(693286680);
                        q0.z_2 measurePolicy = y.N_2.a(arrangement, alignment, composer);
                        composer.U(-1323940314);
                        int hash = composer.P;
                        l0_2 locals = composer.p();
                        s0.j.g.getClass();
                        s0.n_2 factory = s0.i_2.b;
                        U.a_2 skippable = q0.L_2.h(rowModifier);
                        if (!(composer.a instanceof M.d_2)) {
                            M.q_2.F();
                            throw null;
                        }
                        composer.X();
                        if (composer.O) {
                            composer.o(factory);
                        } else {
                            composer.j0();
                        }
                        M.q_2.R(composer, s0.i_2.e, measurePolicy);
                        M.q_2.R(composer, s0.i_2.d, locals);
                        s0.h_2 setHash = s0.i_2.f;
                        if (composer.O || !U1.h_2.a(composer.K(), hash)) {
                            F.a_2.k(hash, composer, hash, setHash);
                        }
                        F.a_2.l(0, skippable, new C0_2(composer), composer, 2058660585);
                        Integer integer = 6;
                        ((T1.f_2) extra).k(rowScope, composer, integer);
                        F.a_2.n(composer, false, true, false, false);
                    }
                    return unit;
                }
            case 11:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 3) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Y.l_2 layoutModifier = androidx.compose.ui.layout.a_2.c("indicator");
                        composer.U(1844203561);
                        U0_2 stateValue = (U0_2) target;
                        // A new kind-9 SingleArgLambda is built and stored with composer.g0 only
                        // when composer.g reports a change for stateValue or composer.K() returns
                        // empty. Otherwise the object already returned by K() is reused as the
                        // layer block.
                        boolean changed = composer.g(stateValue);
                        Object remembered = composer.K();
                        if (changed || remembered == empty) {
                            remembered = new SingleArgLambda(9, stateValue);
                            composer.g0(remembered);
                        }
                        T1.c_2 layerBlock = (T1.c_2) remembered;
                        composer.t(false);
                        Y.l_2 layerModifier = androidx.compose.ui.graphics.a_2.a(layoutModifier, layerBlock);
                        long color = ((D0_2) extra).c;
                        float unusedToken = L.g_2.a;
                        // The indicator is drawn by y.m_2.a. Its modifier chains the "indicator"
                        // modifier, the layer block, and androidx.compose.foundation.a_2.a with
                        // extra's color c and e1_2.a(5, composer).
                        y.m_2.a(androidx.compose.foundation.a_2.a(layerModifier, color, e1_2.a(5, composer)), composer, 0);
                    }
                    return unit;
                }
            case 12:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Boolean value = (Boolean) ((q0.n_2) target).f.getValue();
                        boolean booleanValue = value;
                        // As in kind 0, target.f's Boolean goes to composer.W and composer.h. When
                        // it is false, h's result is passed to composer.q instead of running
                        // extra, and composer.w() follows either way.
                        composer.W(value);
                        boolean groupChanged = composer.h(booleanValue);
                        if (booleanValue) {
                            Integer integer = 0;
                            ((T1.e_2) extra).n(composer, integer);
                        } else {
                            composer.q(groupChanged);
                        }
                        composer.w();
                    }
                    return unit;
                }
            case 13:
                {
                    float floatValue = ((Number) p1).floatValue();
                    float floatValue1 = ((Number) p2).floatValue();
                    // The task takes p2 before p1: floatValue1 is its second argument and
                    // floatValue its third. It is handed to d2.x_2.o with target, and the branch
                    // returns Boolean.TRUE without waiting on it.
                    o0_2 task = new o0_2((t0_2) extra, floatValue1, floatValue, null);
                    d2.x_2.o((d2.w_2) target, null, 0, task, 3);
                    return Boolean.TRUE;
                }
            case 14:
                {
                    n0.n_2 change = (n0.n_2) p1;
                    long offset = ((d0.c_2) p2).a;
                    // The change goes to o0.c_2.a with target, then change.a() is called on it,
                    // and only after that is p2's packed offset stored in extra.i.
                    o0.c_2.a((o0.b_2) target, change);
                    change.a();
                    ((U1.p_2) extra).i = offset;
                    return unit;
                }
            case 15:
                {
                    M.p_2 composer = (M.p_2) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.B()) {
                        composer.P();
                    } else {
                        Integer integer = 0;
                        ((T1.f_2) target).k((y.p_2) extra, composer, integer);
                    }
                    return unit;
                }
            default:
                {
                    q0.P_2 scope = (q0.P_2) p1;
                    long constraints = ((L0.a_2) p2).a;
                    // The box scope wraps the constraints and the scope. The extra content is put
                    // into a kind-15 LazyItemComposableLambda with it and passed to scope.g0 with
                    // unit. target then measures the returned list with the same constraints.
                    y.p_2 boxScope = new y.p_2(constraints, scope);
                    LazyItemComposableLambda content = new LazyItemComposableLambda((U.a_2) (T1.f_2) extra, 15, boxScope);
                    List measurables = scope.g0(unit, new U.a_2(-1945019079, content, true));
                    return ((q0.z_2) target).a(scope, measurables, constraints);
                }
