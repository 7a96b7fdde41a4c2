/*
 * Single-method callback taking a String; passing one to RecordAdapter selects that adapter's
 * action-row mode 2.
 */
package app.ui.adapter;

public interface TextCallback {
    void onText(String s);
}
