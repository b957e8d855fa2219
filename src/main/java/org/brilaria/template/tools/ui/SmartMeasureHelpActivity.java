/*
 * Shows a help screen from the StringIds.stringBack layout id, and tapping the title bar's left
 * icon finishes the activity.
 */
package org.brilaria.template.tools.ui;

import common.HttpTransport;

import android.view.View;

import app.main.core.res.DrawableIds;
import app.main.core.res.StringIds;

import org.brilaria.template.tools.custom.CustomTitleBar;

public class SmartMeasureHelpActivity extends HttpTransport {
    public CustomTitleBar titleBar;

    @Override
    public void initData() {
        // titleBar is assigned in initView, so this method must run after initView or the listener
        // call fails on a null titleBar.
        this.titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SmartMeasureHelpActivity.this.finish();
            }
        });
    }

    @Override
    public void initView() {
        this.titleBar = (CustomTitleBar) findViewById(DrawableIds.helpTitleBar);
    }

    @Override
    public int getLayoutId() {
        return StringIds.stringBack;
    }

    @Override
    public void initEvents() {

    }

    @Override
    public boolean useDefaultStyle() {
        return true;
    }
}
