/*
 * Replays a settings composable with the arguments it captured: kind 1 calls LanguageOptionRow
 * with a LanguageOption and its click action, and kind 2 calls SettingsSection with a title and
 * its content. p2 is read, but its value is not used; the flags come from the captured changed
 * mask instead.
 */
package app.lazyitems;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.LanguageOption;
import app.ui.SettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LazyItemDelegateLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final int changed;

    /**
     * Note the parameter order: changed comes first and kind second, unlike the field order.
     */
    public LazyItemDelegateLambda(int changed, int kind, Object owner, Object value) {
        super(2);
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 1:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    // Bit 0 is forced before updateChangedFlags is applied: changed = 4 becomes 5.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function0 action = (Function0) this.value;
                    SettingsKt.LanguageOptionRow((LanguageOption) this.owner, action, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    ((Number) p2).intValue();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    Function2 content = (Function2) this.value;
                    SettingsKt.SettingsSection((String) this.owner, content, composer, flags);
                    return Unit.INSTANCE;
                }
        }
        // Any other kind composes nothing.
        return Unit.INSTANCE;
    }
}
