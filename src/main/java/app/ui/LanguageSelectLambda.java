/*
 * Handles a chosen LanguageOption by storing its tag and then applying that tag as the app locale
 * through AppCompatDelegate. One shared INSTANCE with arity 1 serves as the callback.
 */
package app.ui;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanguageSelectLambda extends Lambda implements Function1 {
    public static final LanguageSelectLambda INSTANCE = new LanguageSelectLambda(1);

    public LanguageSelectLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        LanguageOption it = (LanguageOption) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // The chosen value it.getTag() is stored in AppLanguage.current before the locale is applied.
        AppLanguage.current.setValue(it.getTag());
        // forLanguageTags parses the tag string, which may be a comma-separated list, into the
        // locale list that is applied app-wide.
        LocaleListCompat appLocale = LocaleListCompat.forLanguageTags(it.getTag());
        AppCompatDelegate.setApplicationLocales(appLocale);
        return Unit.INSTANCE;
    }
}
