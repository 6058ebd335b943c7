// Library-internal branches of the merged class app.media.NavigationBarContent (cases 3, 4 and the default), moved
// here unchanged out of the build: compose-ui's LayoutKt.materializerOf lambda (3, group key 509942095),
// foundation-layout's onConsumedWindowInsetsChanged composed factory (4, key -1608161351) and its
// windowInsetsPadding composed factory (default, key -1415685722). The app's cases 0-2 stay in
// src/main/java/app/media/NavigationBarContent.java.
import M.C0_2;
            case 3:
                M.p_2 nodeComposer = ((C0_2) receiver).a;
                M.p_2 outerComposer = (M.p_2) composerArg;
                ((Number) changedArg).intValue();
                /**
                 * keyHash is read from outerComposer.P before N.F_2.J runs, and it is the value
                 * later compared and passed to F.a_2.k.
                 */
                int keyHash = outerComposer.P;
                Y.l_2 materialized = N.F_2.J(outerComposer, (Y.l_2) captured);
                /**
                 * Each U call in these branches is closed by one t(false) call later in the same
                 * branch, in reverse order of opening.
                 */
                nodeComposer.U(509942095);
                s0.j nodeCompanion = s0.j.g;
                M.q_2.R(nodeComposer, s0.i_2.c, materialized);
                s0.h_2 setKeyHash = s0.i_2.f;
                /**
                 * F.a_2.k runs when field O is true, or when U1.h_2.a returns false for the value
                 * from K() and the boxed keyHash.
                 */
                if (nodeComposer.O || !U1.h_2.a(nodeComposer.K(), Integer.valueOf(keyHash))) {
                    F.a_2.k(keyHash, nodeComposer, keyHash, setKeyHash);
                }
                nodeComposer.t(false);
                return unit;
            case 4:
                Y.l_2 callbackModifier = (Y.l_2) receiver;
                M.p_2 callbackComposer = (M.p_2) composerArg;
                ((Number) changedArg).intValue();
                callbackComposer.U(-1608161351);
                callbackComposer.U(1157296644);
                T1.c_2 callback = (T1.c_2) captured;
                boolean callbackChanged = callbackComposer.g(callback);
                Object rememberedCallback = callbackComposer.K();
                /**
                 * A new y.s_2 wrapping the callback is built and stored through g0 only when
                 * g(callback) returns true or K() returned emptySlot; otherwise the object from
                 * K() is returned as it is.
                 */
                if (callbackChanged || rememberedCallback == emptySlot) {
                    rememberedCallback = new y.s_2(callback);
                    callbackComposer.g0(rememberedCallback);
                }
                callbackComposer.t(false);
                y.s_2 callbackResult = (y.s_2) rememberedCallback;
                callbackComposer.t(false);
                return callbackResult;
            default:
                Y.l_2 holderModifier = (Y.l_2) receiver;
                M.p_2 holderComposer = (M.p_2) composerArg;
                ((Number) changedArg).intValue();
                holderComposer.U(-1415685722);
                holderComposer.U(1157296644);
                y.U_2 holder = (y.U_2) captured;
                boolean holderChanged = holderComposer.g(holder);
                Object rememberedHolder = holderComposer.K();
                /**
                 * Same pattern as case 4: a y.A_2 is built around the holder and stored through g0
                 * only when g(holder) is true or the slot held emptySlot.
                 */
                if (holderChanged || rememberedHolder == emptySlot) {
                    rememberedHolder = new y.A_2(holder);
                    holderComposer.g0(rememberedHolder);
                }
                holderComposer.t(false);
                y.A_2 holderResult = (y.A_2) rememberedHolder;
                holderComposer.t(false);
                return holderResult;
