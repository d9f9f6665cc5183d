/*
 * Builds a product row entirely in code: a square cover image on the left and, beside it, a
 * vertical stack of name over size text. The constructor creates and styles every child, and
 * setGoodsItem fills them from one Goods object, so it can be called again to refill a reused row.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.utils.TextUtil;
import com.bumptech.glide.Glide;

/**
 * One goods row: cover image, then the goods name (in the app's language) over its size in mm.
 */
public class ItemProductView extends LinearLayout {

    private final ImageView image;
    private final TextView title;
    private final TextView size;

    public ItemProductView(Context context) {
        this(context, null);
    }

    public ItemProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // dp(12) gives the outer padding and also the gap between image and text column; for
        // example, 33 px at density 2.75.
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);

        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(dp(56), dp(56)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Zero width with weight 1 makes the text column take all the width left after the image
        // and padding.
        LayoutParams textsParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        textsParams.setMarginStart(padding);
        addView(texts, textsParams);

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        texts.addView(title);

        size = new TextView(context);
        size.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        size.setTextColor(0xFF888888);
        texts.addView(size);
    }

    /**
     * Rounds rather than truncates: for example, 12 at density 2.625 is 31.5, which becomes 32.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setGoodsItem(Goods goods) {
        title.setText(TextUtil.getGoodsTitle(getContext(), goods));
        // The size string resource takes width, then height, as its two format arguments.
        size.setText(getContext().getString(R.string.goods_size_description_mm, goods.photoWidth, goods.photoHeight));
        // Glide loads the cover asynchronously, so the image appears when loading finishes, after
        // the texts are already set.
        Glide.with(getContext()).load(goods.coverUrl).into(image);
    }
}
