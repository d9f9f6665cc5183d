/*
 * Rebuilds a vertical list of label and amount rows each time setOrderDetail is called. The order
 * type picks the rows: a print order gets three rows formatted from orderInfo, any other order a
 * single total row. addRow builds each row from a label resource and an already finished amount
 * string.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.utils.TextUtil;

/**
 * Fee rows of an order. A print order lists items, shipping and total; a digital order only its
 * total, priced like the order list.
 */
public class OrderDetailsFeeView extends LinearLayout {

    public OrderDetailsFeeView(Context context) {
        this(context, null);
    }

    public OrderDetailsFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Where the currency prefix of a price ends: the index of its first digit, below 0 if none.
     */
    public static int findFirstDigitIndex(String price) {
        return TextUtil.indexOfNumber(price);
    }

    public void setOrderDetail(boolean isPrintOrder, GetOrderDetailBean orderDetail) {
        // Clearing first means a second call replaces the rows instead of appending another set.
        removeAllViews();
        OrderInfo info = orderDetail.orderInfo;
        Context context = getContext();
        if (isPrintOrder) {
            // Print prices go through TextUtil.formatPrice, while the digital prices below are
            // shown as stored strings.
            addRow(R.string.fee_view_items, TextUtil.formatPrice(context, info.itemsPrice));
            addRow(R.string.fee_view_shipping, TextUtil.formatPrice(context, info.expressPrice));
            addRow(R.string.fee_view_total, TextUtil.formatPrice(context, info.totalPrice));
        } else if (info.payType == 23) {
            // Paid with a subscription: nothing was charged.
            addRow(R.string.fee_view_total, TextUtil.getCurrencySymbol(info.googlePrice) + "0.00");
        } else {
            // A non-empty shareGooglePrice wins over googlePrice; both null and "" fall back to
            // googlePrice.
            addRow(R.string.fee_view_total, TextUtils.isEmpty(info.shareGooglePrice) ? info.googlePrice : info.shareGooglePrice);
        }
    }

    private void addRow(int labelRes, String value) {
        LinearLayout row = new LinearLayout(getContext());
        // 6dp of vertical padding per row, for example 18 px at density 3.
        int padding = Math.round(6 * getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        TextView label = new TextView(getContext());
        label.setText(labelRes);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(0xFF666666);
        // Zero width with weight 1 lets the label fill the row and pushes the amount to its right
        // end.
        row.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView amount = new TextView(getContext());
        amount.setText(value);
        amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        amount.setTextColor(0xFF333333);
        row.addView(amount);
        addView(row);
    }
}
