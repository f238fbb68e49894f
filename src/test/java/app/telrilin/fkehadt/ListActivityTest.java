/*
 * Robolectric checks of the level list. They cover the nine levels seeded on first start with only
 * the first open, the percentage and score text drawn from stored counters, and that only an open
 * level starts the game. The static helpers are shared with MainActivityTest.
 */
package app.telrilin.fkehadt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.telrilin.fkfy.bean.SetImage;

import com.gonglu.fkehadt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
	static GridView grid(ListActivity list) {
		return list.findViewById(R.id.gridview);
	}

	static View cell(ListActivity list, int position) {
		GridView gv = grid(list);
		// Builds a fresh cell view from the adapter, so the check does not depend on which grid
		// children are laid out.
		return gv.getAdapter().getView(position, null, gv);
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	@Test
	public void firstStartSeedsNineLevelsOnlyOnce() {
		// The first launch seeds the rows and the second must not add more: the database persists
		// within the test, so a repeated seed would show 18 cells.
		Robolectric.setupActivity(ListActivity.class);
		ListActivity list = Robolectric.setupActivity(ListActivity.class);
		GridView gv = grid(list);
		assertEquals(9, gv.getCount());
		// With no stored counters the percentage is 0%.
		assertEquals("你击败了全国的0%玩家", text(list.getWindow().getDecorView(), R.id.list_tv));
		for (int i = 0; i < 9; i++) {
			View cell = cell(list, i);
			assertEquals(ListActivity.name[i], text(cell, R.id.item_tv));
			// Only level 0 is open; it uses new_bg while every locked level uses no_gv_itme_bg.
			assertEquals(i == 0 ? R.drawable.new_bg : R.drawable.no_gv_itme_bg, shadowOf(cell.getBackground()).getCreatedFromResId());
			assertEquals(i == 0, ((SetImage) gv.getItemAtPosition(i)).getCode() != 0);
		}
		// The score text is the stored game price followed by 分, and an unplayed level shows 0分.
		assertEquals("0分", text(cell(list, 0), R.id.item_tv2));
	}

	@Test
	public void countersSetPercentageAndScore() {
		// The same counters are stored for all nine levels. The test pins the 46% and 30分 that
		// result from them.
		for (int i = 0; i < 9; i++) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putInt(i + "max_reader_index", 40).putInt(i + "max_game_price", 30).commit();
		}
		ListActivity list = Robolectric.setupActivity(ListActivity.class);
		assertEquals("你击败了全国的46%玩家", text(list.getWindow().getDecorView(), R.id.list_tv));
		assertEquals("30分", text(cell(list, 0), R.id.item_tv2));
		// Once everything is cleared except level 8's reader index, the percentage drops back to
		// 0%.
		PreferenceManager.getDefaultSharedPreferences(list).edit().clear().putInt("8max_reader_index", 35).commit();
		list = Robolectric.setupActivity(ListActivity.class);
		assertEquals("你击败了全国的0%玩家", text(list.getWindow().getDecorView(), R.id.list_tv));
	}

	@Test
	public void openLevelStartsGameAndLockedDoesNothing() {
		ListActivity list = Robolectric.setupActivity(ListActivity.class);
		GridView gv = grid(list);
		// Clicking locked level 1 starts nothing. Clicking open level 0 starts MainActivity with
		// pathName 0 and finishes the list.
		gv.performItemClick(cell(list, 1), 1, 1);
		assertNull(shadowOf(list).getNextStartedActivity());
		gv.performItemClick(cell(list, 0), 0, 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(0, intent.getIntExtra("pathName", -1));
		assertTrue(list.isFinishing());
	}
}
