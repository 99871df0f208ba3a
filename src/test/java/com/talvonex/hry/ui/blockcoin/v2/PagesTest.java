/*
 * Robolectric tests of the screens against a local HTTP server: Host.serve answers each POST with
 * a JSON file from a data folder, and Host.idle steps the main looper until a condition holds,
 * since Volley answers arrive asynchronously. stop() after each test frees the address for the
 * next server.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnoro.www.wxapi.WXEntryActivity;
import com.talvonex.hry.R;
import com.talvonex.hry.host.Host;
import com.talvonex.hry.network.Urls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) throws Exception {
        // Starts a fresh server on the default data before the activity exists, so its first
        // request finds it; serve stops any earlier server first.
        Host.serve(new File("stubs/data"));
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    @After
    public void stop() {
        Host.stop();
    }

    @Test
    public void walletShowsTheAnswer() throws Exception {
        View wallet = open(MyBlockWalletActivity.class, null).getWindow().getDecorView();
        BlockCircleProgress ring = wallet.findViewById(R.id.progress_view);
        // Waits for the ring animation to reach progress 120; with 380 left the arc ends at 360 *
        // 120 / 500 = 86.4 degrees.
        Host.idle(() -> ring.mShownNum == 120);
        assertEquals(380, ring.mResidueNum);
        assertEquals(2, ((RecyclerView) wallet.findViewById(R.id.rv_operation_block)).getAdapter().getItemCount());
        Spanned status = (Spanned) ((TextView) wallet.findViewById(R.id.tv_status_str1)).getText();
        assertEquals(7, status.getSpanStart(status.getSpans(0, 9, Object.class)[0]));
    }

    @Test
    public void walletButtonsOpenPagesListingTheirRecords() throws Exception {
        Activity wallet = open(MyBlockWalletActivity.class, null);
        int[] buttons = {R.id.iv_block_detail, R.id.iv_block_rank, R.id.iv_grow_up_button};
        String[] firstRows = {"Task reward +20", "1. Lin 5200", "Daily sign-in +5"};
        for (int i = 0; i < 3; i++) {
            wallet.findViewById(buttons[i]).performClick();
            // Robolectric records started activities instead of launching them, so the intent is
            // read back and its class opened by hand with the same intent.
            Intent next = shadowOf(wallet).getNextStartedActivity();
            ViewGroup list = open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .findViewById(R.id.rv_list);
            Host.idle(() -> list.getChildCount() == 2);
            assertEquals(firstRows[i], text(list, R.id.tv_operation_name));
        }
        wallet.findViewById(R.id.back).performClick();
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void failedRequestShowsItsMessageAndLeavesThePage() throws Exception {
        // Data for the second round: the wallet answer rejects with success "0" and a msg.
        File data = Files.createTempDirectory("data").toFile();
        Files.write(new File(data, "block_v2_wallet.json").toPath(), "{\"success\":\"0\",\"msg\":\"Sign in\"}".getBytes());
        // The first round runs with no server up, since each test's After stops it, so Volley
        // fails with NoConnectionError; serving data afterwards makes the second round toast the
        // msg.
        for (String message : new String[]{"NoConnectionError", "Sign in"}) {
            ShadowToast.reset();
            View wallet = Robolectric.setupActivity(MyBlockWalletActivity.class).getWindow().getDecorView();
            Host.idle(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().contains(message));
            assertEquals("", text(wallet, R.id.tv_title));
            Host.serve(data);
        }
    }

    /**
     * Opens the VIP screen and waits until the pager has two pages and the second page's list
     * shows two rows.
     */
    private static Activity vip() throws Exception {
        Activity vip = open(NewVipLiftLevelActivity.class, null);
        ViewPager pager = vip.findViewById(R.id.vp_classify);
        Host.idle(() -> pager.getChildCount() == 2 && ((ViewGroup) pager.getChildAt(1)).getChildCount() == 2);
        return vip;
    }

    @Test
    public void vipHeaderShowsTheAnswer() throws Exception {
        View vip = vip().getWindow().getDecorView();
        assertEquals("Lin", text(vip, R.id.tv_name));
        assertEquals(0xFF3A2A5C, ((TextView) vip.findViewById(R.id.tv_vip_str)).getCurrentTextColor());
    }

    @Test
    public void vipBannersDropListsAndOpenTheTappedImage() throws Exception {
        Activity vip = vip();
        RecyclerView banners = vip.findViewById(R.id.rv_other);
        // Three banner rows are expected, the second with a 10 px bottom margin; tapping its
        // second image must open the base URL plus vip/right, the {base} placeholder having been
        // filled in by Host.serve.
        assertEquals(3, banners.getAdapter().getItemCount());
        assertEquals(10, ((ViewGroup.MarginLayoutParams) banners.getChildAt(1).getLayoutParams()).bottomMargin);
        banners.getChildAt(1).findViewById(R.id.iv_type3_two).performClick();
        assertEquals(Urls.BASE_URL + "vip/right", shadowOf(vip).getNextStartedActivity().getDataString());
    }

    @Test
    public void vipTabsShowEachCategorysItems() throws Exception {
        Activity vip = vip();
        TabLayout tabs = vip.findViewById(R.id.stl_classify);
        ViewPager pager = vip.findViewById(R.id.vp_classify);
        assertEquals("Travel", tabs.getTabAt(1).getText());
        // Selecting the second tab must move the pager to page 1; both pages stay attached, and
        // each page's first row is checked.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Tea set", text(pager.getChildAt(0), R.id.tv_operation_name));
        assertEquals("Hotel night", text(pager.getChildAt(1), R.id.tv_operation_name));
    }

    @Test
    public void vipCollapseSwapsTheTitleBars() throws Exception {
        Activity vip = vip();
        ((AppBarLayout) vip.findViewById(R.id.layout_appbar)).setExpanded(false, false);
        Host.idle(() -> vip.findViewById(R.id.view_title_bar).getAlpha() == 1);
        assertEquals(0, vip.findViewById(R.id.tv_title_white).getAlpha(), 0);
        vip.findViewById(R.id.iv_back_black).performClick();
        assertTrue(vip.isFinishing());
    }

    @Test
    public void weChatEntryResolvesStartsAndFinishes() throws Exception {
        // The entry page is looked up by class name string, so the test also checks that the
        // package manager resolves it, and the page must finish right after opening.
        Intent intent = new Intent().setClassName("com.selnoro.www", "com.selnoro.www.wxapi.WXEntryActivity");
        Activity entry = open(WXEntryActivity.class, intent);
        assertNotNull(entry.getPackageManager().resolveActivity(intent, 0));
        assertTrue(entry.isFinishing());
    }
}
