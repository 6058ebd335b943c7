@file:JvmName("ComposeBridges")

package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

// Library composables whose JVM names javac cannot write (a value class parameter mangles them, e.g.
// Scaffold-TvnljyQ) or whose classes have only synthetic constructors: one-line wrappers with plain names.
// A Color reaches Java as its packed long.

/** `Scaffold(bottomBar = …, containerColor = …, content = …)`; the other parameters keep their defaults. */
@JvmName("scaffold")
@Composable
fun scaffold(bottomBar: @Composable () -> Unit, containerColor: Color, content: @Composable (PaddingValues) -> Unit) =
    Scaffold(bottomBar = bottomBar, containerColor = containerColor, content = content)

/** `NavigationBarItemDefaults.colors(selectedIconColor, selectedTextColor, indicatorColor, unselectedIconColor, unselectedTextColor)` */
@JvmName("navItemColors")
@Composable
fun navItemColors(
    selectedIcon: Color,
    selectedText: Color,
    indicator: Color,
    unselectedIcon: Color,
    unselectedText: Color,
): NavigationBarItemColors = NavigationBarItemDefaults.colors(
    selectedIconColor = selectedIcon,
    selectedTextColor = selectedText,
    indicatorColor = indicator,
    unselectedIconColor = unselectedIcon,
    unselectedTextColor = unselectedText,
)

/** `Text(text, modifier, color)` */
@JvmName("text")
@Composable
fun text(text: String, modifier: Modifier, color: Color) = Text(text, modifier, color)

/** `Text(text, modifier, color, textAlign = textAlign)`; a TextAlign reaches Java as its int (Center = 3). */
@JvmName("text")
@Composable
fun text(text: String, modifier: Modifier, color: Color, textAlign: TextAlign) =
    Text(text, modifier, color, textAlign = textAlign)

/** `Text(text, modifier, color, style = style)` */
@JvmName("text")
@Composable
fun text(text: String, modifier: Modifier, color: Color, style: TextStyle) = Text(text, modifier, color, style = style)

/** `Icon(imageVector, contentDescription)` */
@JvmName("icon")
@Composable
fun icon(imageVector: ImageVector, contentDescription: String?) = Icon(imageVector, contentDescription)

/** `modifier.clickable(onClick = onClick)` */
@JvmName("clickable")
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** `modifier.padding(vertical = vertical)`; a Dp reaches Java as its float. */
@JvmName("paddingVertical")
fun paddingVertical(modifier: Modifier, vertical: Dp): Modifier = modifier.padding(vertical = vertical)

/** `ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)`: the builder every material icon starts from. */
@JvmName("iconBuilder")
fun iconBuilder(name: String): ImageVector.Builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

/** `builder.addPath(pathData, fill = fill)`; the other parameters keep their defaults. */
@JvmName("addPath")
fun addPath(builder: ImageVector.Builder, pathData: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(pathData, fill = fill)

/** `SolidColor(color)` */
@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

/** `darkColorScheme(...)` with the colours the app sets; every other slot keeps its dark default. */
@JvmName("darkColorScheme")
fun darkColorScheme(
    primary: Color,
    onPrimary: Color,
    secondary: Color,
    onSecondary: Color,
    tertiary: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    onSurfaceVariant: Color,
    surfaceTint: Color,
    error: Color,
    onError: Color,
    outline: Color,
    surfaceContainer: Color,
    surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
    surfaceContainerLow: Color,
    surfaceContainerLowest: Color,
): ColorScheme = androidx.compose.material3.darkColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    tertiary = tertiary,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = surfaceTint,
    error = error,
    onError = onError,
    outline = outline,
    surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainerHigh,
    surfaceContainerHighest = surfaceContainerHighest,
    surfaceContainerLow = surfaceContainerLow,
    surfaceContainerLowest = surfaceContainerLowest,
)

/** `Typography(displaySmall, headlineMedium, titleLarge, labelSmall)`; the other styles keep their defaults. */
@JvmName("typography")
fun typography(displaySmall: TextStyle, headlineMedium: TextStyle, titleLarge: TextStyle, labelSmall: TextStyle) =
    Typography(displaySmall = displaySmall, headlineMedium = headlineMedium, titleLarge = titleLarge, labelSmall = labelSmall)

/** `TextStyle(fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, lineHeight)`; a TextUnit reaches Java as its long. */
@JvmName("textStyle")
fun textStyle(
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontStyle: FontStyle?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    lineHeight: TextUnit,
) = TextStyle(
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontStyle = fontStyle,
    fontFamily = fontFamily,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
)

/** `TextUnit.Unspecified`, the value of a TextStyle size that is not set. */
@JvmName("unspecifiedSp")
fun unspecifiedSp(): TextUnit = TextUnit.Unspecified

/** `FontStyle.Italic`, boxed (TextStyle's fontStyle is nullable). */
@JvmName("italic")
fun italic(): FontStyle? = FontStyle.Italic

/** `style.copy(fontFamily = fontFamily)` */
@JvmName("copy")
fun copy(style: TextStyle, fontFamily: FontFamily?): TextStyle = style.copy(fontFamily = fontFamily)
