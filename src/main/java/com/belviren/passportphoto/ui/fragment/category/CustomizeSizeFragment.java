/*
 * A fragment for the custom-size form. It keeps the category name it was built with, returns
 * fragment_customize_size from a() and 2 from e(). After super.f(), it listens to the width and
 * height inputs so that every edit writes the parsed number, or null, into the view model's
 * matching ObservableField.
 */
package com.belviren.passportphoto.ui.fragment.category;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.databinding.FragmentCustomizeSizeBinding;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.binding.command.SimpleTextWatcher;

/**
 * Page 3 of the category pager: enter a custom photo size.
 */
public class CustomizeSizeFragment extends BaseFragment<FragmentCustomizeSizeBinding, CustomizeSizeFragmentViewModel> {
    private final String categoryName;

    /**
     * With the no-arg constructor, categoryName is null, and getCategoryName returns null.
     */
    public CustomizeSizeFragment() {
        this(null);
    }

    public CustomizeSizeFragment(String categoryName) {
        super();
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    @Override
    public int a(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_customize_size;
    }

    @Override
    public int e() {
        return 2;
    }

    @Override
    protected void f() {
        super.f();
        // The binding only writes the inputs, so typed values are read back here.
        watch(b.widthInput, c.width);
        watch(b.heightInput, c.height);
    }

    /**
     * Each listener writes into the one field it was given, so the width input never touches
     * height. Trimmed text parses to a number, so " 35 " gives 35 and "-5" gives -5, which the
     * view model treats as missing. Empty text, letters or a value beyond int range such as
     * "3000000000" throw NumberFormatException and set null, so a stale number is never kept.
     */
    private static void watch(EditText input, final ObservableField<Integer> field) {
        input.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Integer value;
                try {
                    value = Integer.valueOf(s.toString().trim());
                } catch (NumberFormatException e) {
                    value = null;
                }
                field.set(value);
            }
        });
    }
}
