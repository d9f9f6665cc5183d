/*
 * Shows one product line of an order. It picks an image URL by order item type, loads it with
 * Glide, sets the product name, and formats a size description whose wording depends on the
 * category.
 */
package com.belviren.passportphoto.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belviren.passportphoto.R;
import com.belviren.passportphoto.base.BaseHolder;
import com.belviren.passportphoto.bean.bean.OrderItemInfo;
import com.belviren.passportphoto.utils.TextUtil;

public class OrderListItemProductHolder extends BaseHolder<OrderItemInfo> {
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_description)
    TextView productDescription;
    @BindView(R.id.item_line)
    View itemLine;

    public OrderListItemProductHolder(Context context) {
        super(context);
    }

    @Override
    public View createView() {
        View rootView = View.inflate(context, R.layout.layout_order_list_item_product, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void bindData(OrderItemInfo data) {
        // isLine decides whether the divider under this product is shown.
        itemLine.setVisibility(data.isLine ? View.VISIBLE : View.GONE);

        String iconUrl;
        // Item type 1 shows the typeset image. Other types prefer the processed image, then the
        // first entry of imgJsonArrays, and use an empty URL when neither exists.
        if(data.itemType == 1) {
            if(data.orderImgJson != null) {
                iconUrl = data.orderImgJson.typeset;
            } else {
                iconUrl = "";
            }
        } else {
            if(data.orderImgJson != null) {
                iconUrl = data.orderImgJson.processed;
            } else if(data.imgJsonArrays != null && !data.imgJsonArrays.isEmpty()) {
                iconUrl = data.imgJsonArrays.get(0).img;
            }else {
                iconUrl = "";
            }
        }
        Glide.with(context).load(iconUrl).into(productImage);

        String name = TextUtil.getProductName(context, data);
        productName.setText(name);

        // Both strings come from 0/1-style flags. An itemType of 1 selects the print-service label
        // and a usePixel of 1 selects the pixel unit; any other value selects the digital label
        // and the mm unit.
        String itemType = context.getString(data.itemType == 1 ? R.string.order_item_type_print_service : R.string.order_item_type_digital);
        String unit = context.getString(data.usePixel == 1 ? R.string.unit_px: R.string.unit_mm);
        // Categories 1 to 3 also show cntPerTypeset, while other categories omit it. For example,
        // a 35 by 45 print item with usePixel 0 in category 2 gets the arguments '35', '45', the
        // mm unit, the print label and its cntPerTypeset.
        switch (data.categoryType) {
            case 1:
            case 2:
            case 3:
                String description = context.getString(R.string.order_list_product_description_with_pics,
                        String.valueOf(data.photoWidth),
                        String.valueOf(data.photoHeight),
                        unit, itemType, data.cntPerTypeset
                );
                productDescription.setText(description);
                break;
            default:
                String description2 = context.getString(R.string.order_list_product_description,
                        String.valueOf(data.photoWidth),
                        String.valueOf(data.photoHeight),
                        unit, itemType
                );
                productDescription.setText(description2);
                break;
        }
    }
}
