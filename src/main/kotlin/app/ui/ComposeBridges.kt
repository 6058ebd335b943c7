@file:JvmName("ComposeBridges")

package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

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
