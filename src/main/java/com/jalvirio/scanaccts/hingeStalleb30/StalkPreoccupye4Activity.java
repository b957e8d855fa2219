/*
 * Inflates layout iq as its screen once the base onCreate has run, and holds no state.
 */
package com.jalvirio.scanaccts.hingeStalleb30;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class StalkPreoccupye4Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iq);
	}
}
