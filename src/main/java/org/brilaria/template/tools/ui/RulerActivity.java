/*
 * Shows a screen using the StringIds.stringTitle layout id; its only behaviour is finishing the
 * activity when the title bar's left icon is tapped.
 */
package org.brilaria.template.tools.ui;

import common.HttpTransport;

import android.view.View;

import app.main.core.res.DrawableIds;
import app.main.core.res.StringIds;

import org.brilaria.template.tools.custom.CustomTitleBar;

public final class RulerActivity extends HttpTransport {
    @Override
    public int getLayoutId() {
        return StringIds.stringTitle;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((CustomTitleBar) findViewById(DrawableIds.toolTitleBar)).setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish closes this screen and returns to the activity beneath it in the back
                // stack.
                RulerActivity.this.finish();
            }
        });
    }

    @Override
    public void initEvents() {

    }

    @Override
    public boolean useDefaultStyle() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
