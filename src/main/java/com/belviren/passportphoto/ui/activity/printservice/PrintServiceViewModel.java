/*
 * Holds the state of the print order form and builds and sends the order request. The nested
 * TextInputViewModel and ComboBoxViewModel each work out one field's label text and error flag.
 * The outer class owns one instance per field, created in initInputModels, and updateFocus keeps
 * at most one text input flagged as focused. onCreate loads the country and phone-code lists and
 * the first price. selectCountry then updates the state list, resets the state and sets the phone
 * code. submitOrder marks every invalid field; only when all pass does it post the order, and on
 * success it posts a sticky PayEvent and opens the order details screen.
 */
package com.belviren.passportphoto.ui.activity.printservice;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.GlobalAddrInfo;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.bean.OrderSubmit;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.bean.dm.PriceManager;
import com.belviren.passportphoto.bean.event.PayEvent;
import com.belviren.passportphoto.http.ImpDisposableObserver;
import com.belviren.passportphoto.http.IoMainScheduler;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.http.base.HandleRetFunction;
import com.belviren.passportphoto.ui.activity.orderdetails.OrderDetailsActivity;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class PrintServiceViewModel extends BaseViewModel {
    /**
     * text holds the raw input. touched is true from focus gain until focus loss. error is null
     * when the field is valid, an empty string to use the default format message, and any other
     * value is shown as given.
     */
    public class TextInputViewModel extends BaseViewModel {
        public final ObservableField<String> displayText = new ObservableField<>();
        public final ObservableBoolean hasError = new ObservableBoolean(false);
        private String text;
        private boolean touched;
        public final ObservableBoolean focused = new ObservableBoolean(false);

        public final String hint;
        private String error;

        public TextInputViewModel(@NonNull Application application, String hint) {
            super(application);
            this.hint = hint;
        }

        /**
         * Worked cases: with error "" the label becomes the format-error string filled with the
         * hint. With no error, text "abc" and no focus, the label is the hint. With no error,
         * empty text and no focus, the label is null. The focused flag is reset here from touched,
         * not from updateFocus.
         */
        private void refreshState() {
            boolean isTextValid = !TextUtils.isEmpty(text);

            boolean hasError = error != null;
            this.hasError.set(hasError);
            this.focused.set(touched);

            if (hasError) {
                displayText.set(TextUtils.isEmpty(error) ?
                        a(R.string.print_service_input_format_error, hint) : error);
            } else {
                if (isTextValid || touched) {
                    displayText.set(hint);
                } else {
                    displayText.set(null);
                }
            }
        }

        public void setError(String error) {
            this.error = error;
            refreshState();
        }

        public void clearError() {
            setError(null);
        }

        public void onFocused() {
            touched = true;
            updateFocus(this);
            refreshState();
        }

        /**
         * focusLost clears touched, so an empty field that loses focus has its label set to null
         * on the refresh below.
         */
        public void setText(String text, boolean focusLost) {
            this.text = text;
            if (focusLost) {
                touched = false;
            }
            refreshState();
        }
    }

    /**
     * selectedValue holds the chosen display string. setValue always clears the error and shows
     * the hint as the label, even for a null value such as the one selectState(null) passes.
     * showError swaps the label for the format-error text.
     */
    public class ComboBoxViewModel extends BaseViewModel {
        public final ObservableField<String> displayText = new ObservableField<>();
        public final ObservableBoolean hasError = new ObservableBoolean(false);
        public final ObservableField<String> selectedValue = new ObservableField<>();

        public final String hint;

        public ComboBoxViewModel(@NonNull Application application, @NonNull String hint) {
            super(application);
            this.hint = hint;
        }

        public void setValue(String value) {
            selectedValue.set(value);
            hasError.set(false);
            displayText.set(hint);
        }

        /**
         * A combo box is never one of the text inputs that updateFocus compares against, so
         * opening a selector clears the focused flag of every text input.
         */
        public void openSelector() {
            updateFocus(this);
        }

        public void showError() {
            hasError.set(true);
            displayText.set(a(R.string.print_service_input_format_error, hint));
        }
    }

    public String originalImgUrl;
    public String processedImgUrl;
    public String typesetImgUrl;

    public final ObservableField<String> title = new ObservableField<>();
    /**
     * Starts at 1; setQuantity keeps it within 1 to 9.
     */
    public final ObservableInt quantity = new ObservableInt(1);
    public final ObservableInt paperType = new ObservableInt(1);

    /**
     * countryList and phoneCodes are plain lists filled once in onCreate. stateList is observable
     * because it is replaced on each country change.
     */
    public final List<GlobalAddrInfo.Country> countryList = new ArrayList<>();
    public final ObservableField<List<GlobalAddrInfo.State>> stateList = new ObservableField<>();
    public final List<String> phoneCodes = new ArrayList<>();

    public final ObservableField<GlobalAddrInfo.Country> selectedCountry = new ObservableField<>();
    public final ObservableField<GlobalAddrInfo.State> selectedState = new ObservableField<>();
    public final ObservableField<String> selectedPhoneCode = new ObservableField<>();

    /**
     * All field models stay null until initInputModels runs.
     */
    public ComboBoxViewModel countryBox;
    public ComboBoxViewModel stateBox;
    public TextInputViewModel zipInput;
    public TextInputViewModel cityInput;
    public TextInputViewModel addressInput;
    public TextInputViewModel firstNameInput;
    public TextInputViewModel lastNameInput;
    public TextInputViewModel emailInput;
    public ComboBoxViewModel phoneCodeBox;
    public TextInputViewModel phoneNumberInput;

    public final ObservableInt price = new ObservableInt();

    public PrintServiceViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The unit price is goods.salePaperPrice, or the price manager's paper price when that is 0.
     * The total is unit price times quantity plus the normal express fee. Example: salePaperPrice
     * 0, paper price 500, quantity 3 and express 1000 give 500*3+1000 = 2500.
     */
    private void updatePrice() {
        Goods goods = Model.getInstance().getCurrentGoods();
        PriceManager priceManager = DataManager.getInstance().getPriceManager();
        int price = (goods.salePaperPrice == 0 ? DataManager.getInstance().getPriceManager().getPaperPrice(): goods.salePaperPrice) * quantity.get()
                + priceManager.getExpressNormal();
        this.price.set(price);
    }

    public void setPaperType(int paperType) {
        this.paperType.set(paperType);
        updatePrice();
    }

    public void setQuantity(int quantity) {
        // Out-of-range values are ignored, so decreasing at 1 or increasing at 9 changes nothing.
        if (quantity < 1 || quantity > 9) return;
        this.quantity.set(quantity);
        updatePrice();
    }

    public void decreaseQuantity() {
        setQuantity(quantity.get() - 1);
    }

    public void increaseQuantity() {
        setQuantity(quantity.get() + 1);
    }

    public void initInputModels() {
        countryBox = new ComboBoxViewModel(getApplication(),
                a(R.string.print_service_shipping_country));
        stateBox = new ComboBoxViewModel(getApplication(),
                a(R.string.print_service_shipping_state));
        zipInput = new TextInputViewModel(getApplication(),
                a(R.string.print_service_shipping_zip));
        cityInput = new TextInputViewModel(getApplication(),
                a(R.string.print_service_shipping_city));
        addressInput = new TextInputViewModel(getApplication(),
                a(R.string.print_service_shipping_detail_address));
        firstNameInput = new TextInputViewModel(getApplication(),
                a(R.string.print_service_shipping_first_name));
        lastNameInput = new TextInputViewModel(getApplication(),
                a(R.string.print_service_shipping_last_name));
        emailInput = new TextInputViewModel(getApplication(),
                a(R.string.print_service_shipping_email));
        phoneCodeBox = new ComboBoxViewModel(getApplication(),
                a(R.string.print_service_shipping_phone_code));
        phoneNumberInput = new TextInputViewModel(getApplication(),
                a(R.string.print_service_shipping_phone_number));
    }

    public void submitOrder() {
        // 电话, 电子邮箱, 名字, 姓氏, 详细地址, 城市, 邮编, 国家, 州(可能不选)
        boolean allValid = true;
        // Every check runs even after a failure, so all invalid fields are marked in one pass.
        if (selectedCountry.get() == null) {
            countryBox.showError();
            allValid = false;
        }
        List<GlobalAddrInfo.State> states = stateList.get();
        // A state is required only when the selected country has a non-empty state list.
        if (states != null && !states.isEmpty() && selectedState.get() == null) {
            stateBox.showError();
            allValid = false;
        }
        if (selectedPhoneCode.get() == null) {
            phoneCodeBox.showError();
            allValid = false;
        }
        TextInputViewModel[] inputModels = new TextInputViewModel[]{
                zipInput,
                cityInput,
                addressInput,
                firstNameInput,
                lastNameInput,
                emailInput,
                phoneNumberInput,
        };

        for (TextInputViewModel inputViewModel : inputModels) {
            // validateInput returns true when a field is invalid, which may also set that field's
            // error.
            if (validateInput(inputViewModel)) allValid = false;
        }
        if (!allValid) return;

        String loadingHint = c.getString(R.string.loading_dialog_content_order_committing);
        a(loadingHint);

        Goods goods = Model.getInstance().getCurrentGoods();
        PriceManager priceManager = DataManager.getInstance().getPriceManager();
        int quantityVal = quantity.get();
        // Uses the same formula as updatePrice. The local total is captured here and read in
        // onNext to choose the pay-type argument.
        int price = (goods.salePaperPrice == 0 ? DataManager.getInstance().getPriceManager().getPaperPrice(): goods.salePaperPrice) * quantityVal
                + priceManager.getExpressNormal();
        TextUtil.priceToString(price);

        Map<String, Object> imgJson = new HashMap<String, Object>();
        imgJson.put("original", originalImgUrl);
        imgJson.put("processed", processedImgUrl);
        imgJson.put("typeset", typesetImgUrl);

        Map<String, Object> item = new HashMap<String, Object>();
        item.put("bg_color", goods.currentBgColor);
        item.put("item_type", 1);
        item.put("goods_id", goods.goodsId);
        item.put("photo_height", goods.photoHeight);
        item.put("photo_width", goods.photoWidth);
        item.put("top_margin", goods.topMargin);
        item.put("btm_margin", goods.btmMargin);
        item.put("beautify_weight", goods.currentBeauty);
        item.put("skin_smooth_weight", goods.currentSmooth);
        item.put("rotation", 0);
        item.put("item_cnt", quantityVal);
        item.put("img_json", imgJson);
        item.put("use_beautify", goods.currentUseMietuBeauty ? 1 : 0);
        item.put("use_clothes", goods.currentUseClothes ? 1 : 0);

        List<Map<String, Object>> items = new ArrayList<>();
        items.add(item);

        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("item_array", items);
        body.put("wxshare", 0);
        body.put("paper_type", paperType.get());
        // The validation above guarantees selectedCountry is non-null at this point.
        body.put("country", selectedCountry.get().code);
        GlobalAddrInfo.State state = selectedState.get();
        // Sends an empty string when no state was chosen, which the earlier check allows only for
        // countries without states.
        body.put("state", state == null ? "" : state.code);
        body.put("city", cityInput.text);
        // Validation guarantees the zip text is non-empty and non-null. It is upper-cased here
        // because the field's transformation only changes how it is drawn.
        body.put("zip", zipInput.text.toUpperCase());
        body.put("street", addressInput.text);
        body.put("first_name", firstNameInput.text);
        body.put("last_name", lastNameInput.text);
        body.put("email", emailInput.text);
        // setPhoneCode writes the same string to selectedPhoneCode and to this box, so the value
        // checked for null above is the one sent.
        body.put("code", phoneCodeBox.selectedValue.get());
        body.put("phone", phoneNumberInput.text);
        ApiClient.getInstance().getApiService()
                .submitOrder(ApiClient.mapToJsonBody(body))
                .flatMap(new HandleRetFunction())
                .compose(new IoMainScheduler())
                .compose(RxUtils.a(d()))
                .subscribe(new ImpDisposableObserver<OrderSubmit>(this) {
                    @Override
                    public void onNext(@NonNull OrderSubmit orderSubmit) {

                        PayEvent payEvent = new PayEvent();
                        payEvent.event = PayEvent.START_PAY;
                        payEvent.orderId = orderSubmit.orderId;
                        payEvent.orderType = 0;
                        // Posted as sticky, so subscribers that register after this call still
                        // receive the event.
                        EventBus.getDefault().postSticky(payEvent);
                        // The local total from before the request decides which pay-type value
                        // goes to the order details screen: a positive total takes one value, and
                        // a zero total takes the other.
                        if (price > 0) {
                            OrderDetailsActivity.startWithPayType(PrintServiceViewModel.this.c(), orderSubmit.orderId, 17);
                        } else {
                            OrderDetailsActivity.startWithPayType(PrintServiceViewModel.this.c(), orderSubmit.orderId, -1);
                        }
                        PrintServiceViewModel.this.b();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error's message is shown as a toast after the base observer's own
                        // error handling.
                        ToastUtils.show(PrintServiceViewModel.this.c(), e.getMessage());
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Goods goods = Model.getInstance().getCurrentGoods();
        // getCurrentGoods must be non-null here and in updatePrice, because both read its fields
        // directly.
        title.set(TextUtil.getGoodsTitle(c, goods));
        GlobalAddrInfo addrInfo = DataManager.getInstance().getGlobalAddrInfo();
        if (addrInfo != null) {
            if (addrInfo.countryList != null && !addrInfo.countryList.isEmpty()) {
                countryList.addAll(addrInfo.countryList);
                for (GlobalAddrInfo.Country country : addrInfo.countryList) {
                    // Phone codes are added only for countries with a non-empty code. The list is
                    // therefore not index-aligned with countryList and may hold duplicates when
                    // countries share a code.
                    if (!TextUtils.isEmpty(country.phoneCode)) {
                        phoneCodes.add("+" + country.phoneCode);
                    }
                }
            }
        }
        updatePrice();
    }

    public void selectCountry(GlobalAddrInfo.Country country) {
        Objects.requireNonNull(country);
        // Picking the country already selected (same code) returns early, so the chosen state and
        // phone code stay as they are.
        if (selectedCountry.get() != null && Objects.equals(selectedCountry.get().code, country.code)) {
            return;
        }

        selectedCountry.set(country);
        countryBox.setValue(country.country);
        stateList.set(DataManager.getInstance().getGlobalAddrInfo().getStateList(country.code));
        // Clears the state for the new country. The state box shows its hint without an error.
        selectState(null);
        
        // Replaces the phone code only when the new country has one. Otherwise the previous
        // selection stays.
        if (!TextUtils.isEmpty(country.phoneCode)) {
            setPhoneCode("+" + country.phoneCode);
        }
    }

    public void setPhoneCode(String phoneCode) {
        selectedPhoneCode.set(phoneCode);
        phoneCodeBox.setValue(phoneCode);
    }

    public void selectState(GlobalAddrInfo.State state) {
        selectedState.set(state);
        stateBox.setValue(state == null ? null : state.state);
    }

    // Returns true when the input is invalid
    private boolean validateInput(@NonNull TextInputViewModel viewModel) {
        // A field already in error, such as an email that failed its check on blur, counts as
        // invalid without being checked again. Empty or never-typed (null) text gets the "" error,
        // so the default message appears.
        if (viewModel.hasError.get()) return true;
        if (TextUtils.isEmpty(viewModel.text)) {
            viewModel.setError("");
            return true;
        }
        return false;
    }

    /**
     * Only text inputs are compared, so passing a combo box turns every focused flag off. Each
     * call leaves at most one of these flags set.
     */
    private void updateFocus(BaseViewModel viewModel) {
        zipInput.focused.set(viewModel == zipInput);
        cityInput.focused.set(viewModel == cityInput);
        addressInput.focused.set(viewModel == addressInput);
        firstNameInput.focused.set(viewModel == firstNameInput);
        lastNameInput.focused.set(viewModel == lastNameInput);
        phoneNumberInput.focused.set(viewModel == phoneNumberInput);
        emailInput.focused.set(viewModel == emailInput);
    }
}
