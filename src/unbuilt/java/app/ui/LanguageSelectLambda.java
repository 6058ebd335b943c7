// Library code of app.ui.LanguageSelectLambda, moved here unchanged out of the build: R8 had inlined the body of
// appcompat's AppCompatDelegate.setApplicationLocales(LocaleListCompat) (sSerialExecutor i_3,
// getLocaleManagerForApplication b(), Api33Impl/Api24Impl, sRequestedAppLocales k, sActivityDelegatesLock p,
// applyLocalesToActivities a()), whose private parts Java cannot reach. The app now calls
// AppCompatDelegate.setApplicationLocales(appLocale) in src/main/java/app/ui/LanguageSelectLambda.java.
import android.os.Build;
import i.q_2;
import java.util.Objects;
        i.o_2 appLocales = q_2.i_3;
        Objects.requireNonNull(appLocale);
        // On API 33 and above, the list from q_2.b() is used and skipped if null. Older versions
        // swap q_2.k under q_2.p only when it differs.
        if (Build.VERSION.SDK_INT >= 33) {
            Object localeList = q_2.b();
            if (localeList != null) {
                i.n_2.b(localeList, i.m_2.a(appLocale.a.a.toLanguageTags()));
            }
        } else if (!appLocale.equals(q_2.k)) {
            synchronized (q_2.p) {
                q_2.k = appLocale;
                q_2.a();
            }
        }
