/*
 * Fills the eight TextView fields of a PremiumPrivilegesTableView from a root view by id and nulls
 * them again on unbind. Each lookup also checks that the view found is a TextView. A missing or
 * wrongly typed view aborts the binding with an exception naming the field. The target is kept
 * only until unbind, which may run once.
 */
package com.belviren.passportphoto.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belviren.passportphoto.R;

public class PremiumPrivilegesTableView_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the marker that the bindings are gone.
     */
    private PremiumPrivilegesTableView target;

    @UiThread
    public PremiumPrivilegesTableView_ViewBinding(PremiumPrivilegesTableView target, View source) {
        this.target = target;

        target.columnEconomy = Utils.findRequiredViewAsType(source, R.id.column_economy, "field 'columnEconomy'", TextView.class);
        target.columnEconomyIdPhotoCreation = Utils.findRequiredViewAsType(source, R.id.column_economy_id_photo_creation, "field 'columnEconomyIdPhotoCreation'", TextView.class);
        target.columnEconomyBeautify = Utils.findRequiredViewAsType(source, R.id.column_economy_beautify, "field 'columnEconomyBeautify'", TextView.class);
        target.columnEconomyClothes = Utils.findRequiredViewAsType(source, R.id.column_economy_clothes, "field 'columnEconomyClothes'", TextView.class);
        target.columnPremium = Utils.findRequiredViewAsType(source, R.id.column_premium, "field 'columnPremium'", TextView.class);
        target.columnPremiumIdPhotoCreation = Utils.findRequiredViewAsType(source, R.id.column_premium_id_photo_creation, "field 'columnPremiumIdPhotoCreation'", TextView.class);
        target.columnPremiumBeautify = Utils.findRequiredViewAsType(source, R.id.column_premium_beautify, "field 'columnPremiumBeautify'", TextView.class);
        target.columnPremiumClothes = Utils.findRequiredViewAsType(source, R.id.column_premium_clothes, "field 'columnPremiumClothes'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing the target before the fields makes a repeated call throw at the null check;
        // subclasses that override this method must call it.
        PremiumPrivilegesTableView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.columnEconomy = null;
        target.columnEconomyIdPhotoCreation = null;
        target.columnEconomyBeautify = null;
        target.columnEconomyClothes = null;
        target.columnPremium = null;
        target.columnPremiumIdPhotoCreation = null;
        target.columnPremiumBeautify = null;
        target.columnPremiumClothes = null;
    }
}
