/*
 * Builds a horizontal bar in code from three parts: a back label over a background image, a
 * centred single-line title that takes the free width, and a text button on the right. The
 * constructor creates the children first and only then reads the XML attributes into them. The
 * setters can later change each part, and the two click setters attach to the left and right
 * buttons.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.belviren.passportphoto.R;

/**
 * An app bar: a back button on the left (the word "Back" on its image), the title, and a text
 * button on the right. The layout may give the title, right text and left image (titleText,
 * rightText, leftImage; by default the nav-back image); without a right text the right button is
 * hidden.
 */
public class TitleBarView extends LinearLayout {
    private final TextView leftButton;
    private final TextView titleView;
    private final TextView rightButton;

    public TitleBarView(@NonNull Context context) {
        this(context, null);
    }

    public TitleBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted and truncated to whole pixels, for example 31.5 px at density 2.625
        // becomes 31. It serves as the back button's margin and the right button's padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        leftButton = new TextView(context);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setText(R.string.nav_back);
        // The back label's text look comes from the NavBackLabel style rather than from code.
        leftButton.setTextAppearance(R.style.NavBackLabel);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.setMargins(padding, padding, padding, padding);
        addView(leftButton, leftParams);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        // Zero width with weight 1 makes the title fill the space between the two buttons.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightButton = new TextView(context);
        rightButton.setPadding(padding, padding, padding, padding);
        rightButton.setGravity(Gravity.CENTER);
        // Full bar height gives the right button a tap area as tall as the bar.
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        titleView.setText(array.getString(R.styleable.TitleBarView_titleText));
        // getString gives null when the layout sets no rightText, and that hides the button below.
        String rightText = array.getString(R.styleable.TitleBarView_rightText);
        rightButton.setText(rightText);
        rightButton.setVisibility(rightText == null ? GONE : VISIBLE);
        // Without leftImage, the back button gets the selector_nav_back_black drawable.
        leftButton.setBackgroundResource(array.getResourceId(R.styleable.TitleBarView_leftImage, R.drawable.selector_nav_back_black));
        // The TypedArray must be recycled once it has been read.
        array.recycle();
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setRightEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
    }

    public void setRightTextColor(@ColorRes int colorId) {
        // A colour state list, so the text colour can follow view states such as the enabled state
        // set by setRightEnabled.
        rightButton.setTextColor(getContext().getColorStateList(colorId));
    }

    public void setRightText(@StringRes int textId) {
        // Does not change visibility: a button hidden for lack of rightText also needs
        // setRightVisible(true).
        rightButton.setText(textId);
    }

    public void setRightVisible(boolean visible) {
        rightButton.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setLeftImage(@DrawableRes int drawableId) {
        leftButton.setBackgroundResource(drawableId);
    }
}
