// Library-internal branch of the merged class app.ui.ThemeOptionsLambda (variant 1, its second constructor), moved
// here unchanged out of the build: material3 NavigationBarItem's styled label (fromToken(LabelTextFont),
// NavigationBarItemColors.textColor animated with animateColorAsState(tween(100)), ProvideContentColorTextStyle,
// group key -1833866293). The app's variant 0 (the two option switches) stays in
// src/main/java/app/ui/ThemeOptionsLambda.java.
import K.B1_2;
import K.C1_2;
import K.D0_2;
import K.O_2;

import M.U0_2;
import z0.t_2;
    /**
     * Stores the label's colors, dark flag, selected flag and content, and sets variant 1 so that
     * invoke runs the default branch below instead of variant 0's branch.
     */
    public ThemeOptionsLambda(D0_2 colors, boolean isDark, boolean selected, T1.e_2 content) {
        super(2);
        this.variant = 1;
        this.$colorsOrOnChange = colors;
        this.$isDark = isDark;
        this.$selected = selected;
        this.$content = content;
    }
            default: {
                M.p_2 composer = (M.p_2) obj;
                // When the low two bits of the changed flags equal 2 and composer.B() is true,
                // nothing is rebuilt and composer.P() skips the group. Any other flag value always
                // runs the body.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The typography set comes from the composition local C1_2.a, so it follows
                    // whatever the enclosing theme provides.
                    B1_2 typography = (B1_2) composer.m(C1_2.a);
                    t_2 textStyle;
                    // t.j.b maps L.g_2.h to an index from 0 to 14, and each index selects one of
                    // fifteen typography styles. For example, index 9 gives typography.m. An index
                    // outside that range throws G1.b_2.
                    switch (t.j.b(L.g_2.h)) {
                        case 0:
                            textStyle = typography.j;
                            break;
                        case 1:
                            textStyle = typography.k;
                            break;
                        case 2:
                            textStyle = typography.l;
                            break;
                        case 3:
                            textStyle = typography.a;
                            break;
                        case 4:
                            textStyle = typography.b;
                            break;
                        case 5:
                            textStyle = typography.c;
                            break;
                        case 6:
                            textStyle = typography.d;
                            break;
                        case 7:
                            textStyle = typography.e;
                            break;
                        case 8:
                            textStyle = typography.f;
                            break;
                        case 9:
                            textStyle = typography.m;
                            break;
                        case 10:
                            textStyle = typography.n;
                            break;
                        case 11:
                            textStyle = typography.o;
                            break;
                        case 12:
                            textStyle = typography.g;
                            break;
                        case 13:
                            textStyle = typography.h;
                            break;
                        case 14:
                            textStyle = typography.i;
                            break;
                        default:
                            throw new G1.b_2();
                    }
                    D0_2 colors = (D0_2) this.$colorsOrOnChange;
                    // This group opens here and composer.t(false) closes it. The two calls must
                    // stay paired around the color state.
                    composer.U(-1833866293);
                    // An unselected item targets colors.g. A selected item targets colors.b in
                    // dark mode and colors.e otherwise, so selected with isDark false gives
                    // colors.e.
                    U0_2 colorState = s.g_2.a(!this.$selected ? colors.g : this.$isDark ? colors.b : colors.e, t.e_2.n(100, 6, null), composer);
                    composer.t(false);
                    // The current animated color's value a, the chosen text style and the content
                    // are passed together to O_2.f.
                    O_2.f(((e0.p_2) colorState.getValue()).a, textStyle, (T1.e_2) this.$content, composer, 0);
                }
                return G1.k_2.a;
            }
