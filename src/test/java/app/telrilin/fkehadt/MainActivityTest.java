/*
 * Robolectric runs of the game through the real list. They check stored progress and score,
 * opening of the next level, no regression on replay, wrong answers, the delete button, and that
 * every level's asset can be played to the end from its own tiles.
 */
package app.telrilin.fkehadt;

import static app.telrilin.fkehadt.ListActivityTest.cell;
import static app.telrilin.fkehadt.ListActivityTest.grid;
import static app.telrilin.fkehadt.ListActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calviza.fengkcaify.view.SelectButton;
import app.telrilin.fkfy.bean.SetImage;

import com.gonglu.fkehadt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The same default preferences MainActivity reads and writes.
	 */
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/**
	 * Goes through the list's click handler and builds the game from the intent the list started,
	 * so pathName arrives as it does in the app.
	 */
	static MainActivity open(ListActivity list, int level) {
		grid(list).performItemClick(cell(list, level), level, level);
		return Robolectric.buildActivity(MainActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	static ListActivity back(MainActivity game) {
		// Builds the ListActivity that the game started when it finished or when back was pressed.
		return Robolectric.buildActivity(ListActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
	}

	/**
	 * Clicks the first tile showing the character. If no tile shows it, an AssertionError is
	 * thrown, so every tap also checks that the tile exists.
	 */
	static void tap(MainActivity game, String character) {
		LinearLayout tiles = game.findViewById(R.id.select_layout);
		for (int i = 0; i < tiles.getChildCount(); i++) {
			if (((SelectButton) tiles.getChildAt(i)).getText().equals(character)) {
				tiles.getChildAt(i).performClick();
				return;
			}
		}
		throw new AssertionError("no tile " + character);
	}

	static String answer(MainActivity game, int i) {
		return ((TextView) ((LinearLayout) game.findViewById(R.id.answer_layout)).getChildAt(i)).getText().toString();
	}

	@Test
	public void playingLevelZeroThroughStoresScoreAndOpensNext() {
		MainActivity game = open(Robolectric.setupActivity(ListActivity.class), 0);
		// The first tap fills level 0's one-cell first answer and the next two fill the second, so
		// both riddles are answered: index 2, score 20.
		tap(game, "告");
		tap(game, "明");
		tap(game, "白");
		assertEquals(2, prefs.getInt("0max_reader_index", 0));
		assertEquals(20, prefs.getInt("0max_game_price", 0));
		ListActivity list = back(game);
		// Level 1 was opened by the database update made when level 0 finished.
		assertTrue(((SetImage) grid(list).getItemAtPosition(1)).getCode() != 0);
		assertEquals("20分", text(cell(list, 0), R.id.item_tv2));
		// A finished level starts again at its first question, and replaying lowers nothing.
		tap(open(list, 0), "告");
		assertEquals(2, prefs.getInt("0max_reader_index", 0));
		assertEquals(20, prefs.getInt("0max_game_price", 0));
	}

	@Test
	public void wrongAnswerStoresNothingAndDeleteFreesTheTile() {
		MainActivity game = open(Robolectric.setupActivity(ListActivity.class), 0);
		View delete = game.findViewById(R.id.delete);
		// The first answer has one cell, so a single wrong tile completes it and triggers the
		// toast.
		tap(game, "生");
		assertEquals("答错了", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains("0max_reader_index"));
		delete.performClick();
		// The second delete finds nothing placed and does nothing; the cell stays blank.
		delete.performClick();
		assertEquals("  ", answer(game, 0));
		tap(game, "生");
		assertEquals("生", answer(game, 0));
		// The correct 告 answers riddle 0 and moves to the two-cell riddle. The second 白 is ignored
		// because that tile is already placed, so cell 1 stays blank.
		delete.performClick();
		tap(game, "告");
		tap(game, "白");
		tap(game, "白");
		assertEquals("  ", answer(game, 1));
	}

	@Test
	public void everyLevelLoadsAndEachAnswerComesFromItsTiles() throws Exception {
		ListActivity list = Robolectric.setupActivity(ListActivity.class);
		for (int level = 0; level < 9; level++) {
			MainActivity game = open(list, level);
			BufferedReader reader = new BufferedReader(new InputStreamReader(game.getAssets().open(level + ".txt"), "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				String[] q = line.split("\\|");
				assertEquals(q[0], text(game.getWindow().getDecorView(), R.id.main_tv));
				for (char c : q[1].toCharArray()) {
					tap(game, String.valueOf(c));
				}
			}
			list = back(game);
		}
		// Level 8's file has two riddles, so finishing it stores 2.
		assertEquals(2, prefs.getInt("8max_reader_index", 0));
	}
}
