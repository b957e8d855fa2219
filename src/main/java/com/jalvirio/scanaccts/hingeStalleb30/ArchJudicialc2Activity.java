/*
 * Inflates layout io as its screen after calling the base onCreate, and holds no fields or state.
 */
package com.jalvirio.scanaccts.hingeStalleb30;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class ArchJudicialc2Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.io);
	}
}
