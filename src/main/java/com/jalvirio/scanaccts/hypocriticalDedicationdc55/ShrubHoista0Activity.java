/*
 * Inflates layout iw as its screen once the base onCreate has run, and keeps no state.
 */
package com.jalvirio.scanaccts.hypocriticalDedicationdc55;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class ShrubHoista0Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iw);
	}
}
