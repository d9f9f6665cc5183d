/*
 * Reads and writes price and feature settings in SPUtil storage. savePriceParams copies them from
 * a price response, and each getter falls back to a fixed default until then. The class holds no
 * state, so any instance sees the same values.
 */
package com.belviren.passportphoto.bean.dm;

import com.belviren.passportphoto.bean.bean.GetPrice;
import com.belviren.passportphoto.utils.SPUtil;

public class PriceManager {

    /**
     * Default 6 until price data is saved.
     */
    public int getCustomIdElec() {
        return SPUtil.getInstance().get("custom_id_elec", 6);
    }

    /**
     * Default 10 until price data is saved.
     */
    public int getCustomIdPaper() {
        return SPUtil.getInstance().get("custom_id_paper", 10);
    }

    /**
     * Default 6 until price data is saved.
     */
    public int getExpressNormal() {
        return SPUtil.getInstance().get("express_normal", 6);
    }

    /**
     * Default 10 until savePriceParams stores paperPrice.
     */
    public int getPaperPrice() {
        return SPUtil.getInstance().get("SP_PAPER_PRICE", 10);
    }

    /** Electronic-photo price for goods that carry none; the price data holds none, so the default stands. */
    public int getElecPrice() {
        return SPUtil.getInstance().get("SP_ELEC_PRICE", 10);
    }

    /** Whether prints are offered (print_photo from the price data; 0 until it arrives). */
    public boolean isPrintEnabled() {
        return SPUtil.getInstance().get("print_photo", 0) != 0;
    }

    /**
     * Any non-zero value turns the feature on, so both 1 and 2 give true.
     */
    public boolean isSupportClothes() {
        return SPUtil.getInstance().get("SP_SUPPORT_CLOTHES", 0) != 0;
    }

    public boolean isSupportBeautify() {
        return SPUtil.getInstance().get("SP_SUPPORT_BEAUTIFY", 0) != 0;
    }

    public boolean isSupportPaper() {
        return SPUtil.getInstance().get("SP_SUPPORT_PAPER", 0) != 0;
    }

    /**
     * A null response or null priceParams returns early and leaves every stored value as it was.
     */
    public void savePriceParams(GetPrice getPrice) {
        if (getPrice == null || getPrice.priceParams == null) {
            return;
        }

        SPUtil.getInstance().put("custom_id_elec", getPrice.priceParams.customIdElec);
        SPUtil.getInstance().put("custom_id_paper", getPrice.priceParams.customIdPaper);
        SPUtil.getInstance().put("express_normal", getPrice.priceParams.expressPrice);
        SPUtil.getInstance().put("express_urgent", getPrice.priceParams.expressPrice);
        SPUtil.getInstance().put("extra_id_paper", getPrice.priceParams.extraIdPaper);
        SPUtil.getInstance().put("print_photo", getPrice.priceParams.printPhoto);

        // Only a list of exactly two entries is used: the first is normal shipping, the second
        // urgent. Any other size keeps the old descriptions and days.
        if (getPrice.priceParams.expressDesc != null && getPrice.priceParams.expressDesc.size() == 2) {
            SPUtil.getInstance().put("express_normal_des", getPrice.priceParams.expressDesc.get(0).typeName);
            SPUtil.getInstance().put("express_urgent_des", getPrice.priceParams.expressDesc.get(1).typeName);
            SPUtil.getInstance().put("express_normal_days", getPrice.priceParams.expressDesc.get(0).daysRange);
            SPUtil.getInstance().put("express_urgent_days", getPrice.priceParams.expressDesc.get(1).daysRange);
        }

        SPUtil.getInstance().put("SP_SUPPORT_CLOTHES", getPrice.priceParams.supportClothes);
        SPUtil.getInstance().put("SP_CLOTHES_PRICE", getPrice.priceParams.clothesPrice);

        SPUtil.getInstance().put("SP_SUPPORT_BEAUTIFY", getPrice.priceParams.supportBeautify);
        SPUtil.getInstance().put("SP_BEAUTIFY_PRICE", getPrice.priceParams.beautifyPrice);

        SPUtil.getInstance().put("SP_SUPPORT_PAPER", getPrice.priceParams.supportPaper);
        SPUtil.getInstance().put("SP_PAPER_PRICE", getPrice.priceParams.paperPrice);

    }
}
