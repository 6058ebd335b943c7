/*
 * Two-argument callback that, given only a Composer, repeats one ScrubItemContent call. It uses
 * the scope, enabled flag, click action, icon, label and change flags captured at construction.
 * Because all arguments are stored, each invoke redraws the same item whatever integer it
 * receives.
 */
package app.media;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NavigationItem extends Lambda implements Function2 {
    public final int $changed;
    public final boolean enabled;
    public final ImageVector icon;
    public final String label;
    public final Function0 onClick;
    public final RowScope scope;

    public NavigationItem(RowScope scope, boolean enabled, Function0 onClick, ImageVector icon, String label, int changed) {
        super(2);
        this.scope = scope;
        this.enabled = enabled;
        this.onClick = onClick;
        this.icon = icon;
        this.label = label;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedArg is ignored. The stored flags are reused with bit 1 set before updateChangedFlags, so a
        // stored 6 enters as 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        // enabled goes in the slot that NavigationBarContent fills with its selected flag, and the
        // captured RowScope is passed back unchanged.
        PngUtils.ScrubItemContent(this.scope, this.enabled, this.onClick, this.icon, this.label, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
