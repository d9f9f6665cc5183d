/*
 * Abstract base for a home goods cell with flag, title, country row, description and picture
 * views. It passes null as the context and ignores clicks unless a subclass overrides onClick.
 */
package com.belviren.passportphoto.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.bean.bean.Goods;

public abstract class ItemHomeGoodsHolder extends BaseHolder<Goods> implements View.OnClickListener {

    /**
     * These fields are filled only when ButterKnife.bind runs with this holder and a view holding
     * these ids.
     */
    @BindView(R.id.iv_national_flag)
    ImageView ivNationalFlag;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_country_name)
    LinearLayout llCountryName;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    protected ItemHomeGoodsHolder() {
        super(null);
    }

    @Override
    public void onClick(View view) {

    }
}
