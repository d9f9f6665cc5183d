/*
 * Shows one order and its status-specific sections, and hosts the payment sheet for it. The static
 * starters put the order id, an action code (0, 1 or 2) and, for code 1, a pay type into the
 * intent; initData reads these back and hands them to the view model. The activity renders through
 * callbacks on the view model's observable status, order detail and display price. Each
 * order-detail change picks a renderer from the admin order status, and every renderer runs the
 * same section sequence: delete button, notice, status, shipping, products, fees, order info,
 * action buttons. The payment container is hidden until showPriceInfo runs and closes on pay,
 * close or back.
 */
package com.belviren.passportphoto.ui.activity.orderdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.Observable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bumptech.glide.Glide;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.GlobalAddrInfo;
import com.belviren.passportphoto.bean.bean.OrderInfo;
import com.belviren.passportphoto.bean.bean.OrderItemInfo;
import com.belviren.passportphoto.bean.bean.PrintOrderInfoBean;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.bean.event.Event;
import com.belviren.passportphoto.billing.DisplayPriceInfo;
import com.belviren.passportphoto.databinding.ActivityOrderDetailsBinding;
import com.belviren.passportphoto.ui.click.FinishActivityClickListener;
import com.belviren.passportphoto.ui.view.StatusLayout;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ToastUtils;
import com.belviren.passportphoto.utils.ViewUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailsActivity extends MVVMBaseActivity<ActivityOrderDetailsBinding, OrderDetailsViewModel> {
    /**
     * Plain open with action code 0 and no event posted.
     */
    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        intent.putExtra("INTENT_ACTION", 0);
        context.startActivity(intent);
    }

    /**
     * Uses action code 2 and posts the order's pay event on the default EventBus before the
     * activity is launched.
     */
    public static void startWithRefresh(Context context, int orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        intent.putExtra("INTENT_ACTION", 2);
        postOrderEvent(orderId);
        context.startActivity(intent);
    }

    /**
     * Uses action code 1 and also passes the pay type; like the refresh variant it posts the pay
     * event first.
     */
    public static void startWithPayType(Context context, int orderId, int payType) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("INTENT_ORDER_ID", orderId);
        intent.putExtra("INTENT_ACTION", 1);
        intent.putExtra("INTENT_PAY_TYPE", payType);
        postOrderEvent(orderId);
        context.startActivity(intent);
    }

    private static void postOrderEvent(int orderId) {
        // The event carries the order id, boxed as an Integer, in its obj field.
        Event event = new Event(Event.PAY);
        event.obj = orderId;
        EventBus.getDefault().post(event);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }

    @Override
    public int getVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();

        // Missing extras fall back to order id 0, action 0 (the same as start) and pay type -1,
        // which is what start and startWithRefresh leave unset.
        int orderId = getIntent().getIntExtra("INTENT_ORDER_ID", 0);
        int action = getIntent().getIntExtra("INTENT_ACTION", 0);
        int payType = getIntent().getIntExtra("INTENT_PAY_TYPE", -1);
        viewModel.initOrder(orderId, action, payType);
    }

    @Override
    public void initView() {
        ViewUtils.setupWindow(this);
        binding.mTitleBar.setOnLeftButtonClickListener(new FinishActivityClickListener(this));
        // The payment sheet starts hidden; only showPriceInfo makes it visible.
        binding.mPaymentContainer.setVisibility(View.GONE);
        binding.mPaymentSheet.setOnCloseClickListener(v -> hideDialog());
        binding.mPaymentSheet.setOnPayNowClickListener(v -> {
            // The selected index matches the price indices set in showPriceInfo: 0 pays through
            // Google, while 1 and 2 pass the same index to billing. Any other index starts no
            // payment, but the sheet still closes below.
            int item = binding.mPaymentSheet.getSelectedItem();
            if (item == 0) {
                viewModel.payWithGoogle();
            } else if (item == 1) {
                viewModel.payWithBilling(1);
            } else if (item == 2) {
                viewModel.payWithBilling(2);
            }
            hideDialog();
        });

        // Restore starts billing but leaves the sheet open.
        binding.mPaymentSheet.setOnRestoreClickListener(v -> {
            viewModel.startBilling();
        });
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();

        viewModel.status.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change copies the current status straight into the status layout.
                StatusLayout.Status status = viewModel.status.get();
                binding.mStatusLayout.setStatus(status);
            }
        });

        viewModel.orderDetail.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                GetOrderDetailBean orderDetailBean = viewModel.orderDetail.get();
                // A null detail makes this throw, so the renderers below can assume a non-null
                // bean.
                Objects.requireNonNull(orderDetailBean);
                showOrderStatus(orderDetailBean);
            }
        });

        viewModel.displayPrice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                DisplayPriceInfo displayPriceInfo = viewModel.displayPrice.get();
                // Only type 23 switches the button to the subscription-times text, with index
                // filled into the string (for example an index of 3). A null price or any other
                // type restores the plain pay-now label.
                if (displayPriceInfo != null && displayPriceInfo.type == 23) {
                    binding.mActionText2.setText(getString(R.string.order_details_info_action_pay_now_use_subs_times, displayPriceInfo.index));
                } else {
                    binding.mActionText2.setText(R.string.order_action_pay_now);
                }
            }
        });
    }

    private void showOrderStatus(@NonNull GetOrderDetailBean orderDetail) {
        OrderInfo orderInfo = orderDetail.orderInfo;
        // Maps 0 to canceled, 1 to unpaid, 5 to to-send, 3 to closed and 4 to completed. Any other
        // value, such as 2, has no case, so the screen keeps whatever it showed before.
        switch (orderInfo.adminOrderStatus) {
            case 0:
                showCanceledOrder(orderDetail);
                break;
            case 1:
                showUnpaidOrder(orderDetail);
                break;
            case 5:
                showToSendOrder(orderDetail);
                break;
            case 3:
                showClosedOrder(orderDetail);
                break;
            case 4:
                showCompletedOrder(orderDetail);
                break;
        }
    }

    private void showCanceledOrder(GetOrderDetailBean orderDetail) {
        // Canceled orders can be deleted, show no notice and hide the whole action bar.
        setDeleteButtonVisible(true);

        showNotice(false);
        if (orderDetail.isDigitalOrder()) {
            showStatusText(R.string.order_status_canceled, R.string.order_details_status_desc_canceled_digital);
        } else {
            showStatusText(R.string.order_status_canceled, R.string.order_details_status_desc_canceled_print);
        }
        showShippingInfo(orderDetail.orderInfo.printOrderInfo);
        showProducts(orderDetail);
        showPrintInfo(orderDetail);
        showOrderInfo(orderDetail.orderInfo);
        setActionButtons(false, false, false, false);
    }

    private void showUnpaidOrder(GetOrderDetailBean orderDetail) {
        setDeleteButtonVisible(false);

        final OrderInfo orderInfo = orderDetail.orderInfo;
        // The notice is requested only for orders with print info whose express status is not 0;
        // showNotice may still hide it.
        boolean showNotice = orderInfo.printOrderInfo != null && orderInfo.expressStatus != 0;
        showNotice(showNotice);
        if (orderDetail.isDigitalOrder()) {
            showStatusText(R.string.order_status_unpaid, R.string.order_details_status_desc_unpaid_digital);
        } else {
            // Print orders show the process bar with the pay step highlighted instead of a status
            // title.
            showProcessStep(1, R.string.order_details_status_desc_unpaid_print);
        }
        showShippingInfo(orderDetail.orderInfo.printOrderInfo);
        showProducts(orderDetail);
        showPrintInfo(orderDetail);
        showOrderInfo(orderDetail.orderInfo);
        // Buttons 1 and 2 are shown; the text of button 2 is set separately by the display-price
        // callback.
        setActionButtons(true, true, false, false);
    }

    private void showToSendOrder(GetOrderDetailBean orderDetail) {
        setDeleteButtonVisible(false);

        // To-send orders always request the notice and always use the process bar at step 2,
        // whether digital or not.
        showNotice(true);
        showProcessStep(2, R.string.order_details_status_desc_to_send_print);
        showShippingInfo(orderDetail.orderInfo.printOrderInfo);
        showProducts(orderDetail);
        showPrintInfo(orderDetail);
        showOrderInfo(orderDetail.orderInfo);
        // Only button 4 is offered while the order waits to be sent.
        setActionButtons(false, false, false, true);
    }

    private void showClosedOrder(GetOrderDetailBean orderDetail) {
        // Closed orders, like canceled ones, can be deleted and have no actions.
        setDeleteButtonVisible(true);

        showNotice(false);
        if (orderDetail.isDigitalOrder()) {
            showStatusText(R.string.order_status_closed, R.string.order_details_status_desc_closed_digital);
        } else {
            showStatusText(R.string.order_status_closed,     R.string.order_details_status_desc_closed_print);
        }
        showShippingInfo(orderDetail.orderInfo.printOrderInfo);
        showProducts(orderDetail);
        showPrintInfo(orderDetail);
        showOrderInfo(orderDetail.orderInfo);
        setActionButtons(false, false, false, false);
    }

    private void showCompletedOrder(GetOrderDetailBean orderDetail) {
        // Completed orders can be deleted; print orders show the process bar at its final step.
        setDeleteButtonVisible(true);

        showNotice(false);
        boolean isDigital = orderDetail.isDigitalOrder();
        if (isDigital) {
            showStatusText(R.string.order_status_completed, R.string.order_details_status_desc_completed_digital);
        } else {
            showProcessStep(3, R.string.order_details_status_desc_completed_print);
        }
        showShippingInfo(orderDetail.orderInfo.printOrderInfo);
        showProducts(orderDetail);
        showPrintInfo(orderDetail);
        showOrderInfo(orderDetail.orderInfo);
        // The paid (paper-print) flag comes from the global price manager, not from this order.
        boolean isPaid = DataManager.getInstance().getPriceManager().isSupportPaper();
        // Button 3 needs all three: a digital order, paper support and a printable order; button 4
        // is always shown.
        setActionButtons(false, false, isDigital && isPaid && orderDetail.isPrintable(), true);
    }

    private void showProducts(GetOrderDetailBean orderDetail) {
        // Clearing first keeps repeated detail updates from stacking duplicate rows.
        binding.mOrderProductsList.removeAllViews();

        // Only the first item is rendered; an empty item list makes this get throw.
        OrderItemInfo info = orderDetail.itemInfo.get(0);
        if (orderDetail.isDigitalOrder()) {
            binding.mProductsTitle.setText(R.string.order_details_products_title_digital);

            // category types 4, 5 and 6 get no separate printable version
            boolean showLine = true;
            switch (info.categoryType) {
                case 4:
                case 5:
                case 6:
                    showLine = false;
                    break;
            }

            // For other category types, such as 3, two rows are added: the order row with its
            // divider and a printable-version row without one. For 4, 5 or 6 only the order row is
            // added, without a divider.
            ProductItemViewHolder view1 = new ProductItemViewHolder();
            view1.bindOrderItem(info, showLine);
            binding.mOrderProductsList.addView(view1.rootView);

            if (showLine) {
                ProductItemViewHolder view2 = new ProductItemViewHolder();
                view2.bindPrintableItem(info, false);
                binding.mOrderProductsList.addView(view2.rootView);
            }
        } else {
            binding.mProductsTitle.setText(R.string.order_details_products_title_print);

            ProductItemViewHolder view = new ProductItemViewHolder();
            // Print orders need non-null print info here, since the paper type is read from it.
            view.bindPrintItem(info, orderDetail.orderInfo.printOrderInfo.paperType, false);
            binding.mOrderProductsList.addView(view.rootView);
        }
    }

    /**
     * One row of the products list, inflated fresh for each row and never reused. Each bind method
     * sets the visibility of every view it toggles, so a row's look depends only on the bind call
     * made on it.
     */
    class ProductItemViewHolder {
        @BindView(R.id.product_picture_block) View pictureBlock;
        @BindView(R.id.product_picture) ImageView picture;
        @BindView(R.id.product_picture_type) TextView pictureType;
        @BindView(R.id.product_picture_print_block) View picturePrintBlock;
        @BindView(R.id.product_picture_print) ImageView picturePrint;
        @BindView(R.id.product_name) TextView name;
        @BindView(R.id.product_description) TextView description;
        @BindView(R.id.product_paper_type) TextView paperType;
        @BindView(R.id.product_count) TextView count;
        @BindView(R.id.product_line) View line;

        View rootView;

        ProductItemViewHolder() {
            // Inflated without a parent; the row is attached later through addView on the list.
            rootView = View.inflate(OrderDetailsActivity.this, R.layout.layout_order_details_product_item, null);
            ButterKnife.bind(this, rootView);
        }

        /**
         * Image source order: the processed image from orderImgJson, else the first image of
         * imgJsonArrays, else no image and the type label is hidden.
         */
        public void bindOrderItem(OrderItemInfo info, boolean showLine) {
            pictureBlock.setVisibility(View.VISIBLE);
            picturePrintBlock.setVisibility(View.GONE);

            OrderDetailsActivity activity = OrderDetailsActivity.this;
            if (info.orderImgJson != null) {
                Glide.with(activity)
                        .load(info.orderImgJson.processed)
                        .into(picture);
                pictureType.setVisibility(View.VISIBLE);
            } else if (info.imgJsonArrays != null && !info.imgJsonArrays.isEmpty()) {
                Glide.with(activity)
                        .load(info.imgJsonArrays.get(0).img)
                        .into(picture);
                pictureType.setVisibility(View.VISIBLE);
            } else {
                pictureType.setVisibility(View.GONE);
            }
            name.setText(TextUtil.getProductName(activity, info));
            // A usePixel value of exactly 1 selects pixels; every other value selects millimetres.
            String unit = getString(info.usePixel == 1 ? R.string.unit_px : R.string.unit_mm);
            String bgColor;
            // Category 5 shows its background name, category 6 shows no colour, and all others
            // look up a name from bgColor.
            if (info.categoryType == 5 || info.categoryType == 6) {
                if (info.categoryType == 5) {
                    bgColor = info.backgroundName;
                } else {
                    bgColor = null;
                }
            } else {
                bgColor = TextUtil.getBgColorName(activity, info.bgColor);
            }

            // A null or empty colour selects the text without colour. For example, 35 by 45 with
            // millimetres fills width 35, height 45 and the unit into that text.
            if (TextUtils.isEmpty(bgColor)) {
                description.setText(getString(R.string.order_details_product_description, String.valueOf(info.photoWidth), String.valueOf(info.photoHeight), unit));
            } else {
                description.setText(getString(R.string.order_details_product_description_with_color, String.valueOf(info.photoWidth), String.valueOf(info.photoHeight), unit, bgColor));
            }
            paperType.setVisibility(View.GONE);
            count.setText(getString(R.string.order_details_product_count, info.itemCnt));
            line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        }

        /**
         * Same image fallback as the order row, but the first choice is the typeset image instead
         * of the processed one.
         */
        public void bindPrintableItem(OrderItemInfo info, boolean showLine) {
            pictureBlock.setVisibility(View.VISIBLE);
            picturePrintBlock.setVisibility(View.GONE);

            OrderDetailsActivity activity = OrderDetailsActivity.this;
            if (info.orderImgJson != null) {
                Glide.with(activity)
                        .load(info.orderImgJson.typeset)
                        .into(picture);
                pictureType.setVisibility(View.VISIBLE);
            } else if (info.imgJsonArrays != null && !info.imgJsonArrays.isEmpty()) {
                Glide.with(activity)
                        .load(info.imgJsonArrays.get(0).img)
                        .into(picture);
                pictureType.setVisibility(View.VISIBLE);
            } else {
                pictureType.setVisibility(View.GONE);
            }
            name.setText(R.string.order_details_product_printable_version);
            description.setText(getString(R.string.order_details_product_description_printable_version));
            paperType.setVisibility(View.GONE);
            // The printable version is always listed with a count of 1, whatever the item count.
            count.setText(getString(R.string.order_details_product_count, 1));
            line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        }

        /**
         * Print rows swap to the print picture block and show the paper type name for the given
         * value.
         */
        public void bindPrintItem(OrderItemInfo info, int paperTypeValue, boolean showLine) {
            pictureBlock.setVisibility(View.GONE);
            picturePrintBlock.setVisibility(View.VISIBLE);

            OrderDetailsActivity activity = OrderDetailsActivity.this;
            // Without orderImgJson nothing is loaded, and the print picture keeps what the layout
            // defines.
            if (info.orderImgJson != null) {
                Glide.with(activity)
                        .load(info.orderImgJson.typeset)
                        .into(picturePrint);
            }
            name.setText(TextUtil.getProductName(activity, info));
            description.setText(getString(R.string.order_details_product_description_printable_version));
            paperType.setVisibility(View.VISIBLE);
            paperType.setText(TextUtil.getPaperTypeName(activity, paperTypeValue));
            count.setText(getString(R.string.order_details_product_count, info.itemCnt));
            line.setVisibility(showLine ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The bar has three steps: pay, shipping and completed. The current step gets its highlight
     * colour, active icon and mark. Earlier steps get done icons and normal colour, and later
     * steps get waiting icons and weakened colour. Only the connector leaving the current step
     * uses the active drawable, so step 3 leaves both connectors plain. Values other than 1 to 3
     * change no step views but still swap the blocks and set the description.
     */
    private void showProcessStep(int processStep, @StringRes int textResId) {
        binding.mStatusBinding.statusTextBlock.setVisibility(View.GONE);
        binding.mStatusBinding.processBlock.setVisibility(View.VISIBLE);
        if (processStep == 1) {
            binding.mStatusBinding.processPayIcon.setImageResource(R.drawable.icon_order_details_process_pay);
            binding.mStatusBinding.processPayText.setTextColor(getResources().getColor(R.color.order_details_status_process_highlight));

            binding.mStatusBinding.processPayMark.setVisibility(View.VISIBLE);
            binding.mStatusBinding.processLine.setImageResource(R.drawable.order_details_status_process_active);
            binding.mStatusBinding.processShippingIcon.setImageResource(R.drawable.icon_order_details_process_shipping_wait);
            binding.mStatusBinding.processShippingText.setTextColor(getResources().getColor(R.color.order_details_status_process_weakened));

            binding.mStatusBinding.processShippingMark.setVisibility(View.GONE);
            binding.mStatusBinding.processLine2.setImageResource(R.drawable.order_details_status_process);
            binding.mStatusBinding.processCompletedIcon.setImageResource(R.drawable.icon_order_details_process_completed_wait);
            binding.mStatusBinding.processCompletedText.setTextColor(getResources().getColor(R.color.order_details_status_process_weakened));

            binding.mStatusBinding.processCompletedMark.setVisibility(View.GONE);
        } else if (processStep == 2) {
            binding.mStatusBinding.processPayIcon.setImageResource(R.drawable.icon_order_details_process_pay_done);
            binding.mStatusBinding.processPayText.setTextColor(getResources().getColor(R.color.order_details_status_process_normal));

            binding.mStatusBinding.processPayMark.setVisibility(View.GONE);
            binding.mStatusBinding.processLine.setImageResource(R.drawable.order_details_status_process);
            binding.mStatusBinding.processShippingIcon.setImageResource(R.drawable.icon_order_details_process_shipping);
            binding.mStatusBinding.processShippingText.setTextColor(getResources().getColor(R.color.order_details_status_process_highlight));

            binding.mStatusBinding.processShippingMark.setVisibility(View.VISIBLE);
            binding.mStatusBinding.processLine2.setImageResource(R.drawable.order_details_status_process_active);
            binding.mStatusBinding.processCompletedIcon.setImageResource(R.drawable.icon_order_details_process_completed_wait);
            binding.mStatusBinding.processCompletedText.setTextColor(getResources().getColor(R.color.order_details_status_process_weakened));

            binding.mStatusBinding.processCompletedMark.setVisibility(View.GONE);
        } else if (processStep == 3){
            binding.mStatusBinding.processPayIcon.setImageResource(R.drawable.icon_order_details_process_pay_done);
            binding.mStatusBinding.processPayText.setTextColor(getResources().getColor(R.color.order_details_status_process_normal));

            binding.mStatusBinding.processPayMark.setVisibility(View.GONE);
            binding.mStatusBinding.processLine.setImageResource(R.drawable.order_details_status_process);
            binding.mStatusBinding.processShippingIcon.setImageResource(R.drawable.icon_order_details_process_shipping_done);
            binding.mStatusBinding.processShippingText.setTextColor(getResources().getColor(R.color.order_details_status_process_normal));

            binding.mStatusBinding.processShippingMark.setVisibility(View.GONE);
            binding.mStatusBinding.processLine2.setImageResource(R.drawable.order_details_status_process);
            binding.mStatusBinding.processCompletedIcon.setImageResource(R.drawable.icon_order_details_process_completed);
            binding.mStatusBinding.processCompletedText.setTextColor(getResources().getColor(R.color.order_details_status_process_highlight));

            binding.mStatusBinding.processCompletedMark.setVisibility(View.VISIBLE);
        }

        // The description view is shared by the process and text modes.
        binding.mStatusBinding.statusDesc.setText(textResId);
    }

    /**
     * Text mode hides the process bar and shows a title and a description.
     */
    private void showStatusText(@StringRes int titleResId, @StringRes int textResId) {
        binding.mStatusBinding.statusTextBlock.setVisibility(View.VISIBLE);
        binding.mStatusBinding.processBlock.setVisibility(View.GONE);

        binding.mStatusBinding.statusTitle.setText(titleResId);
        binding.mStatusBinding.statusDesc.setText(textResId);
    }

    private void showShippingInfo(PrintOrderInfoBean printOrderInfo) {
        // Without print info both the shipping block and the tracking block, which lives in the
        // status section, are hidden.
        if (printOrderInfo == null) {
            binding.mShippingBinding.shippingBlock.setVisibility(View.GONE);

            binding.mStatusBinding.trackingBlock.setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(printOrderInfo.tracking)) {
            binding.mStatusBinding.trackingBlock.setVisibility(View.GONE);
        } else {
            binding.mStatusBinding.trackingBlock.setVisibility(View.VISIBLE);
            binding.mStatusBinding.trackingNumber.setText(printOrderInfo.tracking);
            // Tapping the tracking number copies it; the toast appears only when the copy reports
            // success.
            binding.mStatusBinding.trackingNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean result = TextUtil.copyToClipboard(OrderDetailsActivity.this, printOrderInfo.tracking);
                    if (result) {
                        ToastUtils.show(OrderDetailsActivity.this, R.string.toast_copy_successfully);
                    }
                }
            });
        }

        String name = getString(R.string.order_details_shipping_name,
                printOrderInfo.first_name,
                printOrderInfo.last_name);
        String phone = getString(R.string.order_details_shipping_phone,
                printOrderInfo.phoneCode,
                printOrderInfo.phone);

        // Country and state are resolved by code from the global address data. A missing country
        // prints as an empty string.
        GlobalAddrInfo addrInfo = DataManager.getInstance().getGlobalAddrInfo();
        GlobalAddrInfo.Country country = addrInfo.findCountry(printOrderInfo.countryCode);
        GlobalAddrInfo.State state = addrInfo.findState(printOrderInfo.countryCode, printOrderInfo.stateCode);
        String addr;
        // A missing state or an empty state name selects the address text without a state.
        if (state == null || TextUtils.isEmpty(state.state)) {
            addr = getString(R.string.order_details_shipping_address_without_state,
                    country == null ? "" : country.country,
                    state != null ? state.state : "",
                    printOrderInfo.zip,
                    printOrderInfo.city,
                    printOrderInfo.street);
        } else {
            addr = getString(R.string.order_details_shipping_address_with_state,
                    country == null ? "" : country.country,
                    state.state,
                    printOrderInfo.zip,
                    printOrderInfo.city,
                    printOrderInfo.street);
        }

        binding.mShippingBinding.shippingBlock.setVisibility(View.VISIBLE);
        binding.mShippingBinding.shippingName.setText(name);
        binding.mShippingBinding.shippingPhone.setText(phone);
        binding.mShippingBinding.shippingEmail.setText(printOrderInfo.email);
        binding.mShippingBinding.shippingAddress.setText(addr);
    }

    private void setActionButtons(boolean showButton1, boolean showButton2, boolean showButton3, boolean showButton4) {
        binding.mActionText1.setVisibility(showButton1 ? View.VISIBLE : View.GONE);
        binding.mActionText2.setVisibility(showButton2 ? View.VISIBLE : View.GONE);
        binding.mActionText3.setVisibility(showButton3 ? View.VISIBLE : View.GONE);
        binding.mActionText4.setVisibility(showButton4 ? View.VISIBLE : View.GONE);
        // The whole actions segment is hidden when none of the four buttons is shown.
        boolean showActions = showButton1 || showButton2 || showButton3 || showButton4;
        binding.mActionsSegment.setVisibility(showActions ? View.VISIBLE : View.GONE);
    }

    private void showPrintInfo(GetOrderDetailBean orderDetail) {
        boolean isPrintOrder = orderDetail.isPrintOrder();
        // The fee view is told whether this is a print order, along with the full detail.
        binding.mFeeDetails.setOrderDetail(isPrintOrder, orderDetail);
    }

    private void showOrderInfo(OrderInfo orderInfo) {
        binding.mInfoBinding.orderId.setText(String.valueOf(orderInfo.orderId));
        binding.mInfoBinding.orderStatus.setText(TextUtil.getOrderStatusName(this, orderInfo.adminOrderStatus));
        binding.mInfoBinding.createTime.setText(TextUtil.formatTime(this, orderInfo.createTime));

        // Unpaid (1) and canceled (0) orders hide both update time and pay type.
        if (orderInfo.adminOrderStatus == 1 || orderInfo.adminOrderStatus == 0) {
            binding.mInfoBinding.updateTimeLabel.setVisibility(View.GONE);
            binding.mInfoBinding.updateTime.setVisibility(View.GONE);

            binding.mInfoBinding.payTypeLabel.setVisibility(View.GONE);
            binding.mInfoBinding.payType.setVisibility(View.GONE);
        } else {
            // Update time is shown only when it is greater than 0.
            if (orderInfo.updateTime > 0) {
                binding.mInfoBinding.updateTimeLabel.setVisibility(View.VISIBLE);
                binding.mInfoBinding.updateTime.setVisibility(View.VISIBLE);
                binding.mInfoBinding.updateTime.setText(TextUtil.formatTime(this, orderInfo.updateTime));
            } else {
                binding.mInfoBinding.updateTimeLabel.setVisibility(View.GONE);
                binding.mInfoBinding.updateTime.setVisibility(View.GONE);
            }

            String payType = null;
            // A pay type of -1 means none; a pay type whose name comes back empty is hidden too.
            if (orderInfo.payType != -1) {
                payType = TextUtil.getPayTypeName(this, orderInfo.payType);
            }

            if (TextUtils.isEmpty(payType)) {
                binding.mInfoBinding.payTypeLabel.setVisibility(View.GONE);
                binding.mInfoBinding.payType.setVisibility(View.GONE);
            } else {
                binding.mInfoBinding.payTypeLabel.setVisibility(View.VISIBLE);
                binding.mInfoBinding.payType.setVisibility(View.VISIBLE);
                binding.mInfoBinding.payType.setText(payType);
            }
        }
    }

    public void showPriceInfo(DisplayPriceInfo priceInfo) {
        // Price indices 0, 1 and 2 match the items handled by the pay-now listener.
        binding.mPaymentSheet.setPrice(0, priceInfo.price);
        binding.mPaymentSheet.setPrice(1, priceInfo.firstPrice);
        binding.mPaymentSheet.setPrice(2, priceInfo.secondPrice);

        binding.mPaymentContainer.setVisibility(View.VISIBLE);
    }

    public void hideDialog() {
        binding.mPaymentContainer.setVisibility(View.GONE);
    }

    private void setDeleteButtonVisible(boolean visible) {
        if (visible) {
            // Showing the delete button enables the title bar and routes the right button to the
            // view model's delete confirmation.
            binding.mTitleBar.setRightVisible(true);
            binding.mTitleBar.setEnabled(true);
            binding.mTitleBar.setRightText(R.string.delete);
            binding.mTitleBar.setOnRightButtonClickListener(view -> viewModel.confirmDeleteOrder());
        } else {
            // Hiding sets the right button invisible and disables the title bar.
            binding.mTitleBar.setRightVisible(false);
            binding.mTitleBar.setEnabled(false);
        }
    }

    private void showNotice(boolean show) {
        if (show) {
            final DataManager dataManager = DataManager.getInstance();
            // A requested notice still stays hidden when the notice status is 0 or its content is
            // empty.
            if (dataManager.getNoticeStatus() == 0 || TextUtils.isEmpty(dataManager.getNoticeContent())) {
                binding.mNotice.setVisibility(View.GONE);
            } else {
                binding.mNotice.setVisibility(View.VISIBLE);
                binding.mNotice.setNoticeContent(dataManager.getNoticeContent());
                // The tap opens an alert with a single got-it button; the content is read from
                // DataManager again at tap time.
                binding.mNotice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertView(getString(R.string.order_details_notice_alert_title),
                                dataManager.getNoticeContent(),
                                null,
                                new String[]{getString(R.string.got_it)},
                                null,
                                OrderDetailsActivity.this,
                                AlertView.Style.Alert,
                                null,
                                false)
                                .j();
                    }
                });
            }
        } else {
            binding.mNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the payment sheet is visible, back only closes it and consumes the key; otherwise
        // the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.mPaymentContainer.getVisibility() == View.VISIBLE) {
            hideDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
