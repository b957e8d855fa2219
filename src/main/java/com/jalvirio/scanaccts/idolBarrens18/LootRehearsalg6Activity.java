/*
 * Inflates layout j_ as its screen after the base onCreate runs, and holds no state.
 */
package com.jalvirio.scanaccts.idolBarrens18;

import android.app.Activity;
import android.os.Bundle;

import com.jalvirio.scanaccts.R;

public class LootRehearsalg6Activity extends Activity {	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.j_);
	}
}
