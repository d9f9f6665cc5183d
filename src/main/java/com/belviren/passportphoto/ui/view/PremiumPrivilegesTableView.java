/*
 * Shows a two-column table, economy and premium, inflated from a layout into this frame, and lets
 * callers tint each column as a whole. Construction inflates the layout and then binds the eight
 * text views. Each highlight setter then recolors the header and the three rows of one column.
 */
package com.belviren.passportphoto.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belviren.passportphoto.R;

public class PremiumPrivilegesTableView extends FrameLayout {

    @BindView(R.id.column_economy)
    TextView columnEconomy;
    @BindView(R.id.column_economy_id_photo_creation)
    TextView columnEconomyIdPhotoCreation;
    @BindView(R.id.column_economy_beautify)
    TextView columnEconomyBeautify;
    @BindView(R.id.column_economy_clothes)
    TextView columnEconomyClothes;
    @BindView(R.id.column_premium)
    TextView columnPremium;
    @BindView(R.id.column_premium_id_photo_creation)
    TextView columnPremiumIdPhotoCreation;
    @BindView(R.id.column_premium_beautify)
    TextView columnPremiumBeautify;
    @BindView(R.id.column_premium_clothes)
    TextView columnPremiumClothes;

    public PremiumPrivilegesTableView(Context context) {
        super(context);
        initView(context, null);
    }

    public PremiumPrivilegesTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_premium_privileges_table, this);
        // Binding must follow inflation, since it finds the annotated ids among the children just
        // added; a setter called before this would hit null fields.
        ButterKnife.bind(this);
    }

    /**
     * Applies one fixed color when highlighted and another otherwise to all four cells of the
     * economy column. The premium setter mirrors this independently, so both columns, either, or
     * neither can be highlighted.
     */
    public void setEconomyHighlight(boolean econonmyHighlight) {
        int color = econonmyHighlight ? 0xffc8804b : 0xff5f4433;
        columnEconomy.setTextColor(color);
        columnEconomyIdPhotoCreation.setTextColor(color);
        columnEconomyBeautify.setTextColor(color);
        columnEconomyClothes.setTextColor(color);
    }

    public void setPremiumHighlight(boolean premiumHighlight) {
        int color = premiumHighlight ? 0xffc8804b : 0xff5f4433;
        columnPremium.setTextColor(color);
        columnPremiumIdPhotoCreation.setTextColor(color);
        columnPremiumBeautify.setTextColor(color);
        columnPremiumClothes.setTextColor(color);
    }
}
