/*
 * A zero-argument click action that opens one fixed link chosen by index. Indexes 0 to 3 and 5
 * open web pages through LinksKt.openUrl, and 4 opens the app's store listing. Any other index
 * opens the terms page. The captured Context is used for every launch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LinkOpener extends Lambda implements Function0 {
    public final int index;
    public final Context $context;

    public LinkOpener(Context context, int index) {
        super(0);
        this.index = index;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                LinksKt.openUrl($context, "https://github.com/example-dev/project-mobile");
                return Unit.INSTANCE;
            case 1:
                LinksKt.openUrl($context, "https://github.com/example-dev/project");
                return Unit.INSTANCE;
            case 2:
                LinksKt.openUrl($context, "https://app-home.example");
                return Unit.INSTANCE;
            case 3:
                LinksKt.openUrl($context, "https://app-home.example/guides");
                return Unit.INSTANCE;
            case 4:
                Unit unit = Unit.INSTANCE;
                Context ctx = $context;
                Intrinsics.checkNotNullParameter(ctx, "context");
                // The package name builds both store addresses, so the listing shown is for
                // whichever package runs this code.
                String pkgName = ctx.getPackageName();
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkgName));
                Object result;
                try {
                    // startActivity throws when no activity resolves the intent. The catch turns
                    // any Throwable into a failure value instead of letting it propagate.
                    ctx.startActivity(marketIntent);
                    result = unit;
                } catch (Throwable tx) {
                    result = ResultKt.createFailure(tx);
                }
                // no store app could handle the intent: fall back to the web page
                if (result != unit) {
                    LinksKt.openUrl(ctx, "https://play.google.com/store/apps/details?id=" + pkgName);
                }
                return unit;
            case 5:
                LinksKt.openUrl($context, "https://app-home.example/privacy.php");
                return Unit.INSTANCE;
            // Any index outside 0 to 5, negatives included, lands here.
            default:
                LinksKt.openUrl($context, "https://app-home.example/terms.php");
                return Unit.INSTANCE;
        }
    }
}
