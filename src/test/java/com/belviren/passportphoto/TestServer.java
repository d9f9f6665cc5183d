package com.belviren.passportphoto;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belviren.passportphoto.base.BaseApplication;
import com.belviren.passportphoto.bean.Model;
import com.belviren.passportphoto.bean.bean.BaseResponse;
import com.belviren.passportphoto.bean.bean.GetOrderDetailBean;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.http.base.ApiClient;
import com.belviren.passportphoto.utils.SPUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * The server stand-in, started once for the run: ApiClient keeps the address it is first built with. Also the
 * wait that the tests share, since the app's requests answer on other threads.
 */
public final class TestServer {
    private static ApiServer server;

    private TestServer() {
    }

    public static synchronized String url() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
        }
        return "http://127.0.0.1:" + server.getPort();
    }

    /** The running server, for its test hooks. */
    public static ApiServer server() throws IOException {
        url();
        return server;
    }

    /**
     * A user who accepted the privacy terms, with the app pointed at this server: consent stored and the SDKs
     * (billing among them) started, as the start screen's "yes" does.
     */
    public static void consentGiven() throws IOException {
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, url());
        SPUtil.getInstance().put("privacy_key", false);
        ((BaseApplication) RuntimeEnvironment.getApplication()).initSdks();
    }

    /** The server's answer to the app's order-details request for the order. */
    public static BaseResponse<GetOrderDetailBean> order(int orderId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("order_id", orderId);
        return ApiClient.getInstance().getApiService().getOrderDetail(ApiClient.mapToJsonBody(body)).blockingFirst();
    }

    /** Runs the main looper until done holds, asking it once a round; fails after about 30 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** The next activity that from starts, waited for as waitFor waits (from: the starting activity). */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * After a test: lets the app's last requests finish and their answers reach the main thread, so that none
     * lands in the next test's looper (Robolectric keeps one main looper for the run). The goods that Model
     * keeps in memory are forgotten, as Robolectric clears the stored ones, so home loads them again.
     */
    public static void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 3 && i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            quiet = server == null || server.busy() == 0 ? quiet + 1 : 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
        Model.getInstance().saveGoodsBean(null);
    }
}
