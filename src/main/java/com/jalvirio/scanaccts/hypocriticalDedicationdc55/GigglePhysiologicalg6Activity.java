/*
 * Sets layout iv as the content view after the base onCreate runs, and keeps no fields or state.
 */
package com.jalvirio.scanaccts.hypocriticalDedicationdc55;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class GigglePhysiologicalg6Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iv);
	}
}
