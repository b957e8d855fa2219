/*
 * Shows the results of a measurement. onCreate reads one Bundle extra from the launching intent,
 * copies five strings from it into fields and puts them into text views, adding fixed suffixes to
 * the height and the two pitch values. Click listeners for the back text and the action image are
 * attached before the bundle is read. If the intent carries no such bundle, getBundleExtra returns
 * null and the first getString call throws.
 */
package org.brilaria.template.tools.distance;

import support.compat.app.BaseActivity;

import components.ActionClickListener;
import components.BackClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import feature.host.main.app.setup.StringDecoder;

import app.resources.generated.ids.DrawableIds;
import app.resources.generated.ids.StringIds;

public class DistanceDataActivity extends BaseActivity
{

	public TextView heightView;
	public TextView  endPitchView;
	public TextView startPitchView;
	public TextView distanceView;
	public TextView resultView;
	public TextView backButton;
	public ImageView  actionImage;

	public String height;
	public String resultText;
	public String endPitch;
	/**
	 * Displayed in startPitchView.
	 */
	public String resultPitch;
	public String distance;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(StringIds.distanceData);

		// 获取视图
		heightView = (TextView) findViewById(DrawableIds.heightView);
		endPitchView = (TextView) findViewById(DrawableIds.endPitchView);
		startPitchView = (TextView) findViewById(DrawableIds.startPitchView);
		distanceView = (TextView) findViewById(DrawableIds.distanceView);
		resultView = (TextView) findViewById(DrawableIds.resultView);
		backButton = (TextView) findViewById(DrawableIds.backButton);
		actionImage = (ImageView) findViewById(DrawableIds.resultButton);

		backButton.setOnClickListener(new BackClickListener(this));
		actionImage.setOnClickListener(new ActionClickListener(this));

		// 获取传过来的数据
		Bundle bundle3 = this.getIntent().getBundleExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
		height = bundle3.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		resultText = bundle3.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		endPitch = bundle3.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		resultPitch = bundle3.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		distance = bundle3.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

		heightView.setText(height + StringDecoder.decode(new byte[]{}, new byte[]{}));
		endPitchView.setText(endPitch + StringDecoder.decode(new byte[]{}, new byte[]{}));
		startPitchView.setText(resultPitch + StringDecoder.decode(new byte[]{}, new byte[]{}));
		// resultText and distance are shown as received, without a suffix.
		resultView.setText(resultText);
		distanceView.setText(distance);

	}


	//返回
	public void onBackClick(View v){
		// Closes this screen and returns to the activity below it on the back stack.
		finish();
	}

}
