/*
 * Robolectric tests that check the banner CustomUnityActivity builds and how it reacts to hide and
 * show calls. Each test reads the banner's layout, parent chain and the unit id and request that
 * reach the stub AdView. Hide and show are checked by polling, because their effect only reaches
 * the view after a timer fires. A test that destroys the activity then checks that a later hide no
 * longer changes the banner.
 */
package com.brivinex.unity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class CustomUnityActivityTest {
    /**
     * Each test gets a new instance, so each one starts from a freshly created, started and
     * resumed activity.
     */
    private final ActivityController<CustomUnityActivity> controller = Robolectric.buildActivity(CustomUnityActivity.class).setup();
    private final CustomUnityActivity activity = controller.get();

    @Test
    @Config(qualifiers = "hdpi")
    public void launchPinsBannerTopLeftOverDecorView() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.adView.getLayoutParams();
        // The hdpi scale of 1.5 turns a 320 by 50 dp banner into 480 by 75 pixels.
        assertEquals(480, lp.width);
        assertEquals(75, lp.height);
        assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(RelativeLayout.TRUE, lp.getRule(RelativeLayout.ALIGN_PARENT_TOP));
        // The banner sits in its own layout, which hangs directly off the decor view and so is
        // drawn over the activity's content.
        assertSame(activity.parent, activity.adView.getParent());
        assertSame(activity.getWindow().getDecorView(), activity.parent.getParent());
        assertEquals("placeholder-pub-id", activity.adView.adUnitId);
        assertEquals(16, activity.adView.request.keywords.size());
    }

    @Test
    public void hideThenShowReachesBannerThroughTimer() throws InterruptedException {
        // The return code comes at once, while the visibility change arrives later, so it is
        // awaited.
        assertEquals(0, activity.hideAd());
        awaitVisibility(View.INVISIBLE);
        assertEquals(0, activity.showAd());
        awaitVisibility(View.VISIBLE);
        controller.destroy();
        activity.hideAd();
        // This waits past the timer delay and runs what it posted, so an unchanged banner shows
        // the hide after destroy was dropped.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    private void awaitVisibility(int visibility) throws InterruptedException {
        // Polls up to 50 times at 100 ms, about 5 seconds, and runs main-looper work each time so
        // the posted change can land.
        for (int i = 0; i < 50 && activity.adView.getVisibility() != visibility; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(visibility, activity.adView.getVisibility());
    }
}
