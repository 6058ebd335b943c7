/*
 * Holds the app's fixed palette as packed Compose color values. ScrubTheme builds its color scheme
 * from these constants, and the navigation item reads some of them directly.
 */
package app.media;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ScrubColors {
    public static final long accent = ColorKt.Color(4278913551L);
    public static final long accentVariant = ColorKt.Color(4279637021L);
    public static final long surfaceTint = ColorKt.Color(4280031526L);
    public static final long surfaceDim = ColorKt.Color(4280294698L);
    public static final long outlineColor = ColorKt.Color(4280952374L);
    public static final long onSurface = ColorKt.Color(4294044922L);
    public static final long warningColor = ColorKt.Color(4287925926L);
    public static final long successColor = ColorKt.Color(4289231078L);
    public static final long errorColor = ColorKt.Color(4291539702L);
    public static final long infoColor;
    public static final long neutralColor;
    public static final long dividerColor;

    static {
        // These three are assigned in the static block; being static finals, they are set before
        // any other class can read them.
        infoColor = ColorKt.Color(4279439134L);
        neutralColor = ColorKt.Color(4283220874L);
        dividerColor = ColorKt.Color(4293613399L);
    }
}
