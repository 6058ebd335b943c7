package app.ui;

import android.os.Build;

import i.q_2;

import java.util.Objects;

public final class LanguageSelectLambda extends U1.i_2 implements T1.c_2 {
    /**
     * One shared instance; it holds no per-call state.
     */
    public static final LanguageSelectLambda INSTANCE = new LanguageSelectLambda(1);

    public LanguageSelectLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object o(Object obj) {
        B1.b_2 it = (B1.b_2) obj;
        U1.h_2.e(it, "it");
        // The chosen value it.i is stored in B1.a_2.a before the locale is applied.
        B1.a_2.a.setValue(it.i);
        X0.e_2 appLocale = X0.e_2.a(it.i);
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
        return G1.k_2.a;
    }
}
