package app.ui;

import app.media.StateToggleLambda;
import app.media.ScrubColors;

import K.A1_2;
import K.B1_2;
import K.C1_2;

import M.C0_2;
import M.W_2;
import M.a0_2;
import M.l0_2;
import M.q_2;

import q0.L_2;
import q0.z_2;

import t0.X_2;

import y.N_2;
import y.O_2;

import z0.t_2;

/**
 * The variant decides how the three Object fields are read, so the constructor arguments must
 * match the types cast in that branch.
 */
public final class AboutScreenLambda extends U1.i_2 implements T1.e_2 {
    // 0 draws the about row and its actions, anything else delegates to X_2.a
    public final int variant;
    public final Object $onBack;
    public final Object $title;
    public final Object $state;

    /**
     * For variant 0, obj is the back callback, obj2 the title String and obj3 the a0_2 state.
     * Otherwise they are a t0.q_2, a t0.O_2 and a T1.e_2.
     */
    public AboutScreenLambda(Object obj, Object obj2, Object obj3, int variant) {
        super(2);
        this.variant = variant;
        this.$onBack = obj;
        this.$title = obj2;
        this.$state = obj3;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Y.i_2 baseModifier = Y.i_2.b;
                    Y.l_2 modifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.a,
                            0.0F, 4, 1);
                    composer.U(693286680);
                    z_2 measurePolicy = N_2.a(y.i_2.a, Y.a_2.m, composer);
                    composer.U(-1323940314);
                    int compositeKey = composer.P;
                    l0_2 localMap = composer.p();
                    s0.j.g.getClass();
                    s0.n_2 nodeFactory = s0.i_2.b;
                    U.a_2 skippableUpdate = L_2.h(modifier);
                    // If composer.a is not an M.d_2, q_2.F() runs first. The throw null that
                    // follows raises a NullPointerException if F returns.
                    if (!(composer.a instanceof M.d_2)) {
                        q_2.F();
                        throw null;
                    }
                    composer.X();
                    // composer.O decides between o(nodeFactory) and j0(). The measure policy and
                    // the local map are then written in that order.
                    if (composer.O) {
                        composer.o(nodeFactory);
                    } else {
                        composer.j0();
                    }
                    q_2.R(composer, s0.i_2.e, measurePolicy);
                    q_2.R(composer, s0.i_2.d, localMap);
                    s0.h_2 keySetter = s0.i_2.f;
                    // The composite key is written only when O is set or the stored value differs
                    // from compositeKey.
                    if (composer.O || !U1.h_2.a(composer.K(), compositeKey)) {
                        F.a_2.k(compositeKey, composer, compositeKey, keySetter);
                    }
                    F.a_2.l(0, skippableUpdate, new C0_2(composer), composer, 2058660585);
                    O_2 rowScope = O_2.a;
                    A1_2.b(l0.c_2.t(2131558610, composer), null, ScrubColors.headingColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 384, 0, 131066);
                    l0.c_2.e(composer, O_2.a(rowScope, baseModifier));
                    composer.U(-675622187);
                    // Typography slot l is used with only E0.p_2.d overridden. The title text is
                    // drawn in warningColor with this style.
                    t_2 titleStyle = t_2.a(((B1_2) composer.m(C1_2.a)).l, 0L, null, E0.p_2.d, 0L, 0L, null, null, 16777183);
                    composer.t(false);
                    long warningColor = ScrubColors.warningColor;
                    A1_2.b((String) this.$title, null, warningColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                            composer, 390, 0, 65530);
                    F.a_2.n(composer, false, true, false, false);
                    a.a_2.v(0, composer);
                    String firstLabel = l0.c_2.t(2131558600, composer);
                    composer.U(-932802223);
                    // The toggle action is built only when the slot read returns M.l_2.a, then
                    // stored with g0. It depends only on $state, so no change check guards it.
                    Object toggleAction = composer.K();
                    W_2 emptySlot = M.l_2.a;
                    if (toggleAction == emptySlot) {
                        toggleAction = new StateToggleLambda((a0_2) this.$state, 5);
                        composer.g0(toggleAction);
                    }
                    T1.a_2 onToggle = (T1.a_2) toggleAction;
                    composer.t(false);
                    a.a_2.x(firstLabel, false, onToggle, composer, 432, 0);
                    a.a_2.v(0, composer);
                    String secondLabel = l0.c_2.t(2131558606, composer);
                    composer.U(-932798094);
                    T1.a_2 onBack = (T1.a_2) this.$onBack;
                    // Unlike the toggle, this action is rebuilt whenever composer.g reports that
                    // onBack changed, so a new callback replaces the stored one.
                    boolean changed = composer.g(onBack);
                    Object backAction = composer.K();
                    if (changed || backAction == emptySlot) {
                        backAction = new F.c_2(onBack, 1);
                        composer.g0(backAction);
                    }
                    T1.a_2 onBackClick = (T1.a_2) backAction;
                    composer.t(false);
                    a.a_2.x(secondLabel, false, onBackClick, composer, 48, 0);
                }
                return G1.k_2.a;
            }
            default: {
                M.p_2 composer = (M.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The fixed flag value 72 is passed regardless of the incoming flags.
                    X_2.a((t0.q_2) this.$onBack, (t0.O_2) this.$title, (T1.e_2) this.$state, composer, 72);
                }
                return G1.k_2.a;
            }
        }
    }
}
