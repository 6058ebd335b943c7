package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards captured arguments to one of two calls chosen by the variant. Each branch casts the
 * Object fields to different types.
 */
public final class ComposableCallLambda extends Lambda implements Function2 {
    // 0 calls SwitchRow, anything else calls BoxWithConstraints (library code, in
    // src/unbuilt/java/app/ui/ComposableCallLambda.java)
    public final int variant;
    public final Function $content;
    public final boolean $isDark;
    public final Object $mainLabel;
    public final int $$changed$iv;
    public final Object $sub;

    /**
     * For variant 0, mainLabel and sub must be Strings and content a Function1. Otherwise they must
     * be a Modifier, an Alignment, and a ComposableLambda.
     */
    public ComposableCallLambda(Object mainLabel, Object sub, boolean isDark, Function content, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.$mainLabel = mainLabel;
        this.$sub = sub;
        this.$isDark = isDark;
        this.$content = content;
        this.$$changed$iv = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;

        switch (variant) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                SettingsKt.SwitchRow((String) this.$mainLabel, (String) this.$sub, this.$isDark, (Function1) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$iv | 1));
                break;
        }

        return Unit.INSTANCE;
    }
}
