/*
 * Shows a string array as numbered list rows inflated from nn_adapter_listitem, the number being
 * the position plus one. getView fills the title and number, reusing a passed-in row instead of
 * inflating. Each bind calls drawCircle, which paints an oval behind the number in a color taken
 * from the circle_color resource array, loaded once when the adapter is built.
 */
package com.elvetor.yogatamil.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvetor.yogatamil.R;

public class MuthiraigalListAdapter extends BaseAdapter {

	private Activity activity;

	String[] nnList;
	
	private String[] circleColor;

	public MuthiraigalListAdapter(Activity activity, String[] nnList) {
		this.activity = activity;
		this.nnList = nnList;
		// Only indexes 0 to 8 of this array are read, so it needs at least nine parseable color
		// strings.
		this.circleColor = activity.getResources().getStringArray(
				R.array.circle_color);

	}

	@Override
	public int getCount() {
		return nnList.length;
	}

	@Override
	public Object getItem(int i) {
		return nnList[i];
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		View v = view;
		// A null view means no row is free for reuse; false keeps the new row out of the parent,
		// which adds it itself.
		if (v == null) {

			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.nn_adapter_listitem, viewGroup,
					false);
		}

		TextView title_txt = (TextView) v.findViewById(R.id.title_txt);
		TextView count = (TextView) v.findViewById(R.id.countTV);
		
		title_txt.setText(nnList[i].toString());
		count.setText(String.valueOf(i + 1));
		drawCircle(count, i);
		return v;
	}
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void drawCircle(TextView countTv, int i) {

		// Position 9 maps to index 0, so the tenth row repeats the first row's color.
		int circleColorIndex = i % 9;
		int height = countTv.getHeight() + 3;

		ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
		// Equal start and end colors make the gradient a solid fill.
		mDrawable.getPaint().setShader(
				new LinearGradient(0, 0, 0, height, Color
						.parseColor(circleColor[circleColorIndex]), Color
						.parseColor(circleColor[circleColorIndex]),
						Shader.TileMode.REPEAT));
		// Devices before Jelly Bean have no setBackground, so the older method is called there.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			countTv.setBackgroundDrawable(mDrawable);
		} else {
			countTv.setBackground(mDrawable);
		}
	}

}
