package app.media;

public abstract class ScrubColors {
    public static final long accent = e0.y_2.b(4278913551L);
    public static final long accentVariant = e0.y_2.b(4279637021L);
    public static final long surfaceTint = e0.y_2.b(4280031526L);
    public static final long surfaceDim = e0.y_2.b(4280294698L);
    public static final long outlineColor = e0.y_2.b(4280952374L);
    public static final long onSurface = e0.y_2.b(4294044922L);
    public static final long warningColor = e0.y_2.b(4287925926L);
    public static final long successColor = e0.y_2.b(4289231078L);
    public static final long errorColor = e0.y_2.b(4291539702L);
    public static final long infoColor;
    public static final long neutralColor;
    public static final long dividerColor;

    static {
        e0.y_2.b(4286207656L);
        infoColor = e0.y_2.b(4279439134L);
        neutralColor = e0.y_2.b(4283220874L);
        dividerColor = e0.y_2.b(4293613399L);
    }
}
