/*
 * Drives read-only RecyclerViews for four report kinds chosen by viewType: 0 for ScheduleRow
 * lines, 1 for DetailRow lines, 2 for ScheduleRow2 totals and 3 for CalculatorItem entries with a
 * favourite marker. The Fav constructor sets mode 3 with its list and keeps the Fav as source. The
 * int constructor sets only the mode. The caller must then assign items before the RecyclerView
 * asks for rows, and for modes 0 to 2 must also put a LayoutInflater in source. onCreateViewHolder
 * inflates and wires a holder per mode. onBindViewHolder formats values with NumberFormatter or
 * BigDecimal and appends the currency symbol from AppConstants.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.RowBinding;

import model.CalculatorItem;

import model.ScheduleRow;
import model.ScheduleRow2;
import model.DetailRow;

import app.events.AppConstants;

import format.NumberFormatter;

import com.galtedor.finance.loan.emicalculator.Pages.Fav;
import com.galtedor.finance.loan.emicalculator.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public final class ReportAdapter extends RecyclerView.Adapter {

    /**
     * Public and reassignable; it must be non-null before getItemCount runs, which happens only
     * through the Fav constructor or an explicit assignment.
     */
    public ArrayList items;
    public final int viewType;
    /**
     * Serves as the Fav owner in mode 3 and as the LayoutInflater in modes 0 to 2. Mode 3 never
     * inflates through it and uses the parent's context instead.
     */
    public Object source;

    public ReportAdapter(ArrayList items, Fav fav) {
        viewType = 3;
        this.items = items;
        source = fav;
    }
    public ReportAdapter(int init) {
        viewType = init;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // As in RecordAdapter, the field rather than the argument picks the layout.
        switch (this.viewType) {
            case 0:
                    // Needs source to hold a LayoutInflater. Any other object fails the cast with
                    // ClassCastException, and an unset source fails with NullPointerException.
                    View scheduleView = ((LayoutInflater) this.source).inflate(R.layout.schedule_item, parent, false);
                    ScheduleViewHolder schedule = new ScheduleViewHolder(scheduleView);
                    // Ids differ from field names: dateText feeds indexText, amountText feeds
                    // amountB, balanceText feeds amountC, remainingText feeds amountDText and
                    // pendingText feeds rateText.
                    schedule.indexText = scheduleView.findViewById(R.id.dateText);
                    schedule.amountB = scheduleView.findViewById(R.id.amountText);
                    schedule.amountC = scheduleView.findViewById(R.id.balanceText);
                    schedule.amountDText = scheduleView.findViewById(R.id.remainingText);
                    schedule.rateText = scheduleView.findViewById(R.id.pendingText);
                    return schedule;
                case 1:
                    View detailView = ((LayoutInflater) this.source).inflate(R.layout.report_item, parent, false);
                    DetailViewHolder detail = new DetailViewHolder(detailView);
                    // Here too ids differ from field names: labelText comes from dateText,
                    // valueText from capitalText and rateText from balanceEdit.
                    detail.labelText = detailView.findViewById(R.id.dateText);
                    detail.interestText = detailView.findViewById(R.id.interestText);
                    detail.balanceText = detailView.findViewById(R.id.detailBalanceText);
                    detail.valueText = detailView.findViewById(R.id.capitalText);
                    detail.amountText = detailView.findViewById(R.id.detailAmountText);
                    detail.rateText = detailView.findViewById(R.id.balanceEdit);
                    return detail;
                case 2:
                    View reportView = ((LayoutInflater) this.source).inflate(R.layout.report_layout_item, parent, false);
                    TotalsRowHolder reportHolder = new TotalsRowHolder(reportView);
                    reportHolder.paymentText = reportView.findViewById(R.id.paymentText);
                    reportHolder.balanceText = reportView.findViewById(R.id.reportBalanceText);
                    reportHolder.monthText = reportView.findViewById(R.id.monthText);
                    return reportHolder;
                default:
                    // Inflates from the parent's context, so this branch does not depend on
                    // source.
                    View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.subscription_item_layout, parent, false);
                    // Tracks the child id to report if a required view is missing
                    int missingId = R.id.favoriteIcon;
                    // Views are looked up in a fixed order, and missingId moves to the next id
                    // just before each lookup, so a null result leaves it naming that view. For
                    // example, if both icons are found but subtitleText is absent, the exception
                    // names subtitleText.
                    ImageView favoriteIcon = v3.findViewById(R.id.favoriteIcon);
                    if (favoriteIcon != null) {
                        missingId = R.id.iconView;
                        ImageView iconView = v3.findViewById(R.id.iconView);
                        if (iconView != null) {
                            // The cast requires subscription_item_layout's root to be a
                            // RelativeLayout; it runs only after both icons have been found.
                            RelativeLayout rootLayout = (RelativeLayout) v3;
                            missingId = R.id.subtitleText;
                            TextView subtitleText = v3.findViewById(R.id.subtitleText);
                            if (subtitleText != null) {
                                missingId = R.id.titleText;
                                TextView titleText = v3.findViewById(R.id.titleText);
                                if (titleText != null) {
                                    RowBinding bind3 = new RowBinding(rootLayout, favoriteIcon, iconView, subtitleText, titleText, 5);
                                    return new BindingHolder(bind3);
                                }
                            }
                        }
                    }
                    // Reached only after a lookup returned null. getResourceName turns the id into
                    // its package:type/name form for the message.
                    String resourceName = v3.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                    ScheduleViewHolder scheduleHolder = (ScheduleViewHolder) holder;
                    // Rows are read by the position argument here, unlike RecordAdapter, which
                    // uses the holder's adapter position.
                    ScheduleRow row = (ScheduleRow) this.items.get(position);
                    // Concatenating with an empty string makes a String, so setText never treats
                    // the period as a string resource id.
                    scheduleHolder.indexText.setText(row.period+"");
                    scheduleHolder.rateText.setText(NumberFormatter.format(row.rate)+" %");
                    scheduleHolder.amountB.setText(NumberFormatter.format(row.amount)+" "+ AppConstants.currencySymbol);
                    scheduleHolder.amountC.setText(NumberFormatter.format(row.balance)+" "+ AppConstants.currencySymbol);
                    scheduleHolder.amountDText.setText(NumberFormatter.format(row.interest)+" "+ AppConstants.currencySymbol);
                    return;
                case 1:
                    DetailViewHolder detailHolder = (DetailViewHolder) holder;
                    // Detail rows also index by the position argument. The label goes through
                    // NumberFormatter like the money columns but gets no unit.
                    DetailRow detailRow = (DetailRow) this.items.get(position);
                    detailHolder.rateText.setText(NumberFormatter.format(detailRow.rate)+" %");
                    detailHolder.labelText.setText(NumberFormatter.format(detailRow.label));
                    detailHolder.interestText.setText(NumberFormatter.format(detailRow.interest)+" "+ AppConstants.currencySymbol);
                    detailHolder.valueText.setText(NumberFormatter.format(detailRow.value)+" "+ AppConstants.currencySymbol);
                    detailHolder.amountText.setText(NumberFormatter.format(detailRow.amount)+" "+ AppConstants.currencySymbol);
                    detailHolder.balanceText.setText(NumberFormatter.format(detailRow.balance)+" "+ AppConstants.currencySymbol);
                    return;
                case 2:
                    TotalsRowHolder reportHolder = (TotalsRowHolder) holder;
                    ScheduleRow2 reportRow = (ScheduleRow2) this.items.get(position);
                    // new BigDecimal of a double keeps its exact binary value before HALF_EVEN
                    // rounding to two places, so 1234.567 shows as 1234.57. Converting back to
                    // double drops trailing zeros, so 1200 shows as 1200.0.
                    reportHolder.balanceText.setText(new BigDecimal(reportRow.balance).setScale(2, RoundingMode.HALF_EVEN).doubleValue() +" "+ AppConstants.currencySymbol);
                    reportHolder.paymentText.setText(new BigDecimal(reportRow.payment).setScale(2, RoundingMode.HALF_EVEN).doubleValue() +" "+ AppConstants.currencySymbol);
                    // longValue truncates after the two-place rounding, so a month of 12.7 shows
                    // as 12.
                    reportHolder.monthText.setText(new BigDecimal(reportRow.month).setScale(2, RoundingMode.HALF_EVEN).longValue() +"");
                    return;
                default:
                    BindingHolder holder3 = (BindingHolder) holder;
                    CalculatorItem item = (CalculatorItem) this.items.get(position);

                    ((TextView) holder3.binding.titleView).setText(item.title);
                    ((TextView) holder3.binding.subtitleView).setText(item.subtitle);
                    ((ImageView) holder3.binding.iconView).setImageResource(item.iconRes);
                    // Flagged favourites get the favorite drawable; all other items get the more
                    // drawable.
                    int iconRes = item.favorite ? R.drawable.favorite : R.drawable.more;
                    ((ImageView) holder3.binding.favoriteView).setImageResource(iconRes);

                    // One listener instance serves both the favourite icon and the whole row. It
                    // carries the position from this bind, not the holder's live position.
                    FavoriteToggleListener click = new FavoriteToggleListener(this, item, position);
                    ((ImageView) holder3.binding.favoriteView).setOnClickListener(click);
                    ((RelativeLayout) holder3.binding.rootView).setOnClickListener(click);
        }
    }

    @Override
    public int getItemCount() {
        // Every branch returns items.size(), so items must already be assigned in all four modes.
        switch (viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
        }
        return this.items.size();
    }
}
