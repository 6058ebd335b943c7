/*
 * Supplies composable bodies chosen by kind: 3 draws an icon from the ImageVector receiver with
 * argument as its text, 4 draws the language value row whose click action is kept across
 * recompositions, and 5 draws six settings link and action rows built on a Context receiver. Each
 * body first tests the changed mask in p2 and skips its work when the composer allows it. Every
 * path, including a kind with no case, returns Unit.
 */
package app.lazyitems;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

import app.media.ActionLambda;
import app.media.StateToggleLambda;
import app.ui.ComposeBridges;
import app.ui.LanguageOption;
import app.ui.LinkOpener;
import app.ui.SettingsKt;

import com.norsehorse.scrubpony.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LazyItemComposableLambda extends Lambda implements Function2 {
    /**
     * Selects the switch branch in invoke; only 3, 4 and 5 draw anything.
     */
    public final int kind;
    /**
     * Cast per branch: ImageVector for 3, LanguageOption for 4, Context for 5.
     */
    public final Object receiver;
    /**
     * Icon text for 3, the MutableState handed to the toggle for 4, and the String handed to the
     * feedback action for 5.
     */
    public final Object argument;

    public LazyItemComposableLambda(Object receiver, int kind, Object argument) {
        // The 2 matches the two parameters of invoke.
        super(2);
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Sentinel that rememberedValue returns for a slot holding nothing yet; case 4 compares
        // against it by identity.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object target = receiver;
        Object extra = this.argument;
        switch (kind) {
            case 3:
                {
                    Composer composer = (Composer) p1;
                    // Skip test on the changed mask: 0xb keeps bits 0, 1 and 3, and only a result
                    // of 2 allows skipping, and then only if the composer is skipping. For p2 = 2
                    // or p2 = 6 the result is 2; for p2 = 3 it is 3, so the icon is drawn.
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String text = (String) extra;
                        ComposeBridges.icon((ImageVector) target, text, composer, 0);
                    }
                    return unit;
                }
            case 4:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        String title = StringResources_androidKt.stringResource(R.string.settings_language, composer, 0);
                        String value = ((LanguageOption) target).getLabel();
                        // Every path must reach the matching endReplaceableGroup below, so the
                        // remembered slot keeps the same position between compositions.
                        composer.startReplaceableGroup(-932879465);
                        Object remembered = composer.rememberedValue();
                        // Built only when nothing is stored yet; unlike case 11 (library code) there is no change
                        // check on extra, so the first extra stays in the click action.
                        if (remembered == empty) {
                            remembered = new StateToggleLambda((MutableState) extra, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        // Reused on later recompositions, so ValueRow receives the same action
                        // object each time.
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceableGroup();
                        SettingsKt.ValueRow(title, value, onClick, composer, 384);
                    }
                    return unit;
                }
            case 5:
                {
                    Composer composer = (Composer) p1;
                    if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Context context = (Context) target;
                        // Six entries, all built on the same context, with a RowDivider call between
                        // neighbours and none after the last; the third is the only one that uses
                        // extra.
                        SettingsKt.ActionRow(StringResources_androidKt.stringResource(R.string.settings_website, composer, 0), false, new LinkOpener(context, 2), composer, 0, 2);
                        SettingsKt.RowDivider(composer, 0);
                        SettingsKt.ActionRow(StringResources_androidKt.stringResource(R.string.settings_guides, composer, 0), false, new LinkOpener(context, 3), composer, 0, 2);
                        SettingsKt.RowDivider(composer, 0);
                        // The String cast means argument must be a String or null whenever kind is
                        // 5.
                        SettingsKt.ActionRow(StringResources_androidKt.stringResource(R.string.settings_feedback, composer, 0), false, new ActionLambda(context, 5, (String) extra), composer, 0, 2);
                        SettingsKt.RowDivider(composer, 0);
                        SettingsKt.ActionRow(StringResources_androidKt.stringResource(R.string.settings_rate, composer, 0), false, new LinkOpener(context, 4), composer, 0, 2);
                        SettingsKt.RowDivider(composer, 0);
                        SettingsKt.ActionRow(StringResources_androidKt.stringResource(R.string.settings_privacy, composer, 0), false, new LinkOpener(context, 5), composer, 0, 2);
                        SettingsKt.RowDivider(composer, 0);
                        SettingsKt.ActionRow(StringResources_androidKt.stringResource(R.string.settings_terms, composer, 0), false, new LinkOpener(context, 6), composer, 0, 2);
                    }
                    return unit;
                }
        }
        // Reached only for a kind other than 3, 4 or 5; nothing is composed.
        return unit;
    }
}

