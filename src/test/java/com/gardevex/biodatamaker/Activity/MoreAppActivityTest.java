package com.gardevex.biodatamaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevex.biodatamaker.R;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import network.ApiClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    static final String STORE = "http://play.google.com/store/apps/details?id=";

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    /**
     * Opens the screen with its Retrofit pointed at baseUrl (delivering on the main looper, as
     * Retrofit does on Android), and waits for the list request.
     */
    MoreAppActivity open(String baseUrl) throws Exception {
        ApiClient.retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recy_more_apps);
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return activity;
    }

    MoreAppActivity openWithServerDown() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        return open("http://localhost:" + port + "/more_app/");
    }

    @Test
    public void listsTheServersAppsAndTapOpensStorePage() throws Exception {
        MoreAppActivity activity = open(LocalServer.BASE_URL + "more_app/");
        RecyclerView list = activity.findViewById(R.id.recy_more_apps);
        assertEquals(2, list.getChildCount());
        assertEquals("Wedding Card Maker", ((TextView) list.getChildAt(0).findViewById(R.id.txt_cate_name)).getText().toString());
        assertEquals("Resume Builder", ((TextView) list.getChildAt(1).findViewById(R.id.txt_cate_name)).getText().toString());

        list.getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE + "com.example.resumebuilder", store.getDataString());
    }

    @Test
    public void rateYesNoAndBackTwiceWithServerDown() throws Exception {
        MoreAppActivity activity = openWithServerDown();
        RecyclerView list = activity.findViewById(R.id.recy_more_apps);
        assertEquals(0, list.getChildCount());
        assertNull(activity.moreApps);

        activity.findViewById(R.id.ll_rate).performClick();
        assertEquals(STORE + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        MoreAppActivity yes = openWithServerDown();
        yes.findViewById(R.id.ll_yes).performClick();
        assertTrue(yes.isFinishing());

        MoreAppActivity no = openWithServerDown();
        no.findViewById(R.id.ll_no).performClick();
        assertEquals(DashLastedActivity.class.getName(),
                shadowOf(no).getNextStartedActivity().getComponent().getClassName());
        assertTrue(no.isFinishing());
    }
}
