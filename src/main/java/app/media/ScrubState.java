package app.media;

/**
 * Marker interface of the states the two view models publish (picked images: ScrubIdle,
 * ScrubProgress, ScrubDone; folder: IdlePlaceholder, ScanningProgress, ReviewedState,
 * CleaningProgress, ScrubSummary).
 */
public interface ScrubState {
}
