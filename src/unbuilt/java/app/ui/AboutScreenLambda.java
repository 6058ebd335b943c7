// Library code of app.ui.AboutScreenLambda, moved here unchanged out of the build:
// - the default variant: the content lambda of compose-ui's ProvideCommonCompositionLocals(owner, uriHandler,
//   content), which no app code creates;
// - from variant 0 (the app's about block, which stays in src/main/java/app/ui/AboutScreenLambda.java): the body of
//   foundation-layout's inline Row { } that R8 had inlined (rowMeasurePolicy, the node set-up through
//   LayoutKt.materializerOf and Updater, the RowScopeInstance receiver, and the end-group outline F.a_2.n), whose
//   internal parts Java cannot reach; the app now calls RowKt.Row(modifier, Arrangement.Start, Alignment.Top,
//   content), the same function with the same group keys.
import M.C0_2;
import M.l0_2;
import M.q_2;
import q0.L_2;
import q0.z_2;
import t0.X_2;
import y.N_2;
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
                    F.a_2.n(composer, false, true, false, false);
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
