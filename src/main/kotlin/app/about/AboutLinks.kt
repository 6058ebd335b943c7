package app.about

import app.ui.PonyApp
import com.norsehorse.scrubpony.R

/** The apps listed under "Apps and source code": this app's own home page. */
object AboutLinks {
    val items: List<PonyApp> = listOf(PonyApp(R.string.about_home_subtitle, "Metadata Scrubber", "https://app-home.example"))
}
