/*
 * Endpoint addresses, each the base plus a fixed path. The base is the hry.base_url system
 * property when set, else a local address; it is read once when the class loads, so the property
 * must be set before Urls is first used.
 */
package com.talvonex.hry.network;

public class Urls {

    public static final String BASE_URL = System.getProperty("hry.base_url", "http://127.0.0.1:8765/");
    public static final String BLOCK_V2_WALLET = BASE_URL + "block_v2_wallet";
    public static final String BLOCK_V2_DETAIL = BASE_URL + "block_v2_detail";
    public static final String BLOCK_V2_RANK = BASE_URL + "block_v2_rank";
    public static final String BLOCK_V2_GROW_UP = BASE_URL + "block_v2_grow_up";
    public static final String NEW_LIFT_LEVEL_HEAD = BASE_URL + "new_lift_level_head";
    public static final String NEW_LIFT_LEVEL_OTHER = BASE_URL + "new_lift_level_other";
    public static final String NEW_LIFT_LEVEL_CLASSIFY = BASE_URL + "new_lift_level_classify";
    public static final String NEW_LIFT_LEVEL_GOODS = BASE_URL + "new_lift_level_goods";
}
