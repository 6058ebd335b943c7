/*
 * Replays a settings row that takes a title, a subtitle and a click action, with the same captured
 * values in both branches: ValueRow for variant 0 and LinkRow for any other value. It is invoked
 * with a Composer and a flag word; the word is ignored and the captured changed word is passed on
 * instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LabelledContentLambda extends Lambda implements Function2 {
    public final String $title;
    public final int $$changed$iv;
    public final String $subtitle;
    // 0 draws the first labelled row variant, anything else the second
    public final int variant;
    public final Function0 $onClick;

    public LabelledContentLambda(String title, String subtitle, Function0 onClick, int changed, int variant) {
        super(2);
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$$changed$iv = changed;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0: {
                // Bit 1 is OR-ed into the captured word before updateChangedFlags, the same way in
                // both branches.
                SettingsKt.ValueRow(this.$title, this.$subtitle, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$iv | 1));
                return Unit.INSTANCE;
            }
            default: {
                SettingsKt.LinkRow(this.$title, this.$subtitle, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$iv | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
