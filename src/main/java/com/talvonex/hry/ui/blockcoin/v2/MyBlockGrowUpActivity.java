/*
 * MyBlockDetailActivity's list screen, fetching from Urls.BLOCK_V2_GROW_UP instead.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import com.talvonex.hry.network.Urls;

public class MyBlockGrowUpActivity extends MyBlockDetailActivity {

    public MyBlockGrowUpActivity() {
        mUrl = Urls.BLOCK_V2_GROW_UP;
    }
}
