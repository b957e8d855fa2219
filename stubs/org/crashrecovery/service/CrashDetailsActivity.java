// Stand-in for the crash-recovery SDK's details page (org.crashrecovery.service.CrashDetailsActivity): shows the
// text it is given (the report's name) in a plain text view.
package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CrashDetailsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        Bundle extras = getIntent().getExtras();
        StringBuilder sb = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                sb.append(extras.get(key)).append('\n');
            }
        }
        text.setText(sb.toString());
        setContentView(text);
    }
}
