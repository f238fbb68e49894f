/*
 * Prints, in order, the percentage line and then each level's name, 未开启 for code 0 or 已开启
 * otherwise, and its score text.
 */
package app.telrilin.fkehadt;

import android.widget.GridView;
import android.widget.TextView;

import app.telrilin.fkfy.bean.SetImage;

import com.gonglu.fkehadt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (not a test): the app from its manifest, opened at the level list behind the
 * launcher's signature check, printing what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ListActivity list = Robolectric.setupActivity(ListActivity.class);
		System.out.println(((TextView) list.findViewById(R.id.list_tv)).getText());
		GridView gv = list.findViewById(R.id.gridview);
		for (int i = 0; i < gv.getCount(); i++) {
			// Each cell is built from the adapter, so every level's score is read even if it is
			// not laid out on screen.
			TextView score = gv.getAdapter().getView(i, null, gv).findViewById(R.id.item_tv2);
			System.out.println(ListActivity.name[i] + (((SetImage) gv.getItemAtPosition(i)).getCode() == 0 ? " 未开启 " : " 已开启 ") + score.getText());
		}
	}
}
