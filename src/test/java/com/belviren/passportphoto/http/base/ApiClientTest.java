/*
 * Sends one real request through ApiClient to a MockWebServer and checks the headers it carries.
 * These include the uuid, nonce, version, platform, token, channel and language, plus a sign
 * header, which must be the MD5 hex of the signed parameters and the app's secret key. The
 * ApiClient singleton is reset before the call, so that it picks up the mock server's address, and
 * again afterwards, so that later tests build it from their own address.
 */
package com.belviren.passportphoto.http.base;

import static org.junit.Assert.assertEquals;

import com.belviren.passportphoto.R;
import com.belviren.passportphoto.bean.LanguageModel;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.bean.dm.DataManager;
import com.belviren.passportphoto.utils.ResourceUtils;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void everyRequestCarriesTheAppHeaders() throws Exception {
        MockWebServer server = new MockWebServer();
        // One queued response with ret 0 is enough for the single call.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"body\":{}}"));
        server.start();
        try {
            // SPUtil, LanguageModel and DataManager are set up in the order the app uses before
            // any request.
            SPUtil.getInstance().init(ResourceUtils.getString(R.string.sp_is_test));
            LanguageModel.getInstance().init(RuntimeEnvironment.getApplication());
            // The es/US locale must come out as the header "es-US".
            LanguageModel.getInstance().setUserLocale(new Locale("es", "US"));
            DataManager dataManager = DataManager.getInstance();
            dataManager.init();
            SPUtil.getInstance().put("token", "token-1");
            // server.url("/") ends in a slash, which is cut so that the stored domain has the same
            // form as TestServer's address.
            SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, server.url("/").toString().replaceAll("/$", ""));
            // ApiClient reads the domain once, when it is built.
            ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);

            // blockingFirst waits for the answer, so takeRequest below finds the request already
            // recorded.
            ApiClient.getInstance().getApiService().getSubscribeInfo().blockingFirst();

            RecordedRequest request = server.takeRequest();
            assertEquals("/lua/enapp/subscribe_info_get", request.getPath());
            String uuid = dataManager.getDeviceId();
            assertEquals(uuid, request.getHeader("uuid"));
            assertEquals(dataManager.getNonceStr(), request.getHeader("noncestr"));
            assertEquals("1.0", request.getHeader("appver"));
            assertEquals("40", request.getHeader("platform"));
            assertEquals("token-1", request.getHeader("token"));
            assertEquals("-1", request.getHeader("channel"));
            assertEquals("es-US", request.getHeader("x-language"));
            // The signed string lists appver, noncestr, platform and uuid in that order, then the
            // secret key; changing the order changes the hash.
            String signed = "appver=" + request.getHeader("appver") + "&noncestr=" + dataManager.getNonceStr()
                    + "&platform=40&uuid=" + uuid + "&secretkey=" + ResourceUtils.getString(R.string.secretkey);
            byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as positive, and %032x keeps leading zeros, so the
            // hex always has 32 characters.
            assertEquals(String.format("%032x", new BigInteger(1, md5)), request.getHeader("sign"));
        } finally {
            server.shutdown();
            // Built again, from the address then stored, by the next test that uses it.
            ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
        }
    }
}
