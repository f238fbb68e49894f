/*
 * Wraps the deletebutton layout in a clickable, focusable RelativeLayout and exposes the text of
 * that layout's tv view through getText and setText.
 */
package app.calviza.fengkcaify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gonglu.fkehadt.R;

public class ImageTextButton extends RelativeLayout{
	private TextView textView;
	
	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		textView = new TextView(context, attrs);
		//设置按钮的点击事件和焦点
		this.setClickable(true);
		this.setFocusable(true);
    	View v = LayoutInflater.from(context).inflate(R.layout.deletebutton, null);
    	this.addView(v);
    	textView = v.findViewById(R.id.tv);
       
	}
	public String getText(){
		// The cast works only while the label holds a plain String; styled text would throw
		// ClassCastException.
		return (String) textView.getText();
	}
	public void setText(String s){
		textView.setText(s);
	}
}
