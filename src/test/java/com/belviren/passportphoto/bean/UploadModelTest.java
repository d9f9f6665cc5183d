/*
 * Uploads a random 5000-byte file through UploadModel against TestServer, downloads it again from
 * the url the upload returns, and requires the same bytes back. TestServer.settle runs after each
 * test so that late answers do not reach the next test's looper.
 */
package com.belviren.passportphoto.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belviren.passportphoto.TestServer;
import com.belviren.passportphoto.bean.bean.SysDomainName;
import com.belviren.passportphoto.bean.bean.YunPhotoUploadRequest;
import com.belviren.passportphoto.http.base.OkHttpManager2;
import com.belviren.passportphoto.http.base.ResultCallbackProgress2;
import com.belviren.passportphoto.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class UploadModelTest {
    @After
    public void settle() throws InterruptedException {
        TestServer.settle();
    }

    /** requestUpload gets the upload address, uploads through the OSS client, and the url it returns serves the file. */
    @Test
    public void uploadedPhotoComesBackFromItsUrl() throws Exception {
        // Points the app at TestServer before anything builds its HTTP client.
        SPUtil.getInstance().put(SysDomainName.SP_DOMAIN_NAME, TestServer.url());
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        byte[] photo = new byte[5000];
        // The fixed seed gives the same bytes on every run.
        new Random(4).nextBytes(photo);
        File file = new File(cache, "photo.jpg");
        Files.write(file.toPath(), photo);

        // requestUpload returns its result to the test thread directly, so the url is ready on the
        // next line.
        YunPhotoUploadRequest uploaded = UploadModel.getInstance().requestUpload(file.getPath(), "original", "jpg");
        assertEquals(0, uploaded.retCode);

        File back = new File(cache, "back.jpg");
        CountDownLatch done = new CountDownLatch(1);
        // The callbacks run on another thread; the latch lets the test thread wait for them.
        OkHttpManager2.download(uploaded.url, back, new ResultCallbackProgress2() {
            @Override
            public void onProgress(long total, long sum) {
            }

            @Override
            public void onSuccess(Response response) {
                done.countDown();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Failure also releases the latch, so a failed download shows up as a byte
                // mismatch instead of a 10-second wait.
                done.countDown();
            }
        });
        // Fails if neither callback came within 10 seconds.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertArrayEquals(photo, Files.readAllBytes(back.toPath()));
    }
}
