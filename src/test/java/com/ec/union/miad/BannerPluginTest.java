/*
 * Robolectric tests that call Banner.show on a 100x100 FrameLayout placed in a MainActivity's
 * content view, reveal it with setVisibility(true), and then check the views and listener
 * callbacks that come back. The listener turns each callback into a word in events, so a test can
 * check whether show, dismissed and the others arrived, and in what order. The cases differ only
 * in the JSON show parameters. These parameters switch on the native feed or native template ad,
 * place the close button, or set a cooldown with the version it applies to.
 */
package com.ec.union.miad;

import static com.example.myapplication.EcAdTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ec.union.ad.sdk.Ut;
import com.ec.union.ad.sdk.platform.ECAdError;
import com.ec.union.ad.sdk.platform.IECAdListener;
import com.example.myapplication.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The banner plug-in's branches, driven by the show parameters that the EC SDK hands it. */
@RunWith(RobolectricTestRunner.class)
public class BannerPluginTest {
    /**
     * Filled in callback order; tests clear it midway when only the callbacks of a later show
     * matter.
     */
    private final List<String> events = new ArrayList<>();
    private final IECAdListener listener = new IECAdListener() {
        public void onAdShow() { events.add("show"); }
        public void onAdFailed(ECAdError ecAdError) { events.add("failed"); }
        public void onAdReady() { events.add("ready"); }
        public void onAdClick() { events.add("click"); }
        public void onAdDismissed() { events.add("dismissed"); }
        public void onAdReward() { events.add("reward"); }
    };
    private Activity activity;
    private FrameLayout container;
    /**
     * JUnit builds a new test object for every test method, so each test gets its own Banner.
     */
    private final Banner banner = new Banner();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        container = new FrameLayout(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Putting the container inside the content view attaches its children to the activity
        // window, so isShown can become true.
        content.addView(container, new FrameLayout.LayoutParams(100, 100));
    }

    /**
     * Runs every task queued on the main looper, so work that show and setVisibility post finishes
     * before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every case uses the same ad position id, 1000001678, and drains the looper after both steps
     * so the later step sees the result of the earlier one.
     */
    private void showAndReveal(String showParam) throws Exception {
        banner.show(activity, container, "1000001678", new JSONObject(showParam), listener);
        idle();
        banner.setVisibility(true);
        idle();
    }

    private <T extends View> T byName(String name) {
        // Resolves the id from its resource name with Ut.getId and searches only under the
        // container.
        return container.findViewById(Ut.getId(activity, name));
    }

    @Test
    public void nativeFeedAdRendersWithIconAndCloses() throws Exception {
        showAndReveal("{\"isOpenBannerNativeAd\":true,\"bannerNativeAdPosId\":\"1000001690\"}");
        TextView title = byName("ec_title");
        assertTrue(title.getText().toString().startsWith("信息流广告"));
        assertTrue(((TextView) byName("ec_desc")).getText().length() > 0);
        assertEquals("立即查看", ((TextView) byName("ec_action_btn")).getText().toString());
        assertEquals(Ut.dip2px(activity, 70), ((View) title.getParent()).getLayoutParams().height);
        ImageView icon = byName("ec_icon");
        // The icon arrives from work that idle() does not drive, so the loop polls up to 100 times
        // at 50 ms, about five seconds. Each round drains the looper so a posted result can land.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull(icon.getDrawable());
        // native ads on, without coexistence: no banner is loaded
        assertNull(findText(container, "广告"));
        assertTrue(events.contains("show"));

        TextView close = byName("ec_close_btn");
        assertEquals(View.VISIBLE, close.getVisibility());
        // Clicking close removes the rendered native views, and dismissed must be the last
        // callback recorded.
        close.performClick();
        assertNull(byName("ec_title"));
        assertEquals("dismissed", events.get(events.size() - 1));
    }

    @Test
    public void aSureCloseRateTakesTheSecondCloseButton() throws Exception {
        // closeBtnLOrRDisplayPR at 100 is the sure rate in the test name: the second close button
        // shows and the first one stays INVISIBLE.
        showAndReveal("{\"isOpenBannerNativeAd\":true,\"bannerNativeAdPosId\":\"1000001690\",\"closeBtnLOrRDisplayPR\":100}");
        assertEquals(View.VISIBLE, byName("ec_close_btn2").getVisibility());
        assertEquals(View.INVISIBLE, byName("ec_close_btn").getVisibility());
    }

    @Test
    public void templateAdShowsWithoutBanner() throws Exception {
        // Only the template switch is on, so the template ad's text appears and no banner bar with
        // its prefix is added.
        showAndReveal("{\"isOpenBannerNativeTempletAd\":true,\"bannerNativeTempletAdPosId\":\"1000001691\"}");
        assertNotNull(findText(container, "模板广告"));
        assertNull(findText(container, "广告"));
        assertTrue(events.contains("show"));
    }

    @Test
    public void cooldownSkipsAShowAfterADismissal() throws Exception {
        // With cooldown 30 and version "*", the bar is shown first and then dismissed with its
        // close mark.
        showAndReveal("{\"showBannerCD\":30,\"AdCDVersion\":\"*\"}");
        TextView bar = findText(container, "广告");
        assertTrue(bar.isShown());
        findText(container, "×").performClick();
        assertNull(findText(container, "广告"));
        // Cleared so that only the callbacks of the second show remain, and these must be a lone
        // dismissed with no show.
        events.clear();
        banner.show(activity, container, "1000001678", new JSONObject("{\"showBannerCD\":30,\"AdCDVersion\":\"*\"}"), listener);
        idle();
        assertEquals(List.of("dismissed"), events);
    }

    @Test
    public void cooldownOfAnotherVersionDoesNotApply() throws Exception {
        // The same cooldown tied to version 0.9.0 is not applied here, so the second show after a
        // dismissal displays the bar again.
        String param = "{\"showBannerCD\":30,\"AdCDVersion\":\"0.9.0\"}";
        showAndReveal(param);
        findText(container, "×").performClick();
        events.clear();
        showAndReveal(param);
        assertFalse(events.contains("dismissed"));
        assertTrue(findText(container, "广告").isShown());
    }
}
