/*
 * Inflates layout iy as its screen after the base onCreate runs, and keeps no state.
 */
package com.jalvirio.scanaccts.hypocriticalDedicationdc55;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class SwampSnapd3Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iy);
	}
}
