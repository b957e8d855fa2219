/*
 * Sets layout ix as the content view after calling the base onCreate, and holds no fields or
 * state.
 */
package com.jalvirio.scanaccts.hypocriticalDedicationdc55;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class SolitudeTentativec2Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ix);
	}
}
