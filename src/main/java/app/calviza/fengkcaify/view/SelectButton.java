/*
 * Inflates selectlayout into a clickable, focusable RelativeLayout and keeps its select_tv label
 * and select_iv image, so callers can set the label text and swap the image background by resource
 * id.
 */
package app.calviza.fengkcaify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gonglu.fkehadt.R;

public class SelectButton extends RelativeLayout {

	TextView tv;
	ImageView iv;
	public SelectButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 将选字组件布局填充给他
		View v = LayoutInflater.from(context).inflate(R.layout.selectlayout,
				null);
		addView(v);
		this.setClickable(true);
		this.setFocusable(true);
		tv = v.findViewById(R.id.select_tv);
		iv = v.findViewById(R.id.select_iv);

	}

	public void setText(String s) {
	
		tv.setText(s);

	}

	public String getText() {
		// Like setText, this relies on the constructor having found select_tv, and the cast holds
		// only for plain String text.
		return (String) tv.getText();
	}

	public void setBg(int bg) {
		iv.setBackgroundResource(bg);
	}
}
