package app.ui;

import app.media.StateToggleLambda;
import app.media.ScrubColors;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;

import com.norsehorse.scrubpony.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The variant decides how the three Object fields are read, so the constructor arguments must
 * match the types cast in that branch.
 */
public final class AboutScreenLambda extends Lambda implements Function2 {
    // 0 draws the about row and its actions, anything else delegates to ProvideCommonCompositionLocals
    // (library code, in src/unbuilt/java/app/ui/AboutScreenLambda.java)
    public final int variant;
    public final Object $onBack;
    public final Object $title;
    public final Object $state;

    /**
     * For variant 0, onBack is the back callback, title the title String and state a MutableState.
     * Otherwise they are an Owner, a UriHandler and a Function2.
     */
    public AboutScreenLambda(Object onBack, Object title, Object state, int variant) {
        super(2);
        this.variant = variant;
        this.$onBack = onBack;
        this.$title = title;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier modifier = ComposeBridges.paddingVertical(SizeKt.fillMaxWidth(Modifier.Companion, 1f),
                            4);
                    // Row is inline: it runs this content at once, with the same composer.
                    RowKt.Row(modifier, Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), (rowScope, rowComposer, rowChanged) -> {
                        ComposeBridges.text(StringResources_androidKt.stringResource(R.string.settings_version, composer, 0), Modifier.Companion, ScrubColors.onSurface,
                                composer, 384);
                        SpacerKt.Spacer(rowScope.weight(Modifier.Companion, 1f, true), composer, 0);
                        composer.startReplaceableGroup(-675622187);
                        // Typography slot bodySmall is used with only FontFamily.Monospace overridden. The title text is
                        // drawn in warningColor with this style.
                        TextStyle titleStyle = ComposeBridges.copy(MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodySmall(), FontFamily.Companion.getMonospace());
                        composer.endReplaceableGroup();
                        ComposeBridges.text((String) this.$title, Modifier.Companion, ScrubColors.warningColor, titleStyle,
                                composer, 390);
                        return Unit.INSTANCE;
                    }, composer, 0, 0);
                    SettingsKt.RowDivider(composer, 0);
                    String firstLabel = StringResources_androidKt.stringResource(R.string.settings_licences, composer, 0);
                    composer.startReplaceableGroup(-932802223);
                    // The toggle action is built only when the slot read returns Composer.Empty, then
                    // stored with updateRememberedValue. It depends only on $state, so no change check guards it.
                    Object toggleAction = composer.rememberedValue();
                    Object emptySlot = Composer.Companion.getEmpty();
                    if (toggleAction == emptySlot) {
                        toggleAction = new StateToggleLambda((MutableState) this.$state, 5);
                        composer.updateRememberedValue(toggleAction);
                    }
                    Function0 onToggle = (Function0) toggleAction;
                    composer.endReplaceableGroup();
                    SettingsKt.ActionRow(firstLabel, false, onToggle, composer, 432, 0);
                    SettingsKt.RowDivider(composer, 0);
                    String secondLabel = StringResources_androidKt.stringResource(R.string.settings_show_intro, composer, 0);
                    composer.startReplaceableGroup(-932798094);
                    Function0 onBack = (Function0) this.$onBack;
                    // Unlike the toggle, this action is rebuilt whenever composer.changed reports that
                    // onBack changed, so a new callback replaces the stored one.
                    boolean changed = composer.changed(onBack);
                    Object backAction = composer.rememberedValue();
                    if (changed || backAction == emptySlot) {
                        backAction = (Function0) () -> onBack.invoke();
                        composer.updateRememberedValue(backAction);
                    }
                    Function0 onBackClick = (Function0) backAction;
                    composer.endReplaceableGroup();
                    SettingsKt.ActionRow(secondLabel, false, onBackClick, composer, 48, 0);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
