/*
 * Feeds DataManager hand-written price and system-config JSON, parsed by Gson into the app's
 * beans. It then checks that DataManager's getters, its PriceManager and the shared preferences
 * give the values back. SPUtil has to be initialised before DataManager.init and the two saves.
 * Some share values are read back from SPUtil rather than from DataManager, because savePriceData
 * stores them there.
 */
package com.belviren.passportphoto.bean.dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.bean.GetPrice;
import com.belviren.passportphoto.bean.bean.SysConfig;
import com.belviren.passportphoto.utils.ResourceUtils;
import com.belviren.passportphoto.utils.SPUtil;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void priceDataAndSysConfigAreReadBack() {
        // As BaseApplication.onCreate, then initSdks, then the start-up chain with the server's answers.
        SPUtil.getInstance().init(ResourceUtils.getString(R.string.sp_is_test));
        DataManager dataManager = DataManager.getInstance();
        dataManager.init();
        Gson gson = new Gson();
        // paper_price 250 and express_price 600 feed PriceManager; share_discount 30 and the pdv
        // title "Visa" are checked in SPUtil below.
        dataManager.savePriceData(gson.fromJson("{\"price_params\":{\"paper_price\":250,\"express_price\":600,"
                + "\"support_clothes\":1,\"support_beautify\":0,\"express_desc\":[{\"type_name\":\"Normal\"},{\"type_name\":\"Fast\"}]},"
                + "\"advertise\":{\"ad_android\":1},"
                + "\"share_params\":{\"share_promotion\":\"pandavisa\",\"share_discount\":30,"
                + "\"pdv\":{\"title\":\"Visa\",\"img\":\"http://img\"}}}", GetPrice.class));
        // The segment and adjustment prices are 199 and 99, with one background named "blue" and
        // two clothes codes.
        dataManager.saveSysConfig(gson.fromJson("{\"segment_price\":199,\"adjustment_price\":99,"
                + "\"segment\":{\"background\":[{\"name\":\"blue\"}]},"
                + "\"clothes_config\":[{\"code\":\"m1\"},{\"code\":\"w1\"}]}", SysConfig.class));

        // The nonce is set by init and must be 16 characters long.
        assertEquals(16, dataManager.getNonceStr().length());
        assertEquals(1, dataManager.getAdvertise());
        PriceManager prices = dataManager.getPriceManager();
        assertEquals(250, prices.getPaperPrice());
        assertEquals(600, prices.getExpressNormal());
        assertTrue(prices.isSupportClothes());
        // support_beautify 0 must read as false, while support_clothes 1 reads as true.
        assertTrue(!prices.isSupportBeautify());
        assertEquals("Visa", SPUtil.getInstance().get("SP_SHARE_PROMOTION_DATA_TITLE", ""));
        assertEquals(30, SPUtil.getInstance().get("share_discount", 0));
        assertEquals(199, dataManager.getSegmentPrice());
        assertEquals(99, dataManager.getAdjustmentPrice());
        assertEquals("blue", dataManager.getSegmentConfig().backgroundList.get(0).name);
        // Both clothes_config entries, m1 and w1, become options.
        assertEquals(2, dataManager.getClothesOptions().size());
    }
}
