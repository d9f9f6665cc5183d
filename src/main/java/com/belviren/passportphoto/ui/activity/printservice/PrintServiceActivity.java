/*
 * Runs the shipping form for a photo print order: it shows the typeset photo, gathers address and
 * contact details, and shows the total price on the submit button. start writes three image URLs
 * as intent extras, and readIntentExtras copies them into the view model. initViews must call
 * viewModel.initInputModels before bindInput connects the seven EditTexts, because the input
 * models are null until then. The country, state and phone-code pickers are AlertDialog lists that
 * pass the chosen entry to the view model. The shared focusedView field lets those pickers also
 * hide the keyboard of the field being edited.
 */
package com.belviren.passportphoto.ui.activity.printservice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.MVVMBaseActivity;
import com.belviren.passportphoto.bean.bean.GlobalAddrInfo;
import com.belviren.passportphoto.databinding.ActivityPrintServiceBinding;
import com.belviren.passportphoto.utils.AndroidBug5497Workaround;
import com.belviren.passportphoto.utils.SoftKeyboardStateHelper;
import com.belviren.passportphoto.utils.TextUtil;
import com.belviren.passportphoto.utils.ViewUtils;
import com.belviren.passportphoto.utils.ZipKeyListener;
import com.belviren.passportphoto.utils.obj.AllCapTransformationMethod;

import java.util.List;

/**
 * 邮寄页面
 */
public class PrintServiceActivity extends MVVMBaseActivity<ActivityPrintServiceBinding, PrintServiceViewModel> {

    /**
     * Set to the EditText that gains focus and reset to null when it loses focus, both in
     * bindInput's focus listener. The picker handlers hide the soft keyboard from this view as
     * well as from the window.
     */
    private View focusedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * The item array is filled in the same order as countryList, so the clicked position `which`
     * maps back to the matching Country object. The list is filled in the view model's onCreate,
     * and if it is empty the dialog opens with no items.
     */
    private void showCountryDialog() {
        final List<GlobalAddrInfo.Country> countries = viewModel.countryList;
        String[] items = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            items[i] = countries.get(i).country;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.print_service_country_dialog_title)
                .setCancelable(true)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        GlobalAddrInfo.Country country = countries.get(which);
                        viewModel.selectCountry(country);
                    }
                });
        builder.create().show();
    }

    /**
     * The phone codes already carry a "+" prefix from the view model, so they are shown unchanged.
     * The chosen string becomes both selectedPhoneCode and the combo box value.
     */
    private void showPhoneCodeDialog() {
        final List<String> phoneCodes = viewModel.phoneCodes;
        String[] items = phoneCodes.toArray(new String[0]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.print_service_country_dialog_title)
                .setCancelable(true)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String phoneCode = phoneCodes.get(which);
                        viewModel.setPhoneCode(phoneCode);
                    }
                });
        builder.create().show();
    }

    private void showStateDialog() {
        final List<GlobalAddrInfo.State> states = viewModel.stateList.get();
        // stateList stays null until selectCountry sets it, so nothing opens before a country is
        // picked. A non-null but empty list still opens an empty dialog.
        if (states == null) return;
        String[] items = new String[states.size()];
        for (int i = 0; i < states.size(); i++) {
            items[i] = states.get(i).state;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.print_service_state_dialog_title)
                .setCancelable(true)
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        GlobalAddrInfo.State state = states.get(which);
                        viewModel.selectState(state);
                    }
                });
        builder.create().show();
    }

    /**
     * A price of 0 or below shows the price_free string instead of a formatted amount. Either text
     * fills the submit button's format string.
     */
    private void updateSubmitButton() {
        int price = viewModel.price.get();
        String priceText = price > 0 ? TextUtil.formatPrice(this, price) : getString(R.string.price_free);
        binding.submitText.setText(getString(R.string.print_service_submit_button, priceText));
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        Intent intent = getIntent();
        // These keys must match the ones start writes, and a missing extra leaves the field null.
        // submitOrder sends all three URLs, and initViews also displays the typeset one.
        viewModel.originalImgUrl = intent.getStringExtra("EXTRA_ORIGNAL_IMG_URL");
        viewModel.processedImgUrl = intent.getStringExtra("EXTRA_PROCESSED_IMG_URL");
        viewModel.typesetImgUrl = intent.getStringExtra("EXTRA_TYPESET_IMG_URL");
    }

    @Override
    public void initViews() {
        ViewUtils.setupWindow(this);
        // Creates every input and combo box model. It must run before the bindInput calls and the
        // openSelector handlers below, which dereference them.
        viewModel.initInputModels();
        binding.titleBarView.setOnLeftButtonClickListener(v -> finish());
        Glide.with(this)
                .load(viewModel.typesetImgUrl)
                .into(binding.iconImage);
        // In this file the tags are read only by the focus-change log line in bindInput, where
        // they tell the fields apart.
        binding.editTextField7.editText.setTag("zip");
        binding.editTextField1.editText.setTag("city");
        binding.editTextField6.editText.setTag("street");
        binding.editTextField3.editText.setTag("first name");
        binding.editTextField4.editText.setTag("last name");
        binding.editTextField5.editText.setTag("phone");
        binding.editTextField2.editText.setTag("email");
        // Shows the dialog, hides the keyboard from both the window and the focused field, and
        // then calls openSelector. openSelector clears the focused flag of every text input
        // through updateFocus.
        binding.comboBoxField1.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCountryDialog();
                KeyboardUtils.hideSoftInput(PrintServiceActivity.this);
                if (focusedView != null) KeyboardUtils.hideSoftInput(focusedView);
                viewModel.countryBox.openSelector();
            }
        });
        binding.comboBoxField3.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStateDialog();
                viewModel.stateBox.openSelector();
                KeyboardUtils.hideSoftInput(PrintServiceActivity.this);
                if (focusedView != null) KeyboardUtils.hideSoftInput(focusedView);
            }
        });
        binding.comboBoxField2.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhoneCodeDialog();
                viewModel.phoneCodeBox.openSelector();
                KeyboardUtils.hideSoftInput(PrintServiceActivity.this);
                if (focusedView != null) KeyboardUtils.hideSoftInput(focusedView);
            }
        });
        bindInput(binding.editTextField7.editText, viewModel.zipInput, null);
        // setFilters replaces any filters already on the field, so this length cap is the only
        // filter. The later caps are city 30, street 100, names 30, email 50 and phone 30.
        binding.editTextField7.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30),
        });
        binding.editTextField7.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // setKeyListener is called after setInputType, so the zip key listener decides which keys
        // are accepted. A TransformationMethod only changes what is drawn, so the stored text
        // keeps its case and submitOrder upper-cases it.
        binding.editTextField7.editText.setKeyListener(new ZipKeyListener());
        binding.editTextField7.editText.setTransformationMethod(new AllCapTransformationMethod());
        bindInput(binding.editTextField1.editText, viewModel.cityInput, null);
        binding.editTextField1.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30),
        });
        bindInput(binding.editTextField6.editText, viewModel.addressInput, null);
        binding.editTextField6.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100),
        });
        bindInput(binding.editTextField3.editText, viewModel.firstNameInput, null);
        binding.editTextField3.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30),
        });
        bindInput(binding.editTextField4.editText, viewModel.lastNameInput, null);
        binding.editTextField4.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30),
        });
        // A valid address returns null, which clears the error. Anything else returns an empty
        // string, which makes the view model show its default format-error text built from the
        // field's hint.
        bindInput(binding.editTextField2.editText, viewModel.emailInput, new InputChecker() {
            public String check(String text) {
                if (com.blankj.utilcode.util.RegexUtils.isEmail(text)) return null;
                return "";
            }
        });
        binding.editTextField2.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(50),
        });
        bindInput(binding.editTextField5.editText, viewModel.phoneNumberInput, null);
        binding.editTextField5.editText.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editTextField5.editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(30),
        });
        // While the keyboard is open, the system bars and the form container are hidden. When it
        // closes they come back and every field is unfocused, which fires bindInput's blur path so
        // each field commits its text and runs its check.
        new SoftKeyboardStateHelper(this).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                ViewUtils.setSystemBarsVisible(PrintServiceActivity.this, false);
                binding.formContainer.setVisibility(View.GONE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                ViewUtils.setSystemBarsVisible(PrintServiceActivity.this, true);
                binding.formContainer.setVisibility(View.VISIBLE);
                binding.editTextField7.editText.clearFocus();
                binding.editTextField1.editText.clearFocus();
                binding.editTextField6.editText.clearFocus();
                binding.editTextField3.editText.clearFocus();
                binding.editTextField4.editText.clearFocus();
                binding.editTextField2.editText.clearFocus();
                binding.editTextField5.editText.clearFocus();
            }
        });
        // First render uses the price computed in the view model's onCreate. The callback
        // registered in observeViewModel handles later changes.
        updateSubmitButton();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // updatePrice runs after a quantity or paper-type change, and setting price there triggers
        // this callback to redraw the button text.
        viewModel.price.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateSubmitButton();
            }
        });
    }

    @Override
    public int getVariableId() {
        return 2;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_print_service;
    }

    @Override
    public void initData() {

    }

    /**
     * Returns null when the text passes, or an error message otherwise. An empty message selects
     * the view model's default format-error text.
     */
    private interface InputChecker {
        String check(String text);
    }

    /**
     * Packs the three image URLs under the extra keys that readIntentExtras reads back, then
     * starts the screen.
     */
    public static void start(Context context,
                             String origUrl,
                             String processUrl,
                             String typeSetUrl) {
        Intent intent = new Intent(context, PrintServiceActivity.class);
        intent.putExtra("EXTRA_ORIGNAL_IMG_URL", origUrl);
        intent.putExtra("EXTRA_PROCESSED_IMG_URL", processUrl);
        intent.putExtra("EXTRA_TYPESET_IMG_URL", typeSetUrl);
        context.startActivity(intent);
    }

    /**
     * Every edit pushes the text with focusLost false, which leaves the touched state as it is.
     * Losing focus pushes the final text with focusLost true, then runs the checker or clears the
     * error. A field with no checker therefore also drops the empty-field error that submitOrder
     * set, the next time it loses focus.
     */
    private void bindInput(EditText editText,
                           PrintServiceViewModel.TextInputViewModel inputViewModel,
                           InputChecker inputChecker) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = editText.getText().toString();
                inputViewModel.setText(text, false);
            }
        });

        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.i("PRINT", "onFocusChange(" + editText.getTag() + ", " + hasFocus + ")");
                if (hasFocus) {
                    // Records the view for the pickers. onFocused marks the field as touched and
                    // turns off the focused flag of every other text input.
                    focusedView = view;
                    inputViewModel.onFocused();
                } else {
                    focusedView = null;
                    String text = editText.getText().toString();
                    // The text is stored before the error is set, so the last refreshState call
                    // sees both the new text and the new error.
                    inputViewModel.setText(text, true);
                    if (inputChecker != null) {
                        inputViewModel.setError(inputChecker.check(text));
                    } else {
                        inputViewModel.clearError();
                    }
                }
            }
        });
    }
}
