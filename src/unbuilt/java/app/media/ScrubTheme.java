// A read of material3's internal LocalColorScheme (ColorSchemeKt.getLocalColorScheme) that R8 had left in
// app.media.ScrubTheme.ApplyTheme, unused there; moved here unchanged out of the build.
        V0_2 colorSchemeLocal = K.J_2.a;
