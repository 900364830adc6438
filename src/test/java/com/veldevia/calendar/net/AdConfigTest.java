/*
 * Robolectric tests of PostUtils.getAdvertByAppAndChannel when the fetch fails. fetch points
 * OkHttpUtil's base URL property at a server and passes a callback that fills a three-slot array
 * with code, data and message. It polls up to 500 times at 20 ms, idling the main looper each
 * round, until the code slot is set. stored reads SP_APP_AD_DATA with an empty default, so ""
 * means nothing was saved.
 */
package com.veldevia.calendar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldevia.calendar.utils.SharedPreferencesUtil;

import example.calendar_service.api.AdConfigServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The ad configuration's failure branches (its fetch and store: SplashActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private AdConfigServer server;

    @After
    public void tearDown() {
        System.clearProperty(OkHttpUtil.BASE_URL_PROPERTY);
        if (server != null) {
            server.stop();
        }
    }

    private Object[] fetch(AdConfigServer target) throws InterruptedException {
        System.setProperty(OkHttpUtil.BASE_URL_PROPERTY, target.getBaseUrl());
        Object[] result = new Object[3];
        PostUtils.getAdvertByAppAndChannel((code, data, message) -> {
            result[0] = code;
            result[1] = data;
            result[2] = message;
        });
        // A null code means the callback has not run; after about ten seconds the partial result
        // is returned and the assertions fail.
        for (int i = 0; i < 500 && result[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    private static String stored() {
        return SharedPreferencesUtil.getString("SP_APP_AD_DATA", "");
    }

    @Test
    public void serverDownGivesFailureAndStoresNothing() throws Exception {
        // Starting and then stopping gives a base URL with nothing listening, so the request fails
        // with code 0 and 请求失败！.
        AdConfigServer down = AdConfigServer.start();
        down.stop();
        Object[] result = fetch(down);
        assertEquals(0, result[0]);
        assertNull(result[1]);
        assertEquals("请求失败！", result[2]);
        assertEquals("", stored());
    }

    @Test
    public void unknownChannelStoresNothing() throws Exception {
        File data = File.createTempFile("ad_config", ".json");
        data.deleteOnExit();
        // The data holds only an other channel, so the server answers 404 for the channel the app
        // asks for, and nothing is stored.
        Files.writeString(data.toPath(), "{\"zrwnl\": {\"other\": [{\"enable\": \"1\"}]}}");
        server = AdConfigServer.start(data);
        Object[] result = fetch(server);
        assertEquals(404, result[0]);
        assertNull(result[1]);
        assertEquals("", stored());
    }
}
