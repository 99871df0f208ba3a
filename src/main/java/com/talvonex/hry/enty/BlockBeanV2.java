/*
 * Row model that fastjson fills from an answer, as RecordAdapter does through toJavaList: each
 * public field takes the JSON key of the same name, and list holds nested ListBean entries. Every
 * value is a String, counts and prices included. itemType is set through setItemType and read back
 * through getItemType, which a multi-item adapter uses to pick each row's layout.
 */
package com.talvonex.hry.enty;

import com.chad.library.adapter.base.MultiItemEntity;

import java.util.List;

public class BlockBeanV2 implements MultiItemEntity {

    public String icon, str, tips, circle_color, counts, btn, type, jiange;
    public List<ListBean> list;
    /**
     * Stays 0 until setItemType is called.
     */
    private int itemType;

    public String getIcon() { return icon; }
    public String getStr() { return str; }
    public String getTips() { return tips; }
    public String getCircle_color() { return circle_color; }
    public String getCounts() { return counts; }
    public String getBtn() { return btn; }
    public String getType() { return type; }
    public String getJiange() { return jiange; }
    public List<ListBean> getList() { return list; }
    public void setItemType(int itemType) { this.itemType = itemType; }

    @Override
    public int getItemType() { return itemType; }

    /**
     * One entry of list; its fields line up with JumpMethod.jump's parameters except content and
     * homeData.
     */
    public static class ListBean {
        public String view_type, is_need_login, SkipUIIdentifier, url, name, img, shop_type, fnuo_id, start_price,
                end_price, commission, goods_sales, keyword, goods_type_name, show_type_str, jsonInfo;

        public String getView_type() { return view_type; }
        public String getIs_need_login() { return is_need_login; }
        public String getSkipUIIdentifier() { return SkipUIIdentifier; }
        public String getUrl() { return url; }
        public String getName() { return name; }
        public String getImg() { return img; }
        public String getShop_type() { return shop_type; }
        public String getFnuo_id() { return fnuo_id; }
        public String getStart_price() { return start_price; }
        public String getEnd_price() { return end_price; }
        public String getCommission() { return commission; }
        public String getGoods_sales() { return goods_sales; }
        public String getKeyword() { return keyword; }
        public String getGoods_type_name() { return goods_type_name; }
        public String getShow_type_str() { return show_type_str; }
        public String getJsonInfo() { return jsonInfo; }
    }
}
