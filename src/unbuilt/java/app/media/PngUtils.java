// Library code that R8 had inlined into app.media.PngUtils.ScrubItemContent, moved here unchanged out of the build:
// the body of material3's NavigationBarItemDefaults.colors(...) (group key -1618564327), which the app now calls
// through app.ui.ComposeBridges.navItemColors.
            composer.U(-1618564327);
            long unspecified = e0.p_2.f;
            // Unspecified colors fall back to the theme defaults.
            D0_2 defaults = K.O_2.l((K.H_2) composer.m(K.J_2.a));
            long color1 = first == unspecified ? defaults.a : first;
            long color2 = second == unspecified ? defaults.b : second;
            long color3 = third != unspecified ? third : defaults.c;
            long color4 = fourth != unspecified ? fourth : defaults.d;
            long color5 = fourth != unspecified ? fourth : defaults.e;
            long color6 = unspecified != unspecified ? unspecified : defaults.f;
            long color7 = unspecified != unspecified ? unspecified : defaults.g;
            D0_2 colors = new D0_2(color1, color2, color3, color4, color5, color6, color7);
            composer.t(false);
