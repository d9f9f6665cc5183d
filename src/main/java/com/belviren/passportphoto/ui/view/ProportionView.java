/*
 * A tappable ratio option: a text label with an optional leading icon, inside a frame whose
 * background and text opacity show whether it is checked. The initial checked state, icon and text
 * come from XML attributes. Taps toggle the state and report the trimmed label and the new state
 * to one listener. The option whose label equals activityTitleProportion ignores taps.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belviren.passportphoto.R;

public class ProportionView extends FrameLayout implements View.OnClickListener {

    private TextView proportionText;
    private FrameLayout proportionFrame;

    private OnCheckedChangeListener checkedChangeListener;
    private boolean checked = false;
    /**
     * Label of the option that tapping cannot toggle; it is compared with the trimmed label, so "
     * 2:3 " also matches.
     */
    private String activityTitleProportion = "2:3";

    public ProportionView(@NonNull Context context) {
        this(context, null);
    }

    public ProportionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProportionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.proportion_view, this);
        proportionText = (TextView) findViewById(R.id.tv_proportion);
        // Attributes are read by their index within the styleable: 0 is the checked flag, 1 the
        // icon and 2 the label.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProportionView);

        checked = array.getBoolean(0, false);
        proportionText.setAlpha(checked ? 1f : 0.6f);
        // Without the icon attribute the id is 0 and no icon is shown.
        int proportionIcon = array.getResourceId(1, 0);
        proportionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                proportionIcon != 0 ? getResources().getDrawable(proportionIcon) : null, null, null, null
        );

        // The string is read before recycle because the array must not be used afterwards.
        String text = array.getString(2);
        array.recycle();
        proportionText.setText(text);

        proportionFrame = (FrameLayout) findViewById(R.id.fl_proportion);
        proportionFrame.setBackgroundResource(
                checked ? R.drawable.cutout_proportion_shape_checked : R.drawable.cutout_proportion_shape_unchecked
        );
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on the fixed option are dropped entirely, with no toggle and no callback.
        if (activityTitleProportion.equals(getProportionText())) {
            return;
        }
        checked = !checked;
        // The listener hears the new state before the background and alpha change, so during the
        // callback the view still looks as it did before the tap.
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(getProportionText(), checked);
        }
        setChecked(checked);
    }

    public void setActivityTitleProportion(String activityTitleProportion) {
        this.activityTitleProportion = activityTitleProportion;
    }

    /**
     * Updates the look and the state without notifying the listener, so a listener can call it on
     * other options without causing new callbacks.
     */
    public void setChecked(boolean checked) {
        proportionFrame.setBackgroundResource(
                checked ? R.drawable.cutout_proportion_shape_checked : R.drawable.cutout_proportion_shape_unchecked
        );
        proportionText.setAlpha(checked ? 1f : 0.6f);
        this.checked = checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public String getProportionText() {
        return proportionText.getText().toString().trim();
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(String ratio , boolean checked);
    }
}
