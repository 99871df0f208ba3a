/*
 * Base for the app's screens: onCreate keeps the activity as both mActivity and mContext, binds
 * one MQuery to it, then runs createActivity, initData and initView in that order, so a subclass
 * sets its layout before later steps look views up.
 */
package com.talvonex.hry.dao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talvonex.hry.network.MQuery;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mActivity;
    protected Context mContext;
    protected MQuery mQuery;
    /**
     * Stays null here until a subclass creates it.
     */
    protected HashMap<String, String> mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        mQuery = new MQuery(this);
        createActivity(savedInstanceState);
        initData();
        initView();
    }

    public abstract void createActivity(Bundle savedInstanceState);

    public abstract void initData();

    public abstract void initView();
}
