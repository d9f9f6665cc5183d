/*
 * Inflates the sheet layout into itself, binds its views and keeps one chosen option in
 * selectedItem. Clicks on the three option views and calls to setSubscribeEnabled both go through
 * select, which refuses a disabled option and otherwise repaints every option's background and
 * arrow. The close, pay-now and restore listeners are attached through their setters after
 * construction, and the prices are filled in through setPrice.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.passportphoto.R;

/**
 * Bottom sheet with three purchase options: item 0 is the one-time purchase, 1 the monthly and 2
 * the yearly subscription. Tapping an option selects it; the pay-now listener reads the selection.
 */
public class PaymentSheetView extends LinearLayout {

    @BindView(R.id.sheet_restore)
    View sheetRestore;
    @BindView(R.id.sheet_close)
    View sheetClose;
    @BindView(R.id.sheet_purchase_one_time)
    View sheetPurchaseOneTime;
    @BindView(R.id.sheet_purchase_background_one_time)
    View sheetPurchaseBackgroundOneTime;
    @BindView(R.id.sheet_purchase_background_arrow_one_time)
    View sheetPurchaseBackgroundArrowOneTime;
    @BindView(R.id.sheet_purchase_price_one_time)
    TextView sheetPurchasePriceOneTime;
    @BindView(R.id.payment_sheet_description_one_time)
    View sheetPurchaseDescriptionOneTime;
    @BindView(R.id.sheet_purchase_month)
    View sheetPurchaseMonth;
    @BindView(R.id.sheet_purchase_background_month)
    View sheetPurchaseBackgroundMonth;
    @BindView(R.id.sheet_purchase_background_arrow_month)
    View sheetPurchaseBackgroundArrowMonth;
    @BindView(R.id.sheet_purchase_price_month)
    TextView sheetPurchasePriceMonth;
    @BindView(R.id.payment_sheet_description_month)
    View sheetPurchaseDescriptionMonth;
    @BindView(R.id.sheet_purchase_year)
    View sheetPurchaseYear;
    @BindView(R.id.sheet_purchase_background_year)
    View sheetPurchaseBackgroundYear;
    @BindView(R.id.sheet_purchase_background_arrow_year)
    View sheetPurchaseBackgroundArrowYear;
    @BindView(R.id.sheet_purchase_price_year)
    TextView sheetPurchasePriceYear;
    @BindView(R.id.payment_sheet_description_year)
    View sheetPurchaseDescriptionYear;
    @BindView(R.id.sheet_button_pay_now)
    View sheetButtonPayNow;

    /**
     * Index of the chosen option, 0 to 2; it is set to 0 by the constructor's select(0).
     */
    private int selectedItem;

    public PaymentSheetView(Context context) {
        this(context, null);
    }

    public PaymentSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // A background given through the layout attributes is kept; only a view without one gets
        // the white fill.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        // Inflating with this as root attaches the layout's views to the sheet. ButterKnife.bind
        // must come after it, because it looks the bound ids up in that tree.
        inflate(context, R.layout.view_payment_sheet, this);
        ButterKnife.bind(this);
        sheetPurchaseOneTime.setOnClickListener(v -> select(0));
        sheetPurchaseMonth.setOnClickListener(v -> select(1));
        sheetPurchaseYear.setOnClickListener(v -> select(2));
        // Paints the starting state, so the one-time option shows its highlight and arrow from the
        // start.
        select(0);
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        sheetClose.setOnClickListener(listener);
    }

    public void setOnPayNowClickListener(OnClickListener listener) {
        sheetButtonPayNow.setOnClickListener(listener);
    }

    public void setOnRestoreClickListener(OnClickListener listener) {
        sheetRestore.setOnClickListener(listener);
    }

    public int getSelectedItem() {
        return selectedItem;
    }

    /**
     * Slot 0 is the one-time price, 1 the monthly and 2 the yearly one.
     */
    public void setPrice(int slot, String price) {
        TextView[] prices = {sheetPurchasePriceOneTime, sheetPurchasePriceMonth, sheetPurchasePriceYear};
        // slot must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException.
        prices[slot].setText(price);
    }

    /**
     * Disabled subscriptions can't be chosen; a chosen one falls back to the one-time purchase.
     */
    public void setSubscribeEnabled(boolean enabled) {
        for (View option : new View[]{sheetPurchaseMonth, sheetPurchaseYear}) {
            option.setEnabled(enabled);
            // Disabled options are also dimmed to 40% opacity, and enabling them restores full
            // opacity.
            option.setAlpha(enabled ? 1f : 0.4f);
        }
        // If the month or year option was chosen when subscriptions are disabled, the choice moves
        // back to one-time, which also repaints the options.
        if (!enabled && selectedItem != 0) {
            select(0);
        }
    }

    private void select(int item) {
        View[] options = {sheetPurchaseOneTime, sheetPurchaseMonth, sheetPurchaseYear};
        // For a disabled option, selectedItem and all colours stay as they were.
        if (!options[item].isEnabled()) {
            return;
        }
        selectedItem = item;
        View[] backgrounds = {sheetPurchaseBackgroundOneTime, sheetPurchaseBackgroundMonth, sheetPurchaseBackgroundYear};
        View[] arrows = {sheetPurchaseBackgroundArrowOneTime, sheetPurchaseBackgroundArrowMonth, sheetPurchaseBackgroundArrowYear};
        for (int i = 0; i < backgrounds.length; i++) {
            backgrounds[i].setBackgroundColor(i == item ? 0xFFFFE0B2 : 0xFFF5F5F5);
            // INVISIBLE rather than GONE keeps each arrow's space, so the options don't shift when
            // the choice moves.
            arrows[i].setVisibility(i == item ? VISIBLE : INVISIBLE);
        }
    }
}
