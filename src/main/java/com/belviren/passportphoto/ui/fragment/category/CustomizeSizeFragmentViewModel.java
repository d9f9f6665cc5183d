package com.belviren.passportphoto.ui.fragment.category;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.Goods;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.ui.activity.guide.TakePictureGuideActivity;

import java.util.Arrays;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Custom size form: a width and a height in millimetres (unit 2) or pixels (unit 1). next() builds
 * a goods of that size on the server's custom goods id and opens the shooting guide with it.
 */
public class CustomizeSizeFragmentViewModel extends BaseViewModel {
    public static final int UNIT_PX = 1;
    public static final int UNIT_MM = 2;

    public final ObservableField<Integer> width = new ObservableField<>();
    public final ObservableField<Integer> height = new ObservableField<>();
    /** Raised when next() finds the width (height) missing. */
    public final ObservableBoolean showWidthLabel = new ObservableBoolean();
    public final ObservableBoolean showHeightLabel = new ObservableBoolean();
    public final ObservableInt unit = new ObservableInt(UNIT_MM);

    public CustomizeSizeFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void selectUnit(int unit) {
        this.unit.set(unit);
    }

    public void next() {
        Integer w = width.get();
        Integer h = height.get();
        showWidthLabel.set(w == null || w <= 0);
        showHeightLabel.set(h == null || h <= 0);
        if (showWidthLabel.get() || showHeightLabel.get()) {
            return;
        }
        Goods goods = new Goods();
        goods.goodsId = DataManager.getInstance().getCustomGoodsId();
        goods.goodsName = a(R.string.goods_category_name_customization);
        goods.photoWidth = w;
        goods.photoHeight = h;
        goods.bgClrJson = Arrays.asList(0, 1, 2, 3);
        // The size is shown as "<n> <unit>"; px goods are read back by dropping the 3 characters
        // " px".
        goods.unit = a(unit.get() == UNIT_PX ? R.string.unit_px : R.string.unit_mm);
        goods.showWidthForUser = w + " " + goods.unit;
        goods.showHeightForUser = h + " " + goods.unit;
        Model.getInstance().setCurrentGoods(goods);
        TakePictureGuideActivity.start(c(), goods);
    }
}
