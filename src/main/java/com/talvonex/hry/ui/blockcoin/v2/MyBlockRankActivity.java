/*
 * MyBlockDetailActivity's list screen, fetching from Urls.BLOCK_V2_RANK instead.
 */
package com.talvonex.hry.ui.blockcoin.v2;

import com.talvonex.hry.network.Urls;

public class MyBlockRankActivity extends MyBlockDetailActivity {

    public MyBlockRankActivity() {
        mUrl = Urls.BLOCK_V2_RANK;
    }
}
