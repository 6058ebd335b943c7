package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import app.ui.LinksKt;
import app.ui.PonyApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A no-argument action shared by several call sites. The variant picks the branch and fixes how
 * first and second are cast, so each constructor call must pair its variant with matching argument
 * types. Otherwise the casts in invoke() throw ClassCastException.
 */
public final class ActionLambda extends Lambda implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Always variant 1: first is the section state and second is the show-onboarding flag.
     */
    public ActionLambda(MutableState first, MutableState second) {
        super(0);
        this.variant = 1;
        this.first = first;
        this.second = second;
    }

    /**
     * The argument order differs from the field order: second comes before variant and first comes
     * last.
     */
    public ActionLambda(Object second, int variant, Object first) {
        super(0);
        this.variant = variant;
        this.second = second;
        this.first = first;
    }

    @Override // Function0
    public final Object invoke() {
        // Most branches return this shared value. Only variants 2, 3 and 7 return something else.
        Object result = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                Context context = (Context) second;
                // apply() writes asynchronously, so the in-memory flag below is cleared without
                // waiting for the preference to persist.
                context.getSharedPreferences("scrubpony_prefs", Context.MODE_PRIVATE).edit().putBoolean("onboarding_seen", true).apply();
                ((MutableState) first).setValue(false);
                return result;
            case 1:
                MutableState section = (MutableState) first;
                section.setValue(ScrubSection.SCRUB);
                MutableState showOnboarding = (MutableState) second;
                showOnboarding.setValue(true);
                return result;
            case 4:
                PonyApp app = (PonyApp) first;
                LinksKt.openUrl((Context) second, app.url);
                return result;
            case 5:
                Context context2 = (Context) second;
                String versionName = (String) first;
                Intrinsics.checkNotNullParameter(context2, "context");
                Intrinsics.checkNotNullParameter(versionName, "versionName");
                String subject = "ScrubPony Android Feedback (" + versionName + ")";
                String appInfo = "App: ScrubPony " + versionName + "\n";
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String deviceInfo = "Device: " + manufacturer + " " + model + "\n";
                String release = Build.VERSION.RELEASE;
                int sdk = Build.VERSION.SDK_INT;
                String androidInfo = "Android: " + release + " (SDK " + sdk + ")";
                // The body starts with blank lines and a separator so the user types above the
                // device details. With versionName "1.2", the subject ends in "(1.2)".
                String body = "\n\n---\n" + appInfo + deviceInfo + androidInfo;
                Intrinsics.checkNotNullExpressionValue(body, "toString(...)");
                // SENDTO with a bare "mailto:" URI resolves only to email handlers. Recipient,
                // subject and body travel as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", body);
                // startActivity throws when no activity handles the intent, so the throwable goes
                // to ResultKt.createFailure instead of escaping the click.
                try {
                    context2.startActivity(intent);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return result;
        }
        // The library variants (2, 3, 6-14 and the default) are in src/unbuilt/java/app/media/ActionLambda.java.
        return result;
    }
}

