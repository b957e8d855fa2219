/*
 * Inflates layout j4 as its screen after the base onCreate runs, and keeps no state.
 */
package com.jalvirio.scanaccts.hypotheticalDevastatefb31;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class DetachEquationa0Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j4);
	}
}
