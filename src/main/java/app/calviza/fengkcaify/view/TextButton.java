/*
 * A bold text Button whose type chooses its look. Type 1 uses content_text_bg and type 2 uses
 * content_answer_bg, each as a square as wide as the decoded bitmap, and any other type keeps the
 * default background and size. Selected blanks the text and switches to the answer background.
 */
package app.calviza.fengkcaify.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.widget.Button;

import com.gonglu.fkehadt.R;

public class TextButton extends Button {

	/**
	 * Both widths are static, and every constructor call decodes both bitmaps again and overwrites
	 * them.
	 */
	private static int answer_width = 0;
	private static int text_width = 0;
	public TextButton(Context context,String text,int type) {
		super(context);
		answer_width=BitmapFactory.decodeResource(this.getResources(),R.drawable.content_answer_bg).getWidth();
		text_width = BitmapFactory.decodeResource(this.getResources(),R.drawable.content_text_bg).getWidth();
		setText(text);
		this.setTypeface(null, Typeface.BOLD);
		switch (type) {
		case 1:
			this.setBackgroundResource(R.drawable.content_text_bg);
			setWidth(text_width);
			setHeight(text_width);
			break;
		case 2:
			this.setBackgroundResource(R.drawable.content_answer_bg);
			setWidth(answer_width);
			setHeight(answer_width);
			break;
		default:
			break;
		}
	}
	public CharSequence Selected() {
		
			setText("  ");
			//设置answer——bg
			this.setBackgroundResource(R.drawable.content_answer_bg);
			return getText();
			
}
}
