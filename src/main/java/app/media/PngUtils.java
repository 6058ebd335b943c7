package app.media;

import K.D0_2;
import K.M0_2;
import K.a1_2;

import M.q0_2;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public abstract class PngUtils {
    // Eight-byte signature at the start of every PNG file.
    public static final byte[] PNG_SIGNATURE = {-119, 80, 78, 71, 13, 10, 26, 10};

    public static final void OnboardingScreen(ScrubViewModel viewModel, boolean forceOnboarding, ScreenAction firstAction, ScreenAction secondAction, ScreenCallback firstCallback, ScreenCallback secondCallback, ScreenCallback thirdCallback, ScreenAction thirdAction, M.p_2 composer, int changed) {
        composer.V(1640634793);
        Context context = (Context) composer.m(t0.K_2.b);
        composer.U(1422014379);
        Object seenValue = composer.K();
        M.W_2 empty = M.l_2.a;
        if (seenValue == empty) {
            seenValue = context.getSharedPreferences("scrubpony_prefs", 0).getBoolean("onboarding_seen", false);
            composer.g0(seenValue);
        }
        boolean onboardingSeen = (Boolean) seenValue;
        composer.t(false);
        Object[] noInputs = new Object[0];
        composer.U(1422016957);
        // The remembered initial value is rebuilt when the force flag changed.
        boolean forceChanged = (((changed & 112) ^ 48) > 32 && composer.h(forceOnboarding)) || (changed & 48) == 32;
        Object initialValue = composer.K();
        if (forceChanged || initialValue == empty) {
            initialValue = new NeitherFlagState(onboardingSeen, forceOnboarding);
            composer.g0(initialValue);
        }
        T1.a_2 initial = (T1.a_2) initialValue;
        composer.t(false);
        M.a0_2 showOnboarding = (M.a0_2) N.H_2.X(noInputs, null, initial, composer, 6);
        composer.U(1422019024);
        if ((Boolean) showOnboarding.getValue()) {
            E1.k_2.a(new ActionLambda(context, 0, showOnboarding), composer, 0);
            composer.t(false);
            q0_2 scope = composer.v();
            if (scope != null) {
                scope.d = new ScreenContentLambda(viewModel, forceOnboarding, firstAction, secondAction, firstCallback, secondCallback, thirdCallback, thirdAction, changed, 0);
            }
        } else {
            composer.t(false);
            M.a0_2 section = (M.a0_2) N.H_2.X(new Object[0], null, ModeState.INSTANCE, composer, 6);
            long background = ScrubColors.accent;
            a1_2.b(null, null, U.f_2.b(composer, -1001576466, new BarContent(0, section)), null, null, 0, background, 0L, null,
                    U.f_2.b(composer, -78057544, new ScaffoldContent(viewModel, firstAction, secondAction, firstCallback, secondCallback, thirdCallback, thirdAction, section, showOnboarding)), composer, 806879616);
            q0_2 scope = composer.v();
            if (scope != null) {
                scope.d = new ScreenContentLambda(viewModel, forceOnboarding, firstAction, secondAction, firstCallback, secondCallback, thirdCallback, thirdAction, changed, 1);
            }
        }
    }

    public static final void ScrubItemContent(y.O_2 rowScope, boolean selected, T1.a_2 onClick, i0.e_2 icon, String label, M.p_2 composer, int changed) {
        int dirty;
        composer.V(-1808853783);
        if ((changed & 14) == 0) {
            dirty = (composer.g(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.h(selected) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.i(onClick) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.g(icon) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer.g(label) ? 16384 : 8192;
        }
        if ((46811 & dirty) == 9362 && composer.B()) {
            composer.P();
        } else {
            U.a_2 iconContent = U.f_2.b(composer, 1089431780, new A.r_2(icon, 3, label));
            U.a_2 labelContent = U.f_2.b(composer, 1193903591, new BarContent(1, label));
            long first = ScrubColors.infoColor;
            long second = ScrubColors.onSurface;
            long third = ScrubColors.successColor;
            long fourth = ScrubColors.warningColor;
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
            M0_2.b(rowScope, selected, onClick, iconContent, null, false, labelContent, false, colors, null, composer,
                    0x180c00 | dirty & 0xe | dirty & 0x70 | dirty & 0x380);
        }
        q0_2 scope = composer.v();
        if (scope != null) {
            scope.d = new NavigationItem(rowScope, selected, onClick, icon, label, changed);
        }
    }

    public static String trimToNull(String str) {
        String string;
        return (str == null || (string = c2.d_2.x0(str).toString()) == null || string.length() <= 0) ? null : string;
    }

    public static byte[] inflate(byte[] input) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(input);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!inflater.finished()) {
            int count = inflater.inflate(buf);
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            byteArrayOutputStream.write(buf, 0, count);
        }
        inflater.end();
        byte[] array = byteArrayOutputStream.toByteArray();
        U1.h_2.d(array, "toByteArray(...)");
        return array;
    }

    public static final int iconResId(MetadataKey key) {
        U1.h_2.e(key, "key");
        switch (key.ordinal()) {
            case 0: return 2131558530;
            case 1: return 2131558526;
            case 2: return 2131558523;
            case 3: return 2131558529;
            case 4: return 2131558533;
            case 5: return 2131558522;
            case 6: return 2131558525;
            case 7: return 2131558527;
            case 8: return 2131558524;
            case 9: return 2131558531;
            default: throw new G1.b_2();
        }
    }

    public static String mimeTypeOf(File file) {
        U1.h_2.e(file, "<this>");
        String name = file.getName();
        U1.h_2.d(name, "getName(...)");
        String lowerCase = c2.d_2.u0(name, "").toLowerCase(Locale.ROOT);
        U1.h_2.d(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "png":
                return "image/png";
            case "heic":
            case "heif":
                return "image/heic";
            case "webp":
                return "image/webp";
            default:
                return "image/jpeg";
        }
    }

    // Turns a tEXt, zTXt or iTXt chunk body into a metadata entry; null for other chunks or malformed data.
    public static MetadataEntry parseTextChunk(String chunkType, byte[] data) throws DataFormatException {
        int keywordEnd = -1;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0) {
                keywordEnd = i;
                break;
            }
        }
        if (keywordEnd <= 0) {
            return null;
        }
        Charset latin1 = c2.a_2.c;
        String keyword = new String(data, 0, keywordEnd, latin1);
        String text;
        switch (chunkType) {
            case "zTXt": {
                // Keyword, separator and compression method precede the compressed text.
                int start = keywordEnd + 2;
                if (start > data.length) {
                    return null;
                }
                byte[] inflated = inflate(H1.k_2.Q(data, start, data.length));
                text = new String(inflated, latin1);
                break;
            }
            case "tEXt":
                text = new String(data, keywordEnd + 1, data.length - keywordEnd - 1, latin1);
                break;
            case "iTXt": {
                // Keyword, compression flag and method, language tag and translated keyword precede the text.
                int languageStart = keywordEnd + 3;
                if (languageStart > data.length) {
                    return null;
                }
                byte compressionFlag = data[keywordEnd + 1];
                int languageEnd = -1;
                for (int i = languageStart; i < data.length; i++) {
                    if (data[i] == 0) {
                        languageEnd = i;
                        break;
                    }
                }
                int translatedStart = languageEnd + 1;
                if (translatedStart <= 0) {
                    return null;
                }
                int translatedEnd = -1;
                for (int i = translatedStart; i < data.length; i++) {
                    if (data[i] == 0) {
                        translatedEnd = i;
                        break;
                    }
                }
                int textStart = translatedEnd + 1;
                if (textStart <= 0 || textStart > data.length) {
                    return null;
                }
                byte[] raw = H1.k_2.Q(data, textStart, data.length);
                if (compressionFlag == 1) {
                    byte[] inflated = inflate(raw);
                    text = new String(inflated, c2.a_2.a);
                } else {
                    text = new String(raw, c2.a_2.a);
                }
                break;
            }
            default:
                return null;
        }
        String value = c2.d_2.w0(140, c2.d_2.x0(c2.l_2.m0(c2.l_2.m0(text, '\n'), '\r')).toString());
        if (value.length() != 0 && !c2.l_2.l0(keyword, "XML", 0, 3, true)) {
            Locale locale = Locale.US;
            U1.h_2.d(locale, "US");
            String strLowerCase = keyword.toLowerCase(locale);
            U1.h_2.d(strLowerCase, "toLowerCase(...)");
            switch (strLowerCase) {
                case "description":
                    return new MetadataEntry(MetadataKey.DESCRIPTION, value, null);
                case "artist":
                case "author":
                    return new MetadataEntry(MetadataKey.ARTIST, value, null);
                case "comment":
                    return new MetadataEntry(MetadataKey.COMMENT, value, null);
                case "software":
                    return new MetadataEntry(MetadataKey.SOFTWARE, value, null);
                case "copyright":
                    return new MetadataEntry(MetadataKey.COPYRIGHT, value, null);
                default:
                    return new MetadataEntry(MetadataKey.OTHER, value, keyword);
            }
        }
        return null;
    }
}
