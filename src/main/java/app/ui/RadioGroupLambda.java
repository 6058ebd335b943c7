/*
 * Replays a SettingsScreen call with values captured at construction: two flags, their FlagSetter
 * callbacks, a select action and a modifier. This lets the screen be redrawn from its recompose
 * scope. The Composer comes from invoke's first argument; the second argument, a flag word, is
 * unboxed and not used.
 */
package app.ui;

import app.media.FlagSetter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class RadioGroupLambda extends Lambda implements Function2 {
    public final Function1 $checkedLabel;
    public final Function1 $darkLabel;
    public final int $$changed;
    public final boolean $checked;
    public final Function0 $onSelect;
    public final boolean $isDark;
    public final Modifier $modifier;

    /**
     * Both labels arrive as FlagSetter but are stored as Function1. The casts in invoke rely on only
     * FlagSetter values ever being stored.
     */
    public RadioGroupLambda(boolean checked, FlagSetter checkedLabel, boolean isDark, FlagSetter darkLabel, Function0 onSelect, Modifier modifier, int changed) {
        // Arity 2 matches Function2, so invoke receives the Composer and the flag word.
        super(2);
        this.$checked = checked;
        this.$checkedLabel = checkedLabel;
        this.$isDark = isDark;
        this.$darkLabel = darkLabel;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set in the captured changed word before updateChangedFlags. The arguments
        // follow the constructor's order, with the modifier last before the Composer.
        SettingsKt.SettingsScreen(this.$checked, (FlagSetter) this.$checkedLabel, this.$isDark, (FlagSetter) this.$darkLabel, this.$onSelect, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
