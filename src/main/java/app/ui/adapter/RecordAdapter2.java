/*
 * Adapts one of two lists for a RecyclerView, with the constructor fixing which one for good. Mode
 * 0 shows editable record rows from a caller's list, inflating them with a LayoutInflater held in
 * source; edits travel back through EntryTextWatcher2 into AppConstants.records. Mode 1 flattens a
 * NavPresenter's menu into a header, subheaders, separators and items, then styles each row from
 * the presenter's fields. Every callback switches on mode and casts source, items and holders to
 * that mode's types. The updating flag means different things: in mode 0 it blanks and disables
 * the years field, in mode 1 it stops rebuildItems from running inside itself.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuItemView;

import app.events.AppConstants;
import app.finance.ClickHandler;
import app.finance.SettingsFragment;
import navigation.HeaderEntry;
import navigation.ItemAccessibilityDelegate;
import navigation.MenuEntry;
import navigation.NavHolder;
import navigation.NavPresenter;
import navigation.NormalItemHolder;
import navigation.PlainHolder;
import navigation.SeparatorEntry;
import navigation.TextEntry;
import record.RecordItem;

import android.view.SubMenu;

import java.util.ArrayList;

public final class RecordAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In mode 1 this is the one menu item the adapter has checked, swapped by setCheckedItem; mode
     * 0 keeps the SettingsFragment handed to its constructor here.
     */
    public Object checkedItem;
    // 0: editable record rows, 1: navigation menu entries
    public final int mode;
    /**
     * Mode 0 reads it in onCreateViewHolder and onBindViewHolder; mode 1 sets it only while
     * rebuildItems runs.
     */
    public boolean updating;
    /**
     * Holds RecordItem objects in mode 0 and MenuEntry objects in mode 1; mode 0 keeps the
     * caller's list itself, not a copy.
     */
    public final ArrayList items;
    /**
     * A LayoutInflater in mode 0, the NavPresenter in mode 1.
     */
    public final Object source;

    public RecordAdapter2(Context context, ArrayList items, boolean updating, SettingsFragment checkedItem) {
        super();
        this.mode = 0;
        this.updating = updating;
        this.items = items;
        this.checkedItem = checkedItem;
        this.source = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public long getItemId(int index) {
        // Mode 1 uses the position as its id; mode 0 keeps RecyclerView's default, which returns
        // NO_ID.
        switch (this.mode) {
            case 1:
                return index;
            default:
                return super.getItemId(index);
        }
    }

    @Override
    public int getItemViewType(int pos) {
        // Mode 1 view types are 0 for a plain item, 1 for an item with a submenu (drawn as a
        // subheader), 2 for a separator and 3 for the header; any other entry class throws. Mode 0
        // rows all use the default type.
        switch (this.mode) {
            case 1:
                MenuEntry entry = (MenuEntry) this.items.get(pos);
                if (entry instanceof SeparatorEntry) {
                    return 2;
                } else if (entry instanceof HeaderEntry) {
                    return 3;
                } else {
                    if (entry instanceof TextEntry) {
                        return ((TextEntry) entry).menuItem.hasSubMenu() ? 1 : 0;
                    } else {
                        throw new RuntimeException("Unknown item type.");
                    }
                }
            default:
        }

        return super.getItemViewType(pos);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ArrayList items = this.items;
        switch (this.mode) {
            case 0: {
                RecordKey recordHolder = (RecordKey) holder;
                RecordItem item = (RecordItem) items.get(recordHolder.getPosition());
                // A recycled holder's watchers come off first: each field keeps one watcher.
                recordHolder.nameField.removeTextChangedListener(recordHolder.watchers[0]);
                recordHolder.rateField.removeTextChangedListener(recordHolder.watchers[1]);
                recordHolder.yearsField.removeTextChangedListener(recordHolder.watchers[2]);
                recordHolder.valueField.removeTextChangedListener(recordHolder.watchers[3]);
                // Fields are filled while no watcher is attached, so these setText calls do not
                // write back into AppConstants.records.
                String entryName = item.name;
                recordHolder.nameField.setText(entryName);
                String rateField = String.valueOf(item.rate);
                recordHolder.rateField.setText(rateField);
                // While updating, the years field is not filled and keeps the blank text
                // onCreateViewHolder gave it.
                if (!this.updating) {
                    String tenureField = String.valueOf(item.years);
                    recordHolder.yearsField.setText(tenureField);
                }
                String amountField = String.valueOf(item.value);
                recordHolder.valueField.setText(amountField);
                // Each new watcher stores itself in recordHolder.watchers, which the removals at
                // the top of the next bind rely on.
                recordHolder.nameField.addTextChangedListener(new EntryTextWatcher2(this, recordHolder, 0));
                recordHolder.rateField.addTextChangedListener(new EntryTextWatcher2(this, recordHolder, 1));
                recordHolder.yearsField.addTextChangedListener(new EntryTextWatcher2(this, recordHolder, 2));
                recordHolder.valueField.addTextChangedListener(new EntryTextWatcher2(this, recordHolder, 3));
                ClickHandler deleteHandler = new ClickHandler(this, 5, recordHolder);
                recordHolder.deleteButton.setOnClickListener(deleteHandler);
                return;
            }
            default: {
                NavHolder navHolder = (NavHolder) holder;
                // The type is worked out again from the entry, matching what onCreateViewHolder
                // inflated for this position.
                int viewType = getItemViewType(pos);
                NavPresenter presenter = (NavPresenter) this.source;
                View itemView = navHolder.itemView;
                // Type 3, the header, has nothing to bind here.
                if (viewType != 0) {
                    if (viewType != 1) {
                        if (viewType == 2) {
                            SeparatorEntry separator = (SeparatorEntry) items.get(pos);
                            // Horizontal insets come from the presenter and vertical padding from
                            // the entry, so separators between groups and before submenus can
                            // differ.
                            itemView.setPadding(presenter.dividerStartInset, separator.paddingTop, presenter.dividerEndInset, separator.paddingBottom);
                        }
                    } else {
                        TextView subheader = (TextView) itemView;
                        // Type 1 rows are a plain TextView carrying the submenu item's title,
                        // styled from the presenter's subheader fields.
                        subheader.setText(((TextEntry) items.get(pos)).menuItem.getTitle());
                        subheader.setTextAppearance(presenter.subheaderTextAppearance);
                        subheader.setPadding(presenter.subheaderStartInset, subheader.getPaddingTop(), presenter.subheaderEndInset, subheader.getPaddingBottom());
                        ColorStateList textColor = presenter.subheaderTextColor;
                        // A null colour leaves the text colour from the text appearance in place.
                        if (textColor != null) {
                            subheader.setTextColor(textColor);
                        }
                        // The last argument is true for subheaders and false for plain items.
                        ViewCompat.setAccessibilityDelegate(subheader, new ItemAccessibilityDelegate(this, pos, true));
                    }
                } else {
                    NavigationMenuItemView menuItemView = (NavigationMenuItemView) itemView;
                    // The icon tint is not set: NavigationMenuItemView keeps setIconTintList
                    // package-private.
                    menuItemView.setTextAppearance(presenter.textAppearance);
                    ColorStateList textColor = presenter.textColor;
                    if (textColor != null) {
                        menuItemView.setTextColor(textColor);
                    }
                    Drawable background = presenter.itemBackground;
                    // newDrawable gives each row its own Drawable sharing the constant state, so
                    // rows do not share one instance and its state; a null background gives no
                    // background.
                    Drawable backgroundCopy = background != null ? background.getConstantState().newDrawable() : null;
                    menuItemView.setBackground(backgroundCopy);
                    RippleDrawable foreground = presenter.itemForeground;
                    if (foreground != null) {
                        menuItemView.setForeground(foreground.getConstantState().newDrawable());
                    }
                    TextEntry entry = (TextEntry) items.get(pos);
                    // rebuildItems sets this when another item in the same group or submenu has an
                    // icon, reserving blank icon space.
                    menuItemView.setNeedsEmptyIcon(entry.needsEmptyIcon);
                    int horizontalPadding = presenter.itemHorizontalPadding;
                    int verticalPadding = presenter.itemVerticalPadding;
                    menuItemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    menuItemView.setIconPadding(presenter.itemIconPadding);
                    // Without a custom size the view keeps its own default icon size.
                    if (presenter.hasCustomIconSize) {
                        menuItemView.setIconSize(presenter.itemIconSize);
                    }
                    menuItemView.setMaxLines(presenter.itemMaxLines);
                    menuItemView.initialize(entry.menuItem, presenter.itemViewSetting);
                    ViewCompat.setAccessibilityDelegate(menuItemView, new ItemAccessibilityDelegate(this, pos, false));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                // attachToRoot is false because RecyclerView adds the row view itself.
                View view = ((LayoutInflater) this.source).inflate(2131558474, parent, false);
                RecordKey holder = new RecordKey(view);
                holder.nameField = (EditText) view.findViewById(2131362209);
                TextView rateText = (TextView) view.findViewById(2131362007);
                TextView yearsText = (TextView) view.findViewById(2131362008);
                holder.rateField = (EditText) view.findViewById(2131361913);
                holder.yearsField = (EditText) view.findViewById(2131362050);
                holder.deleteButton = (ImageButton) view.findViewById(2131362023);
                holder.valueField = (EditText) view.findViewById(2131362431);
                // Both labels show the currency symbol, set once per created row rather than on
                // every bind.
                yearsText.setText(AppConstants.currencySymbol);
                rateText.setText(AppConstants.currencySymbol);
                // This is done at creation, so every row made while updating is true has an empty,
                // disabled years field, while rows made earlier keep theirs.
                if (this.updating) {
                    holder.yearsField.setText("");
                    holder.yearsField.setEnabled(false);
                }
                return holder;
            }
            default: {
                NavPresenter presenter = (NavPresenter) this.source;
                NavHolder navHolder;
                if (viewType != 0) {
                    if (viewType != 1) {
                        if (viewType != 2) {
                            if (viewType != 3) {
                                // An unknown view type yields a null holder.
                                navHolder = null;
                            } else {
                                // Every header row uses the presenter's single headerLayout, not
                                // an inflated copy.
                                LinearLayout headerLayout = presenter.headerLayout;
                                navHolder = new PlainHolder(headerLayout);
                            }
                        } else {
                            View view = presenter.inflater.inflate(2131558468, parent, false);
                            navHolder = new PlainHolder(view);
                        }
                    } else {
                        View view = presenter.inflater.inflate(2131558469, parent, false);
                        navHolder = new PlainHolder(view);
                    }
                } else {
                    LayoutInflater inflater = presenter.inflater;
                    View.OnClickListener clickListener = presenter.itemClickListener;
                    View view = inflater.inflate(2131558466, parent, false);
                    navHolder = new NormalItemHolder(view);
                    // The presenter's click listener is attached once, when the row is created,
                    // and is shared by all item rows.
                    view.setOnClickListener(clickListener);
                }
                return navHolder;
            }
        }
    }

    /**
     * In mode 1, a recycled plain item has its action area emptied and all four compound
     * drawables of its text cleared before reuse. Mode 0 does nothing here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.mode) {
            case 1:
                NavHolder navHolder = (NavHolder) holder;
                // Only type 0 rows use NormalItemHolder; subheaders, separators and the header are
                // PlainHolders and are left as they are.
                if (navHolder instanceof NormalItemHolder) {
                    NavigationMenuItemView itemView = (NavigationMenuItemView) navHolder.itemView;
                    itemView.recycle();
                }

                return;
            default:

        }
    }

    /**
     * Builds the entry list at once; updating starts false, so rebuildItems does run.
     */
    public RecordAdapter2(NavPresenter source) {
        super();
        this.mode = 1;
        this.source = source;
        this.items = new ArrayList();
        this.rebuildItems();
    }

    public void rebuildItems() {
        // A call made while a rebuild is in progress returns without doing anything.
        if (!this.updating) {
            this.updating = true;
            ArrayList items = this.items;
            items.clear();
            // The header always takes index 0, so menu entries start at 1.
            items.add(new HeaderEntry());
            NavPresenter presenter = (NavPresenter) this.source;
            int size = presenter.menu.getVisibleItems().size();
            int currentGroupId = -1;
            boolean groupHasIcon = false;
            int groupStart = 0;

            for (int i = 0; i < size; ++i) {
                MenuItemImpl item = presenter.menu.getVisibleItems().get(i);
                // A checked visible item becomes checkedItem through setCheckedItem, which
                // unchecks the item held before.
                if (item.isChecked()) {
                    this.setCheckedItem(item);
                }

                if (item.isCheckable()) {
                    // Exclusive checking is turned off because the adapter keeps the single
                    // checked item itself through setCheckedItem.
                    item.setExclusiveCheckable(false);
                }

                if (item.hasSubMenu()) {
                    SubMenu subMenu = item.getSubMenu();
                    if (subMenu.hasVisibleItems()) {
                        // No separator goes before the first visible item, so the header is never
                        // followed directly by a separator.
                        if (i != 0) {
                            items.add(new SeparatorEntry(presenter.separatorPadding, 0));
                        }

                        items.add(new TextEntry(item));
                        // Index of the first sub item, used below to back-fill needsEmptyIcon.
                        int subStart = items.size();
                        int subSize = subMenu.size();
                        boolean subMenuHasIcon = false;

                        for (int j = 0; j < subSize; ++j) {
                            MenuItemImpl subItem = (MenuItemImpl) subMenu.getItem(j);
                            // Hidden sub items are skipped entirely and do not count toward
                            // subMenuHasIcon.
                            if (subItem.isVisible()) {
                                if (!subMenuHasIcon && subItem.getIcon() != null) {
                                    subMenuHasIcon = true;
                                }

                                if (subItem.isCheckable()) {
                                    subItem.setExclusiveCheckable(false);
                                }

                                if (subItem.isChecked()) {
                                    this.setCheckedItem(subItem);
                                }

                                items.add(new TextEntry(subItem));
                            }
                        }

                        // Reserve icon space for every sub item once one of them has an icon
                        if (subMenuHasIcon) {
                            // For example, a submenu title at index 4 with three visible sub items
                            // gives subStart 5 and end 8, so indices 5 to 7 are marked.
                            int end = items.size();
                            for (; subStart < end; ++subStart) {
                                ((TextEntry) items.get(subStart)).needsEmptyIcon = true;
                            }
                        }
                    }
                } else {
                    // Plain items are grouped by group id, and a new id starts a group and, unless
                    // it is the first item, a separator. currentGroupId is not updated by submenu
                    // items, so an item after a submenu is compared with the group before it.
                    int groupId = item.getGroupId();
                    if (groupId != currentGroupId) {
                        // For example, with the header at 0 and items A and B in group 1, item C
                        // in group 2 at i 2 sets groupStart to 3. The separator is then added
                        // there, and groupStart moves to 4, which is C's own index.
                        groupStart = items.size();
                        if (item.getIcon() != null) {
                            groupHasIcon = true;
                        } else {
                            groupHasIcon = false;
                        }

                        if (i != 0) {
                            ++groupStart;
                            int padding = presenter.separatorPadding;
                            items.add(new SeparatorEntry(padding, padding));
                        }
                    } else if (!groupHasIcon && item.getIcon() != null) {
                        int end = items.size();

                        for (int k = groupStart; k < end; ++k) {
                            ((TextEntry) items.get(k)).needsEmptyIcon = true;
                        }

                        groupHasIcon = true;
                    }

                    TextEntry entry = new TextEntry(item);
                    // Items in a group whose first icon has not appeared yet get false here and
                    // may be set true later by the back-fill.
                    entry.needsEmptyIcon = groupHasIcon;
                    items.add(entry);
                    currentGroupId = groupId;
                }
            }

            this.updating = false;
        }

    }

    public void setCheckedItem(MenuItemImpl item) {
        // Nothing changes when the item is already the checked one or is not checkable.
        if (this.checkedItem != item && item.isCheckable()) {
            MenuItemImpl previous = (MenuItemImpl) this.checkedItem;
            if (previous != null) {
                // The previous item is unchecked before the new one is checked, so at most one
                // item is checked through this method.
                previous.setChecked(false);
            }

            this.checkedItem = item;
            item.setChecked(true);
        }

    }
}
