// Library-internal branch of the merged class app.ui.ComposableCallLambda (the default variant), moved here
// unchanged out of the build: the restart lambda of foundation-layout's BoxWithConstraints(modifier,
// contentAlignment, propagateMinConstraints, content), reached through material3's ModalBottomSheet, not app code.
// The app's variant 0 (restart of SwitchRow) stays in src/main/java/app/ui/ComposableCallLambda.java.
import k1.t_2;
            default:
                composer = (M.p_2) obj;
                ((Number) obj2).intValue();
                int changed = q_2.S(this.$$changed$iv | 1);
                Y.d_2 alignment = (Y.d_2) this.$sub;
                // The content must implement both T1.f_2 and U.a_2, or one of these casts throws.
                U.a_2 listener = (U.a_2) (T1.f_2) this.$content;
                t_2.a((Y.l_2) this.$mainLabel, alignment, this.$isDark, listener, composer, changed);
