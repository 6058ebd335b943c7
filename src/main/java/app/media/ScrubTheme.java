package app.media;

import K.B1_2;

import M.V0_2;
import M.q0_2;

public abstract class ScrubTheme {
    public static final K.H_2 colors;
    public static final B1_2 typography;
    public static final z0.t_2 labelStyle;

    static {
        long success = ScrubColors.successColor;
        long info = ScrubColors.infoColor;
        long error = ScrubColors.errorColor;
        long neutral = ScrubColors.neutralColor;
        long accent = ScrubColors.accent;
        long onSurface = ScrubColors.onSurface;
        long accentVariant = ScrubColors.accentVariant;
        long surfaceDim = ScrubColors.surfaceDim;
        long warning = ScrubColors.warningColor;
        long outline = ScrubColors.outlineColor;
        long divider = ScrubColors.dividerColor;
        long surfaceTint = ScrubColors.surfaceTint;
        V0_2 colorSchemeLocal = K.J_2.a;

        colors = new K.H_2(success, info, L.a_2.k, L.a_2.f, L.a_2.c, error, info, L.a_2.m, L.a_2.g, neutral, L.a_2.h, L.a_2.p, L.a_2.i, accent, onSurface, accentVariant, onSurface, surfaceDim, warning, success, L.a_2.d, L.a_2.b, divider, onSurface, L.a_2.a, L.a_2.e, outline, L.a_2.j, L.a_2.l, L.a_2.n, L.a_2.o, accentVariant, surfaceTint, surfaceTint, accent, accent);

        E0.l_2 family = E0.p_2.c;
        E0.k_2 weight = E0.k_2.m;
        B1_2 textStyles = new B1_2(
                new z0.t_2(a.a_2.V(34), weight, null, family, 0L, a.a_2.V(40), 16646105),
                new z0.t_2(a.a_2.V(26), weight, null, family, 0L, a.a_2.V(32), 16646105),
                new z0.t_2(a.a_2.V(22), weight, null, family, 0L, a.a_2.V(28), 16646105),
                new z0.t_2(a.a_2.V(11), E0.k_2.l, null, E0.p_2.d, a.a_2.V(1), 0L, 16777049), 16299
        );

        typography = textStyles;
        labelStyle = new z0.t_2(0L, weight, new E0.i_2(1), family, 0L, 0L, 16777171);
        new z0.t_2(0L, null, null, E0.p_2.d, 0L, 0L, 16777183);
    }

    public static final void ApplyTheme(U.a_2 content, M.p_2 composer, int changed) {
        int dirty;
        composer.V(-1235665165);
        if ((changed & 14) == 0) {
            dirty = changed | (composer.i(content) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !composer.B()) {
            K.O_2.b(colors, null, typography, content, composer, (dirty << 9 & 7168) | 390);
        } else {
            composer.P();
        }
        q0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new A.Y_2(changed, 1, content);
        }
    }

}
