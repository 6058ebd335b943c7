package app.ui

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.norsehorse.scrubpony.R

/** One entry of the language picker: a BCP 47 tag ("" = system default) and the text shown for it. */
class LanguageOption(val tag: String, val label: String)

object AppLanguage {
    /** The tag of the chosen language; LanguageSelectLambda writes it before applying the locale. */
    @JvmField
    val current: MutableState<String> = mutableStateOf(AppCompatDelegate.getApplicationLocales().toLanguageTags())

    /** The system default and the languages the app has strings for. */
    fun options(context: Context): List<LanguageOption> =
        listOf(LanguageOption("", context.getString(R.string.language_system_default)), LanguageOption("en", "English"))
}
