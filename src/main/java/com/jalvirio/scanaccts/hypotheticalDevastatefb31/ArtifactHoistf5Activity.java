/*
 * Inflates layout j0 as its screen after calling the base onCreate, and keeps no state.
 */
package com.jalvirio.scanaccts.hypotheticalDevastatefb31;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class ArtifactHoistf5Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j0);
	}
}
