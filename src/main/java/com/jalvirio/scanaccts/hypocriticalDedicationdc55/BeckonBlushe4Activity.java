/*
 * Sets layout it as the content view once the base onCreate has run, and keeps no state.
 */
package com.jalvirio.scanaccts.hypocriticalDedicationdc55;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class BeckonBlushe4Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.it);
	}
}
