/*
 * Sets layout ir as the content view after calling the base onCreate, and keeps no state.
 */
package com.jalvirio.scanaccts.hingeStalleb30;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class StumpAversionb1Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ir);
	}
}
