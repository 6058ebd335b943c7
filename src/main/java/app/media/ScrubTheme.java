/*
 * Builds the app's Material theme once, in a static initializer, from the ScrubColors palette and
 * serif and monospace type styles. ApplyTheme then wraps any composable content in MaterialTheme
 * with these values. Because the values are static, every call shares the same scheme and
 * typography objects.
 */
package app.media;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.ComposeBridges;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class ScrubTheme {
    public static final ColorScheme colors;
    public static final Typography typography;
    public static final TextStyle labelStyle;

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

        // The twenty colors are passed by position, so their order must match the bridge's
        // parameter list. Several palette entries fill more than one role; info, onSurface and
        // accent, for example, each appear two or more times.
        colors = ComposeBridges.darkColorScheme(success, info, error, info, neutral, accent, onSurface, accentVariant, onSurface, surfaceDim, warning, success, divider, onSurface, outline, accentVariant, surfaceTint, surfaceTint, accent, accent);

        FontFamily family = FontFamily.Companion.getSerif();
        FontWeight weight = FontWeight.Companion.getNormal();
        // Three serif styles with the normal weight at 34, 26 and 22 sp (line heights 40, 32 and
        // 28 sp), and one light monospace style at 11 sp with a 1 sp value in its fifth argument.
        typography = ComposeBridges.typography(
                ComposeBridges.textStyle(TextUnitKt.getSp(34), weight, null, family, ComposeBridges.unspecifiedSp(), TextUnitKt.getSp(40)),
                ComposeBridges.textStyle(TextUnitKt.getSp(26), weight, null, family, ComposeBridges.unspecifiedSp(), TextUnitKt.getSp(32)),
                ComposeBridges.textStyle(TextUnitKt.getSp(22), weight, null, family, ComposeBridges.unspecifiedSp(), TextUnitKt.getSp(28)),
                ComposeBridges.textStyle(TextUnitKt.getSp(11), FontWeight.Companion.getLight(), null, FontFamily.Companion.getMonospace(), TextUnitKt.getSp(1), ComposeBridges.unspecifiedSp())
        );

        // Only the weight, italic style and serif family are set, so the size and the other
        // spacing values come from wherever the style is merged.
        labelStyle = ComposeBridges.textStyle(ComposeBridges.unspecifiedSp(), weight, ComposeBridges.italic(), family, ComposeBridges.unspecifiedSp(), ComposeBridges.unspecifiedSp());
    }

    public static final void ApplyTheme(ComposableLambda content, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-1235665165);
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changedInstance(content) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 11 covers bit 0 (force) and the content parameter's low bits. The content runs unless
        // the content was reported unchanged (2), nothing is forced and the composer is skipping.
        if ((dirty & 11) != 2 || !composer.getSkipping()) {
            // Shifting dirty left by 9 moves the content's change bits from slot 1 to slot 4, the
            // position of MaterialTheme's content parameter, and the mask 7168 keeps only those
            // three bits.
            MaterialThemeKt.MaterialTheme(colors, null, typography, (Function2) content, composer, (dirty << 9 & 7168) | 390, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((restartComposer, force) -> {
                // On restart the original flags are reused with bit 0 set, so the restarted call
                // is treated as forced and recomposes.
                ApplyTheme(content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

}
