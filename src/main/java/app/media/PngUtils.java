/*
 * Combines the Compose entry screen and navigation item with helpers for reading PNG text
 * metadata. OnboardingScreen reads a stored preference and keeps a saveable flag. While that flag
 * is set it shows the onboarding flow; otherwise it shows a scaffold whose content depends on a
 * saveable section state. parseTextChunk turns a tEXt, zTXt or iTXt body into a MetaField, using
 * inflate for compressed text. labelResId maps a field kind to its label string. trimToNull and
 * mimeTypeOf are standalone string and file helpers.
 */
package app.media;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.material3.NavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.lazyitems.LazyItemComposableLambda;
import app.ui.ComposeBridges;
import app.ui.OnboardingKt;

import com.norsehorse.scrubpony.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Locale;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class PngUtils {
    // Eight-byte signature at the start of every PNG file.
    public static final byte[] PNG_SIGNATURE = {-119, 80, 78, 71, 13, 10, 26, 10};

    public static final void OnboardingScreen(ScrubViewModel viewModel, boolean forceOnboarding, PickerLauncher pickMedia, PickerLauncher pickDocuments, ShareAndSaveAction share, ShareAndSaveAction save, ShareAndSaveAction export, PickerLauncher scanFolder, Composer composer, int changed) {
        composer.startRestartGroup(1640634793);
        // The Android context comes from the composition, so this function only works inside a
        // composition hosted by an Android view.
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceableGroup(1422014379);
        Object seenValue = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The preference is read only on the first composition and then served from the remembered
        // slot, so later changes to the stored value are not seen here.
        if (seenValue == empty) {
            seenValue = context.getSharedPreferences("scrubpony_prefs", Context.MODE_PRIVATE).getBoolean("onboarding_seen", false);
            composer.updateRememberedValue(seenValue);
        }
        boolean onboardingSeen = (Boolean) seenValue;
        composer.endReplaceableGroup();
        Object[] noInputs = new Object[0];
        composer.startReplaceableGroup(1422016957);
        // The remembered initial value is rebuilt when the force flag changed.
        boolean forceChanged = (((changed & 112) ^ 48) > 32 && composer.changed(forceOnboarding)) || (changed & 48) == 32;
        Object initialValue = composer.rememberedValue();
        if (forceChanged || initialValue == empty) {
            initialValue = new NeitherFlagState(onboardingSeen, forceOnboarding);
            composer.updateRememberedValue(initialValue);
        }
        Function0 initial = (Function0) initialValue;
        composer.endReplaceableGroup();
        Saver<MutableState<Boolean>, Object> saver = SaverKt.autoSaver();
        // autoSaver stores the Boolean in saved instance state, so whether onboarding is showing
        // survives activity recreation.
        MutableState showOnboarding = (MutableState) RememberSaveableKt.rememberSaveable(noInputs, saver, null, (Function0<MutableState<Boolean>>) initial, composer, 0, 4);
        composer.startReplaceableGroup(1422019024);
        // Each branch closes the replaceable group opened just above before doing anything else,
        // which keeps group start and end calls balanced whichever path runs.
        if ((Boolean) showOnboarding.getValue()) {
            OnboardingKt.Onboarding(new ActionLambda(context, 0, showOnboarding), composer, 0);
            composer.endReplaceableGroup();
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                // The restart lambda carries the same arguments plus a branch index, 0 here and 1
                // below, so a recomposition of this scope calls back in with the original inputs.
                scope.updateScope(new ScreenContentLambda(viewModel, forceOnboarding, pickMedia, pickDocuments, share, save, export, scanFolder, changed, 0));
            }
        } else {
            composer.endReplaceableGroup();
            Saver<MutableState<ScrubSection>, Object> sectionSaver = SaverKt.autoSaver();
            // The chosen section is kept in its own saveable state, separate from the onboarding
            // flag, and its initial value comes from ScrubModeState.
            MutableState section = (MutableState) RememberSaveableKt.rememberSaveable(new Object[0], sectionSaver, null, (Function0<MutableState<ScrubSection>>) (Function0) ScrubModeState.INSTANCE, composer, 0, 4);
            // The content lambda receives showOnboarding, so the main screen can write the same
            // state that decides which branch renders.
            ComposeBridges.scaffold((Function2) ComposableLambdaKt.composableLambda(composer, -1001576466, true, new ComposeBlock(0, section)), ScrubColors.accent,
                    (Function3) ComposableLambdaKt.composableLambda(composer, -78057544, true, new ModeContent(viewModel, pickMedia, pickDocuments, share, save, export, scanFolder, section, showOnboarding)), composer, 0);
            ScopeUpdateScope scope = composer.endRestartGroup();
            if (scope != null) {
                scope.updateScope(new ScreenContentLambda(viewModel, forceOnboarding, pickMedia, pickDocuments, share, save, export, scanFolder, changed, 1));
            }
        }
    }

    public static final void ScrubItemContent(RowScope rowScope, boolean selected, Function0 onClick, ImageVector icon, String label, Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-1808853783);
        // Each parameter owns three bits of changed. When the caller left them at 0, the composer
        // is asked, and 4 (different) or 2 (same) is stored, shifted to that parameter's slot.
        if ((changed & 14) == 0) {
            dirty = (composer.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composer.changed(icon) ? 2048 : 1024;
        }
        if ((57344 & changed) == 0) {
            dirty |= composer.changed(label) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the "same" code for all five parameters with bit 0
        // clear. The call is skipped only when every input is unchanged and the composer allows
        // skipping.
        if ((46811 & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda iconContent = ComposableLambdaKt.composableLambda(composer, 1089431780, true, new LazyItemComposableLambda(icon, 3, label));
            ComposableLambda labelContent = ComposableLambdaKt.composableLambda(composer, 1193903591, true, new ComposeBlock(1, label));
            // NavigationBarItemDefaults.colors(...): unspecified colors fall back to the theme defaults.
            NavigationBarItemColors colors = ComposeBridges.navItemColors(ScrubColors.infoColor, ScrubColors.onSurface, ScrubColors.successColor, ScrubColors.warningColor, ScrubColors.warningColor, composer, 0);
            // Only the low three parameter slots of dirty (rowScope, selected, onClick) are
            // forwarded to NavigationBarItem. The icon and label reach it inside the composable
            // lambdas built above.
            NavigationBarKt.NavigationBarItem(rowScope, selected, onClick, (Function2) iconContent, null, false, (Function2) labelContent, false, colors, null, composer,
                    0x180c00 | dirty & 0xe | dirty & 0x70 | dirty & 0x380, 344);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavigationItem(rowScope, selected, onClick, icon, label, changed));
        }
    }

    public static String trimToNull(String str) {
        String string;
        // Null, empty and whitespace-only input all give null; otherwise the trimmed text is
        // returned. Example: "  a b " gives "a b".
        return (str == null || (string = StringsKt.trim((CharSequence) str).toString()) == null || string.length() <= 0) ? null : string;
    }

    /**
     * Decodes a zlib stream, the format PNG uses for compressed text, with a 4096-byte buffer
     * until the stream reports it has finished. Corrupt data throws DataFormatException to the
     * caller.
     */
    public static byte[] inflate(byte[] input) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(input);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buf);
                // Stops when no bytes were produced and the inflater wants more input or a preset
                // dictionary. A truncated stream therefore yields what was decoded so far instead
                // of looping forever; empty input gives an empty array.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                byteArrayOutputStream.write(buf, 0, count);
            }
        } finally {
            // end() frees the inflater's native memory even when inflate throws.
            inflater.end();
        }
        byte[] array = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(array, "toByteArray(...)");
        return array;
    }

    public static final int labelResId(MetaFieldKind key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Dispatch is by ordinal, so the order of MetaFieldKind constants must match these cases.
        // A constant beyond 9 falls to the exception.
        switch (key.ordinal()) {
            case 0: return R.string.meta_location;
            case 1: return R.string.meta_date;
            case 2: return R.string.meta_camera;
            case 3: return R.string.meta_lens;
            case 4: return R.string.meta_software;
            case 5: return R.string.meta_artist;
            case 6: return R.string.meta_copyright;
            case 7: return R.string.meta_description;
            case 8: return R.string.meta_comment;
            case 9: return R.string.meta_other;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    public static String mimeTypeOf(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // The extension is the text after the last dot, lowercased with the root locale. A name
        // with no dot gives "" and falls to JPEG. Example: "IMG.HEIF" gives "heif", then
        // "image/heic".
        String lowerCase = StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        switch (lowerCase) {
            case "png":
                return "image/png";
            case "heic":
            case "heif":
                return "image/heic";
            case "webp":
                return "image/webp";
            default:
                // Any extension not listed, including none, is reported as JPEG.
                return "image/jpeg";
        }
    }

    // Turns a tEXt, zTXt or iTXt chunk body into a metadata entry; null for other chunks or malformed data.
    public static MetaField parseTextChunk(String chunkType, byte[] data) throws DataFormatException {
        // The keyword runs up to the first NUL byte.
        int keywordEnd = -1;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0) {
                keywordEnd = i;
                break;
            }
        }
        // Returns null when there is no NUL at all (-1) or the keyword is empty (0).
        if (keywordEnd <= 0) {
            return null;
        }
        // The keyword and the tEXt and zTXt text are decoded as ISO-8859-1. iTXt text is decoded
        // as UTF-8.
        Charset latin1 = Charsets.ISO_8859_1;
        String keyword = new String(data, 0, keywordEnd, latin1);
        String text;
        switch (chunkType) {
            case "zTXt": {
                // Keyword, separator and compression method precede the compressed text.
                int start = keywordEnd + 2;
                // When start equals the length, inflate receives empty input and returns nothing,
                // and the empty text is rejected further down. The compression method byte itself
                // is not read.
                if (start > data.length) {
                    return null;
                }
                byte[] inflated = inflate(Arrays.copyOfRange(data, start, data.length));
                text = new String(inflated, latin1);
                break;
            }
            case "tEXt":
                // The text is everything after the keyword's NUL up to the end of the body, with
                // no terminator.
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
                // A missing NUL leaves languageEnd at -1, so translatedStart is 0 and the chunk is
                // rejected. The same test guards the translated keyword below.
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
                byte[] raw = Arrays.copyOfRange(data, textStart, data.length);
                // Only a compression flag of 1 inflates. Any other value is treated as
                // uncompressed text.
                if (compressionFlag == 1) {
                    byte[] inflated = inflate(raw);
                    text = new String(inflated, Charsets.UTF_8);
                } else {
                    text = new String(raw, Charsets.UTF_8);
                }
                break;
            }
            default:
                return null;
        }
        // Carriage returns and line feeds become spaces before trimming, and the result is cut to
        // 140 characters. Example: "hello\nworld " gives "hello world".
        String value = StringsKt.take(StringsKt.trim((CharSequence) text.replace('\n', ' ').replace('\r', ' ')).toString(), 140);
        // Empty values are dropped, as are keywords starting with "XML" in any case, such as the
        // XMP packet keyword. Keywords shorter than three characters fail the match and are kept.
        if (value.length() != 0 && !keyword.regionMatches(true, 0, "XML", 0, 3)) {
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String strLowerCase = keyword.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
            switch (strLowerCase) {
                case "description":
                    return new MetaField(MetaFieldKind.DESCRIPTION, value, null);
                case "artist":
                // "Author" and "Artist" both map to the artist kind; matching ignores case through
                // the US-locale lowercase.
                case "author":
                    return new MetaField(MetaFieldKind.ARTIST, value, null);
                case "comment":
                    return new MetaField(MetaFieldKind.COMMENT, value, null);
                case "software":
                    return new MetaField(MetaFieldKind.SOFTWARE, value, null);
                case "copyright":
                    return new MetaField(MetaFieldKind.COPYRIGHT, value, null);
                default:
                    // Unrecognised keywords become OTHER and carry the original keyword text as
                    // their label; the named kinds pass null.
                    return new MetaField(MetaFieldKind.OTHER, value, keyword);
            }
        }
        return null;
    }
}
