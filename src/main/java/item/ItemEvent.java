package item;

/**
 * An item event, as app.callback.ItemCallback receives it.
 */
public final class ItemEvent {
}
