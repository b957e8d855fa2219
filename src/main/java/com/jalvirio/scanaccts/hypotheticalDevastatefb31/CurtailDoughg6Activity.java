/*
 * Inflates layout j2 as its screen once the base onCreate has run, and keeps no state.
 */
package com.jalvirio.scanaccts.hypotheticalDevastatefb31;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class CurtailDoughg6Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j2);
	}
}
