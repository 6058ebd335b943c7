/*
 * The two sections the main screen can show, held in the screen's saveable section state.
 */
package app.media;

public enum ScrubSection {
    SCRUB,
    SETTINGS
}
