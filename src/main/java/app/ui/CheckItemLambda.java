/*
 * Replays one ActionRow call with values captured at construction, so a recompose scope can redraw
 * that row on its own. The flag word given to invoke is unboxed and dropped, and the stored words
 * are passed on instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Redraws one check item through ActionRow with the captured label, state, handler and both flag
 * words.
 */
public final class CheckItemLambda extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$dirty;
    public final boolean $checked;
    public final String $label;
    public final Function0 $onChange;

    public CheckItemLambda(String label, boolean checked, Function0 onChange, int changed, int dirty) {
        super(2);
        this.$label = label;
        this.$checked = checked;
        this.$onChange = onChange;
        this.$$changed = changed;
        this.$$dirty = dirty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing 1 into the captured changed word sets its lowest bit before updateChangedFlags
        // adjusts it. The dirty word goes unchanged as ActionRow's last argument.
        SettingsKt.ActionRow(this.$label, this.$checked, this.$onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$dirty);
        return Unit.INSTANCE;
    }
}
