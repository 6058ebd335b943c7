package app.media;

import K.A1_2;

import M.C0_2;
import M.T0_2;

import java.util.ArrayList;

/**
 * The type of state depends on caseIndex: 0 expects an M.a0_2 holding a ScrubSection, 1 a
 * BatchSummary, 2 a T1.a_2, 3 a Y.l_2, 4 a T1.c_2, and any other index a y.U_2. A mismatched pair
 * fails with ClassCastException inside k.
 */
public final class NavigationBarContent extends U1.i_2 implements T1.f_2 {
    public final int caseIndex;
    public final Object state;

    public NavigationBarContent(int caseIndex, Object state) {
        super(3);
        this.caseIndex = caseIndex;
        this.state = state;
    }

    // Each case is the body of a different composable lambda sharing this class.
    @Override
    public final Object k(Object receiver, Object composerArg, Object changedArg) {
        M.W_2 emptySlot = M.l_2.a;
        G1.k_2 unit = G1.k_2.a;
        Object captured = this.state;
        switch (this.caseIndex) {
            case 0:
                y.O_2 rowScope = (y.O_2) receiver;
                M.p_2 composer = (M.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                U1.h_2.e(rowScope, "$this$NavigationBar");
                // The rowScope bits are filled in only when the caller left them empty. For
                // example, changed 0 becomes 4 when composer.g(rowScope) is true, otherwise 2.
                if ((changed & 14) == 0) {
                    changed |= composer.g(rowScope) ? 4 : 2;
                }
                // The body is skipped only when the masked bits equal exactly 18 and composer.B()
                // holds. For example, 18 & 91 = 18 allows the skip, while 22 & 91 = 18 as well,
                // but 4 & 91 = 0 always runs the body.
                if ((changed & 91) == 18 && composer.B()) {
                    composer.P();
                } else {
                    M.a0_2 sectionState = (M.a0_2) captured;
                    // If the section is neither SCRUB nor SETTINGS, both items render unselected.
                    boolean scrubSelected = ((ScrubSection) sectionState.getValue()) == ScrubSection.SCRUB;
                    composer.U(-188619976);
                    boolean sectionChanged = composer.g(sectionState);
                    Object scrubClickObj = composer.K();
                    // The click lambda is rebuilt only when sectionState changed or the slot still
                    // holds emptySlot. Otherwise the stored instance is reused.
                    if (sectionChanged || scrubClickObj == emptySlot) {
                        // Index 0 here and index 1 for the settings item give each item its own
                        // StateToggleLambda.
                        scrubClickObj = new StateToggleLambda(sectionState, 0);
                        composer.g0(scrubClickObj);
                    }
                    T1.a_2 onScrubClick = (T1.a_2) scrubClickObj;
                    composer.t(false);
                    // Icon is built once and cached in a static field.
                    i0.e_2 scrubIcon = a.a_2.a_3;
                    if (scrubIcon == null) {
                        i0.d_2 scrubBuilder = new i0.d_2("Filled.AutoFixHigh");
                        int fillType = i0.v_2.a;
                        e0.E_2 scrubFill = new e0.E_2(e0.p_2.b);
                        T0_2 scrubPath = new T0_2(1);
                        scrubPath.e(7.5f, 5.6f);
                        scrubPath.c(10.0f, 7.0f);
                        scrubPath.c(8.6f, 4.5f);
                        scrubPath.c(10.0f, 2.0f);
                        scrubPath.c(7.5f, 3.4f);
                        scrubPath.c(5.0f, 2.0f);
                        scrubPath.d(1.4f, 2.5f);
                        scrubPath.c(5.0f, 7.0f);
                        scrubPath.a();
                        scrubPath.e(19.5f, 15.4f);
                        scrubPath.c(17.0f, 14.0f);
                        scrubPath.d(1.4f, 2.5f);
                        scrubPath.c(17.0f, 19.0f);
                        scrubPath.d(2.5f, -1.4f);
                        scrubPath.c(22.0f, 19.0f);
                        scrubPath.d(-1.4f, -2.5f);
                        scrubPath.c(22.0f, 14.0f);
                        scrubPath.a();
                        scrubPath.e(22.0f, 2.0f);
                        scrubPath.d(-2.5f, 1.4f);
                        scrubPath.c(17.0f, 2.0f);
                        scrubPath.d(1.4f, 2.5f);
                        scrubPath.c(17.0f, 7.0f);
                        scrubPath.d(2.5f, -1.4f);
                        scrubPath.c(22.0f, 7.0f);
                        scrubPath.d(-1.4f, -2.5f);
                        scrubPath.a();
                        scrubPath.e(14.37f, 7.29f);
                        scrubPath.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        scrubPath.c(1.29f, 18.96f);
                        scrubPath.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        scrubPath.d(2.34f, 2.34f);
                        scrubPath.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        scrubPath.c(16.7f, 11.05f);
                        scrubPath.b(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        scrubPath.d(-2.33f, -2.35f);
                        scrubPath.a();
                        scrubPath.e(13.34f, 12.78f);
                        scrubPath.d(-2.12f, -2.12f);
                        scrubPath.d(2.44f, -2.44f);
                        scrubPath.d(2.12f, 2.12f);
                        scrubPath.d(-2.44f, 2.44f);
                        scrubPath.a();
                        i0.d_2.a(scrubBuilder, scrubPath.i, scrubFill);
                        scrubIcon = scrubBuilder.b();
                        a.a_2.a_3 = scrubIcon;
                    }
                    String scrubLabel = l0.c_2.t(2131558543, composer);
                    // Only the three low bits describing rowScope are forwarded to both items. For
                    // example, 22 & 14 = 6.
                    int scopeFlags = changed & 14;
                    PngUtils.ScrubItemContent(rowScope, scrubSelected, onScrubClick, scrubIcon, scrubLabel, composer, scopeFlags);
                    boolean settingsSelected = ((ScrubSection) sectionState.getValue()) == ScrubSection.SETTINGS;
                    composer.U(-188611557);
                    boolean settingsSectionChanged = composer.g(sectionState);
                    Object settingsClickObj = composer.K();
                    if (settingsSectionChanged || settingsClickObj == emptySlot) {
                        settingsClickObj = new StateToggleLambda(sectionState, 1);
                        composer.g0(settingsClickObj);
                    }
                    T1.a_2 onSettingsClick = (T1.a_2) settingsClickObj;
                    composer.t(false);
                    // This follows the same build-once rule as the scrub icon, cached in a
                    // separate static field.
                    i0.e_2 settingsIcon = W1.a_2.a_3;
                    if (settingsIcon == null) {
                        i0.d_2 settingsBuilder = new i0.d_2("Filled.Settings");
                        int settingsFillType = i0.v_2.a;
                        e0.E_2 settingsFill = new e0.E_2(e0.p_2.b);
                        T0_2 settingsPath = new T0_2(1);
                        settingsPath.e(19.14f, 12.94f);
                        settingsPath.b(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        settingsPath.b(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        settingsPath.d(2.03f, -1.58f);
                        settingsPath.b(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        settingsPath.d(-1.92f, -3.32f);
                        settingsPath.b(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        settingsPath.d(-2.39f, 0.96f);
                        settingsPath.b(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        settingsPath.c(14.4f, 2.81f);
                        settingsPath.b(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        // Nodes added straight to this list and those added through settingsPath
                        // end up in one sequence. Their relative order is what reaches the builder
                        // at the end, so the interleaving must be kept.
                        ArrayList nodes = settingsPath.i;
                        nodes.add(new i0.n_2(-3.84f));
                        settingsPath.b(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        settingsPath.c(9.25f, 5.35f);
                        nodes.add(new i0.i_2(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f));
                        settingsPath.c(5.24f, 5.33f);
                        settingsPath.b(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        settingsPath.c(2.74f, 8.87f);
                        nodes.add(new i0.i_2(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f));
                        settingsPath.d(2.03f, 1.58f);
                        nodes.add(new i0.i_2(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f));
                        nodes.add(new i0.p_2(0.02f, 0.64f, 0.07f, 0.94f));
                        settingsPath.d(-2.03f, 1.58f);
                        settingsPath.b(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        settingsPath.d(1.92f, 3.32f);
                        settingsPath.b(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        settingsPath.d(2.39f, -0.96f);
                        settingsPath.b(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        settingsPath.d(0.36f, 2.54f);
                        settingsPath.b(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        nodes.add(new i0.n_2(3.84f));
                        settingsPath.b(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        settingsPath.d(0.36f, -2.54f);
                        settingsPath.b(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        settingsPath.d(2.39f, 0.96f);
                        settingsPath.b(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        settingsPath.d(1.92f, -3.32f);
                        settingsPath.b(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        settingsPath.c(19.14f, 12.94f);
                        settingsPath.a();
                        settingsPath.e(12.0f, 15.6f);
                        settingsPath.b(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        nodes.add(new i0.p_2(1.62f, -3.6f, 3.6f, -3.6f));
                        nodes.add(new i0.p_2(3.6f, 1.62f, 3.6f, 3.6f));
                        nodes.add(new i0.l_2());
                        settingsPath.a();
                        // Passing nodes is the same as passing settingsPath.i, because both refer
                        // to one list.
                        i0.d_2.a(settingsBuilder, nodes, settingsFill);
                        settingsIcon = settingsBuilder.b();
                        W1.a_2.a_3 = settingsIcon;
                    }
                    i0.e_2 settingsIconRef = settingsIcon;
                    String settingsLabel = l0.c_2.t(2131558544, composer);
                    PngUtils.ScrubItemContent(rowScope, settingsSelected, onSettingsClick, settingsIconRef, settingsLabel, composer, scopeFlags);
                }
                return unit;
            case 1:
                z.b_2 itemScope = (z.b_2) receiver;
                M.p_2 itemComposer = (M.p_2) composerArg;
                int itemChanged = ((Number) changedArg).intValue();
                U1.h_2.e(itemScope, "$this$item");
                // The same skip test with mask 81 applies here. An itemChanged of 16 qualifies (16
                // & 81 = 16), but 17 does not (17 & 81 = 17).
                if ((itemChanged & 81) == 16 && itemComposer.B()) {
                    itemComposer.P();
                } else {
                    a.a_2.z((BatchSummary) captured, itemComposer, 8);
                }
                return unit;
            case 2:
                z.b_2 labelScope = (z.b_2) receiver;
                M.p_2 labelComposer = (M.p_2) composerArg;
                int labelChanged = ((Number) changedArg).intValue();
                U1.h_2.e(labelScope, "$this$item");
                if ((labelChanged & 81) == 16 && labelComposer.B()) {
                    labelComposer.P();
                } else {
                    // The captured T1.a_2 is attached to the label's modifier, so captured must be
                    // that lambda type.
                    A1_2.b(l0.c_2.t(2131558581, labelComposer), androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.a, (T1.a_2) captured), 0.0f, 8, 1), ScrubColors.successColor, 0L, null, null, null, 0L, null, new K0.f_2(3), 0L, 0, false, 0, 0, null, null, labelComposer, 384, 0, 130552);
                }
                return unit;
            case 3:
                // Two composers are involved: node properties are set through the one carried by
                // the receiver, and the key hash is read from composerArg.
                M.p_2 nodeComposer = ((C0_2) receiver).a;
                M.p_2 outerComposer = (M.p_2) composerArg;
                ((Number) changedArg).intValue();
                int keyHash = outerComposer.P;
                Y.l_2 materialized = N.F_2.J(outerComposer, (Y.l_2) captured);
                nodeComposer.U(509942095);
                s0.j nodeCompanion = s0.j.g;
                M.q_2.R(nodeComposer, s0.i_2.c, materialized);
                s0.h_2 setKeyHash = s0.i_2.f;
                // F.a_2.k is called only in the first branch case, or when the stored value
                // differs from keyHash. An unchanged hash skips the write.
                if (nodeComposer.O || !U1.h_2.a(nodeComposer.K(), Integer.valueOf(keyHash))) {
                    F.a_2.k(keyHash, nodeComposer, keyHash, setKeyHash);
                }
                nodeComposer.t(false);
                return unit;
            case 4:
                Y.l_2 callbackModifier = (Y.l_2) receiver;
                M.p_2 callbackComposer = (M.p_2) composerArg;
                ((Number) changedArg).intValue();
                // The two U calls are matched by the two t(false) calls below, in reverse order.
                // Any early return between them would leave them unbalanced.
                callbackComposer.U(-1608161351);
                callbackComposer.U(1157296644);
                T1.c_2 callback = (T1.c_2) captured;
                boolean callbackChanged = callbackComposer.g(callback);
                Object rememberedCallback = callbackComposer.K();
                // The y.s_2 wrapper is recreated only when callback changed or the slot is empty.
                // The same instance is returned across runs otherwise.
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
                // The y.A_2 wrapper is recreated only when holder changed or the slot is empty.
                if (holderChanged || rememberedHolder == emptySlot) {
                    rememberedHolder = new y.A_2(holder);
                    holderComposer.g0(rememberedHolder);
                }
                holderComposer.t(false);
                y.A_2 holderResult = (y.A_2) rememberedHolder;
                holderComposer.t(false);
                return holderResult;
        }
    }
}
