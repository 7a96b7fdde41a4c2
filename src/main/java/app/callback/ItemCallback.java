/*
 * Callback contract with one method, onItemEvent, through which an ItemEvent is handed to whatever
 * implements it.
 */
package app.callback;

import item.ItemEvent;

public interface ItemCallback {
     void onItemEvent(ItemEvent item);
}
