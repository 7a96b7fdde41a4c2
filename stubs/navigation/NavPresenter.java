// Stand-in for Material's NavigationMenuPresenter, whose fields are not public: the menu, the
// inflater, the header, and the look that the navigation menu adapter (RecordAdapter2 mode 1)
// gives each row.
package navigation;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.view.menu.MenuBuilder;

public final class NavPresenter {
    public MenuBuilder menu;
    public LayoutInflater inflater;
    public LinearLayout headerLayout;
    public View.OnClickListener itemClickListener;
    public int separatorPadding;
    public int dividerStartInset;
    public int dividerEndInset;
    public int subheaderTextAppearance;
    public int subheaderStartInset;
    public int subheaderEndInset;
    public ColorStateList subheaderTextColor;
    public int textAppearance;
    public ColorStateList textColor;
    public Drawable itemBackground;
    public RippleDrawable itemForeground;
    public int itemHorizontalPadding;
    public int itemVerticalPadding;
    public int itemIconPadding;
    public boolean hasCustomIconSize;
    public int itemIconSize;
    public int itemMaxLines;
    public boolean itemViewSetting;
}
