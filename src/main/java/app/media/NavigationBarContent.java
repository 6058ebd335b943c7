/*
 * Holds the bodies of several composable lambdas in one class, picked by caseIndex, and each body
 * reads the constructor's state through its own cast. Case 0 draws two navigation items, scrub and
 * settings, into a RowScope. Each item gets a selected flag compared against sectionState, a
 * remembered StateToggleLambda as its click action, a vector icon built once into a static field,
 * and a string-resource label. Case 1 draws a SummaryCard for a BatchSummary inside a lazy item.
 * Case 2 draws a centered, clickable label whose click runs the captured Function0. Cases 1 and 2
 * can skip when their flags allow.
 */
package app.media;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.ComposeBridges;

import com.norsehorse.scrubpony.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The type of state depends on caseIndex: 0 expects a MutableState holding a ScrubSection, 1 a
 * BatchSummary, 2 a Function0, 3 a Modifier, 4 a Function1, and any other index a WindowInsets. A mismatched pair
 * fails with ClassCastException inside invoke. (Cases 3, 4 and the default are library code, in
 * src/unbuilt/java/app/media/NavigationBarContent.java.)
 */
public final class NavigationBarContent extends Lambda implements Function3 {
    // The two icons, each built once (Icons.Filled.AutoFixHigh and Icons.Filled.Settings).
    private static ImageVector autoFixHigh;
    /**
     * Like autoFixHigh, this stays null until the first case-0 body runs, then is shared by every
     * instance and every later composition.
     */
    private static ImageVector settings;

    /**
     * Chooses the body that invoke runs; only 0, 1 and 2 do any work.
     */
    public final int caseIndex;
    /**
     * Untyped capture: a MutableState in case 0, a BatchSummary in case 1 and a Function0 in case
     * 2.
     */
    public final Object state;

    public NavigationBarContent(int caseIndex, Object state) {
        super(3);
        this.caseIndex = caseIndex;
        this.state = state;
    }

    // Each case is the body of a different composable lambda sharing this class.
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // Sentinel that rememberedValue returns while nothing has been stored in the slot yet,
        // used to detect the first composition.
        Object emptySlot = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object captured = this.state;
        switch (this.caseIndex) {
            case 0:
                RowScope rowScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // A null receiver fails here, before any composer call.
                Intrinsics.checkNotNullParameter(rowScope, "$this$NavigationBar");
                // The rowScope bits are filled in only when the caller left them empty. For
                // example, changed 0 becomes 4 when composer.changed(rowScope) is true, otherwise 2.
                if ((changed & 14) == 0) {
                    changed |= composer.changed(rowScope) ? 4 : 2;
                }
                // The body is skipped only when the masked bits equal exactly 18 and composer.getSkipping()
                // holds. For example, 18 & 91 = 18 allows the skip, while 22 & 91 = 18 as well,
                // but 4 & 91 = 0 always runs the body.
                if ((changed & 91) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MutableState sectionState = (MutableState) captured;
                    // Reading the state inside composition makes a section change recompose this
                    // body, so both selected flags follow it.
                    boolean scrubSelected = ((ScrubSection) sectionState.getValue()) == ScrubSection.SCRUB;
                    composer.startReplaceableGroup(-188619976);
                    boolean sectionChanged = composer.changed(sectionState);
                    Object scrubClickObj = composer.rememberedValue();
                    // The click lambda is rebuilt only when sectionState is a different object
                    // than last time or the slot is empty. Otherwise the remembered instance is
                    // reused, so onScrubClick stays the same object across recompositions.
                    if (sectionChanged || scrubClickObj == emptySlot) {
                        // This uses index 0 of StateToggleLambda; the settings item below uses
                        // index 1 with the same state.
                        scrubClickObj = new StateToggleLambda(sectionState, 0);
                        composer.updateRememberedValue(scrubClickObj);
                    }
                    Function0 onScrubClick = (Function0) scrubClickObj;
                    composer.endReplaceableGroup();
                    // Icon is built once and cached in a static field.
                    ImageVector scrubIcon = autoFixHigh;
                    if (scrubIcon == null) {
                        // The builder is named for the icon, and every path below is added to it
                        // before build.
                        ImageVector.Builder scrubBuilder = ComposeBridges.iconBuilder("Filled.AutoFixHigh");
                        SolidColor scrubFill = ComposeBridges.solidColor(ColorKt.Color(0xFF000000L) /* Color.Black */);
                        // Five closed subpaths follow, each started by moveTo and ended by close,
                        // mixing absolute and relative segments.
                        PathBuilder scrubPath = new PathBuilder();
                        scrubPath.moveTo(7.5f, 5.6f);
                        scrubPath.lineTo(10.0f, 7.0f);
                        scrubPath.lineTo(8.6f, 4.5f);
                        scrubPath.lineTo(10.0f, 2.0f);
                        scrubPath.lineTo(7.5f, 3.4f);
                        scrubPath.lineTo(5.0f, 2.0f);
                        // Relative segments are offsets from the current point, so from (5.0, 2.0)
                        // this ends at (6.4, 4.5).
                        scrubPath.lineToRelative(1.4f, 2.5f);
                        scrubPath.lineTo(5.0f, 7.0f);
                        scrubPath.close();
                        scrubPath.moveTo(19.5f, 15.4f);
                        scrubPath.lineTo(17.0f, 14.0f);
                        scrubPath.lineToRelative(1.4f, 2.5f);
                        scrubPath.lineTo(17.0f, 19.0f);
                        scrubPath.lineToRelative(2.5f, -1.4f);
                        scrubPath.lineTo(22.0f, 19.0f);
                        scrubPath.lineToRelative(-1.4f, -2.5f);
                        scrubPath.lineTo(22.0f, 14.0f);
                        scrubPath.close();
                        scrubPath.moveTo(22.0f, 2.0f);
                        scrubPath.lineToRelative(-2.5f, 1.4f);
                        scrubPath.lineTo(17.0f, 2.0f);
                        scrubPath.lineToRelative(1.4f, 2.5f);
                        scrubPath.lineTo(17.0f, 7.0f);
                        scrubPath.lineToRelative(2.5f, -1.4f);
                        scrubPath.lineTo(22.0f, 7.0f);
                        scrubPath.lineToRelative(-1.4f, -2.5f);
                        scrubPath.close();
                        scrubPath.moveTo(14.37f, 7.29f);
                        // curveToRelative takes two control points and an end point, all relative
                        // to the current point (14.37, 7.29), so this curve ends at (12.96, 7.29).
                        scrubPath.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        scrubPath.lineTo(1.29f, 18.96f);
                        scrubPath.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                        scrubPath.lineToRelative(2.34f, 2.34f);
                        scrubPath.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                        scrubPath.lineTo(16.7f, 11.05f);
                        scrubPath.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        scrubPath.lineToRelative(-2.33f, -2.35f);
                        scrubPath.close();
                        scrubPath.moveTo(13.34f, 12.78f);
                        scrubPath.lineToRelative(-2.12f, -2.12f);
                        scrubPath.lineToRelative(2.44f, -2.44f);
                        scrubPath.lineToRelative(2.12f, 2.12f);
                        scrubPath.lineToRelative(-2.44f, 2.44f);
                        scrubPath.close();
                        // The nodes are attached with the black fill only after the last close, so
                        // the icon holds all five subpaths.
                        ComposeBridges.addPath(scrubBuilder, scrubPath.getNodes(), scrubFill);
                        scrubIcon = scrubBuilder.build();
                        // Storing the result makes later compositions skip the builder entirely;
                        // nothing resets it.
                        autoFixHigh = scrubIcon;
                    }
                    // The label is looked up from resources on each run of the body.
                    String scrubLabel = StringResources_androidKt.stringResource(R.string.nav_scrub, composer, 0);
                    // Keeps only the rowScope bits for both items: 6 stays 6, 22 & 14 gives 6, and
                    // 16 gives 0.
                    int scopeFlags = changed & 14;
                    // The scrub item is emitted first, so it comes before settings in the row.
                    PngUtils.ScrubItemContent(rowScope, scrubSelected, onScrubClick, scrubIcon, scrubLabel, composer, scopeFlags);
                    // This reads the same state again, so at most one item is selected, and any
                    // section other than SCRUB or SETTINGS selects neither.
                    boolean settingsSelected = ((ScrubSection) sectionState.getValue()) == ScrubSection.SETTINGS;
                    composer.startReplaceableGroup(-188611557);
                    boolean settingsSectionChanged = composer.changed(sectionState);
                    Object settingsClickObj = composer.rememberedValue();
                    if (settingsSectionChanged || settingsClickObj == emptySlot) {
                        settingsClickObj = new StateToggleLambda(sectionState, 1);
                        composer.updateRememberedValue(settingsClickObj);
                    }
                    Function0 onSettingsClick = (Function0) settingsClickObj;
                    composer.endReplaceableGroup();
                    // The settings icon uses the same build-once caching as the scrub icon, keyed
                    // on its own static field.
                    ImageVector settingsIcon = settings;
                    if (settingsIcon == null) {
                        ImageVector.Builder settingsBuilder = ComposeBridges.iconBuilder("Filled.Settings");
                        SolidColor settingsFill = ComposeBridges.solidColor(ColorKt.Color(0xFF000000L) /* Color.Black */);
                        PathBuilder settingsPath = new PathBuilder();
                        // Two closed subpaths follow, and the second starts at (12.0, 15.6).
                        settingsPath.moveTo(19.14f, 12.94f);
                        settingsPath.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        settingsPath.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        settingsPath.lineToRelative(2.03f, -1.58f);
                        settingsPath.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        settingsPath.lineToRelative(-1.92f, -3.32f);
                        settingsPath.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        settingsPath.lineToRelative(-2.39f, 0.96f);
                        settingsPath.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        settingsPath.lineTo(14.4f, 2.81f);
                        settingsPath.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        // The cast requires getNodes to return an ArrayList at run time, or it
                        // throws ClassCastException. The nodes.add calls below append PathNode
                        // objects directly between builder calls.
                        ArrayList nodes = (ArrayList) settingsPath.getNodes();
                        // RelativeHorizontalTo moves only along x, here by -3.84 from the current
                        // point, and keeps y.
                        nodes.add(new PathNode.RelativeHorizontalTo(-3.84f));
                        settingsPath.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        settingsPath.lineTo(9.25f, 5.35f);
                        // CurveTo takes absolute coordinates: two control points and the end point
                        // (7.63, 6.29).
                        nodes.add(new PathNode.CurveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f));
                        settingsPath.lineTo(5.24f, 5.33f);
                        settingsPath.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        settingsPath.lineTo(2.74f, 8.87f);
                        nodes.add(new PathNode.CurveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f));
                        settingsPath.lineToRelative(2.03f, 1.58f);
                        nodes.add(new PathNode.CurveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f));
                        // RelativeReflectiveCurveTo mirrors the previous curve's second control
                        // point to get its first one, so it depends on the CurveTo just before it.
                        nodes.add(new PathNode.RelativeReflectiveCurveTo(0.02f, 0.64f, 0.07f, 0.94f));
                        settingsPath.lineToRelative(-2.03f, 1.58f);
                        settingsPath.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        settingsPath.lineToRelative(1.92f, 3.32f);
                        settingsPath.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        settingsPath.lineToRelative(2.39f, -0.96f);
                        settingsPath.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        settingsPath.lineToRelative(0.36f, 2.54f);
                        settingsPath.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        nodes.add(new PathNode.RelativeHorizontalTo(3.84f));
                        settingsPath.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        settingsPath.lineToRelative(0.36f, -2.54f);
                        settingsPath.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        settingsPath.lineToRelative(2.39f, 0.96f);
                        settingsPath.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        settingsPath.lineToRelative(1.92f, -3.32f);
                        settingsPath.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        // Returns to the subpath's starting point (19.14, 12.94) before close.
                        settingsPath.lineTo(19.14f, 12.94f);
                        settingsPath.close();
                        settingsPath.moveTo(12.0f, 15.6f);
                        settingsPath.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        // These reflective curves each mirror the control point of the curve
                        // before them, continuing from the curveToRelative above.
                        nodes.add(new PathNode.RelativeReflectiveCurveTo(1.62f, -3.6f, 3.6f, -3.6f));
                        nodes.add(new PathNode.RelativeReflectiveCurveTo(3.6f, 1.62f, 3.6f, 3.6f));
                        // The last curve is absolute and ends back at (12.0, 15.6), the start of
                        // this subpath.
                        nodes.add(new PathNode.ReflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f));
                        settingsPath.close();
                        // Passing nodes is the same as passing settingsPath.getNodes(), because both refer
                        // to one list.
                        ComposeBridges.addPath(settingsBuilder, nodes, settingsFill);
                        settingsIcon = settingsBuilder.build();
                        settings = settingsIcon;
                    }
                    // The settings item mirrors the scrub item: it uses the same rowScope flags,
                    // its own remembered click and its own cached icon.
                    String settingsLabel = StringResources_androidKt.stringResource(R.string.nav_settings, composer, 0);
                    PngUtils.ScrubItemContent(rowScope, settingsSelected, onSettingsClick, settingsIcon, settingsLabel, composer, scopeFlags);
                }
                return unit;
            // Here captured must be a BatchSummary, or the cast in the SummaryCard call fails.
            case 1:
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer itemComposer = (Composer) composerArg;
                int itemChanged = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Mask 81 with 16: an itemChanged of 16 may skip when the composer is skipping,
                // while 0 or 17 (17 & 81 = 17) always draws the card.
                if ((itemChanged & 81) == 16 && itemComposer.getSkipping()) {
                    itemComposer.skipToGroupEnd();
                } else {
                    // Flags 8 are passed as given, and itemScope is not used beyond the null
                    // check.
                    ScrubScreenKt.SummaryCard((BatchSummary) captured, itemComposer, 8);
                }
                return unit;
            // The label text fills the full width, is centered and is drawn in successColor.
            case 2:
                LazyItemScope labelScope = (LazyItemScope) receiver;
                Composer labelComposer = (Composer) composerArg;
                int labelChanged = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(labelScope, "$this$item");
                // This uses the same skip rule as case 1: labelChanged 16 can skip, but 0 cannot.
                if ((labelChanged & 81) == 16 && labelComposer.getSkipping()) {
                    labelComposer.skipToGroupEnd();
                } else {
                    // The captured Function0 is attached to the label's modifier, so captured must be
                    // that lambda type.
                    ComposeBridges.text(StringResources_androidKt.stringResource(R.string.results_scrub_more, labelComposer, 0), ComposeBridges.paddingVertical(ComposeBridges.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1f), (Function0) captured), 8), ScrubColors.successColor, 3 /* TextAlign.Center */, labelComposer, 384);
                }
                return unit;
        }
        // Reached for any caseIndex other than 0, 1 or 2, and returns Unit without reading the
        // receiver, composer or state.
        return unit;
    }
}

