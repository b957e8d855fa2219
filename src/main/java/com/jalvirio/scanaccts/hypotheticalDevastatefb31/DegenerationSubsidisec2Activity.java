/*
 * Sets layout j3 as the content view after calling the base onCreate, and holds no fields or
 * state.
 */
package com.jalvirio.scanaccts.hypotheticalDevastatefb31;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class DegenerationSubsidisec2Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j3);
	}
}
