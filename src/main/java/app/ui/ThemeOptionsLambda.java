package app.ui;

import app.media.FlagSetter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norsehorse.scrubpony.R;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Each constructor fixes the variant. The shared fields hold different types per variant, so every
 * cast in invoke depends on which constructor built the instance.
 */
public final class ThemeOptionsLambda extends Lambda implements Function2 {
    public final Function $content;
    // 0 draws the two option rows, 1 draws content in an animated color (library code, in
    // src/unbuilt/java/app/ui/ThemeOptionsLambda.java)
    public final int variant;
    // first option callback for variant 0, color set for variant 1
    public final Object $colorsOrOnChange;
    public final boolean $isDark;
    public final boolean $selected;

    /**
     * Variant 0: both callbacks are FlagSetter, and the second one is stored in $content.
     */
    public ThemeOptionsLambda(boolean isDark, FlagSetter onFirstChange, boolean selected, FlagSetter onSecondChange) {
        super(2);
        this.variant = 0;
        this.$isDark = isDark;
        this.$colorsOrOnChange = onFirstChange;
        this.$selected = selected;
        this.$content = onSecondChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // With flag mask 11, the body is skipped via skipToGroupEnd only when the masked value is 2 and
                // composer.getSkipping() holds.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each row pairs two string resources with one flag and its callback. These
                    // casts hold only if FlagSetter is a Function1.
                    SettingsKt.SwitchRow(StringResources_androidKt.stringResource(R.string.option_strip_gps, composer, 0), StringResources_androidKt.stringResource(R.string.option_strip_gps_summary, composer, 0), this.$isDark, (Function1) this.$colorsOrOnChange, composer, 0);
                    SettingsKt.RowDivider(composer, 0);
                    SettingsKt.SwitchRow(StringResources_androidKt.stringResource(R.string.option_keep_orientation, composer, 0), StringResources_androidKt.stringResource(R.string.option_keep_orientation_summary, composer, 0), this.$selected, (Function1) this.$content, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}

