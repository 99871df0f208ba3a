/*
 * Adds a helper that sets the window's fullscreen flag, hiding the status bar.
 */
package com.talvonex.hry.dao;

import android.view.WindowManager;

public abstract class BaseFramActivity extends BaseActivity {

    protected void hiddenStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
