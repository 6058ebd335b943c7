package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A no-argument action whose index picks the link to open. Index 6 and any unmatched value,
 * including negatives, open the terms page.
 */
public final class LinkOpener extends U1.i_2 implements T1.a_2 {
    public final int index;
    public final Context $context;

    public LinkOpener(Context context, int index) {
        super(0);
        this.index = index;
        this.$context = context;
    }

    @Override
    public final Object d() {
        Context ctx;
        G1.k_2 unit;
        Object result;
        switch (index) {
            case 0:
                W1.a_2.H($context, "https://github.com/example-dev/project-mobile");
                return G1.k_2.a;
            case 1:
                W1.a_2.H($context, "https://github.com/example-dev/project");
                return G1.k_2.a;
            case 2:
                W1.a_2.H($context, "https://app-home.example");
                return G1.k_2.a;
            case 3:
                W1.a_2.H($context, "https://app-home.example/guides");
                return G1.k_2.a;
            case 4:
                unit = G1.k_2.a;
                ctx = $context;
                U1.h_2.e(ctx, "context");
                String pkgName = ctx.getPackageName();
                // The store URI and the web fallback below both use this app's own package name.
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkgName));
                // Any Throwable from startActivity is caught and turned into a result value
                // instead of propagating.
                try {
                    ctx.startActivity(marketIntent);
                    result = unit;
                } catch (Throwable tx) {
                    result = a.a_2.J(tx);
                }
                // no store app could handle the intent: fall back to the web page
                if (G1.h_2.a(result) != null) {
                    W1.a_2.H(ctx, "https://play.google.com/store/apps/details?id=" + pkgName);
                }
                return unit;
            case 5:
                W1.a_2.H($context, "https://app-home.example/privacy.php");
                return G1.k_2.a;
            default:
                W1.a_2.H($context, "https://app-home.example/terms.php");
                return G1.k_2.a;
        }
    }
}
