/*
 * Plays one level. It reads the asset file named after the level number, one riddle per line, and
 * resumes at the saved question. Tile clicks fill the answer cells from left to right, and the
 * filled cells are checked only when all are full. A correct answer moves to the next riddle and
 * raises the stored progress and score. Finishing the level opens the next level in the database
 * and returns to ListActivity.
 */
package app.telrilin.fkehadt;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.calviza.fengkcaify.view.SelectButton;
import app.calviza.fengkcaify.view.TextButton;
import app.telrilin.fkcaify.common.DBManager;
import app.telrilin.fkfy.bean.SetImage;

import com.gonglu.fkehadt.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The game: the level's riddles one by one, answered with the four select tiles.
 */
public class MainActivity extends Activity {
	/**
	 * Each entry is one asset line split on "|": [0] is the riddle text, [1] the answer, and [2]
	 * the tile characters, of which only the first four are shown.
	 */
	private ArrayList<String[]> questions = new ArrayList<String[]>();
	// Tiles in the order they filled the answer cells.
	private ArrayList<SelectButton> used = new ArrayList<SelectButton>();
	private SelectButton[] selects = new SelectButton[4];
	private LinearLayout answerLayout;
	private TextView tv;
	/**
	 * The level number from the intent, or 0 if absent. It names the asset file and prefixes the
	 * preference keys.
	 */
	private int pathName;
	/**
	 * Position of the current riddle. It also counts the riddles answered in this level, which is
	 * what gets stored.
	 */
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		pathName = getIntent().getIntExtra("pathName", 0);
		try {
			// Level 3, for example, reads "3.txt". An IOException is only printed, so questions
			// keeps whatever lines were read before it.
			BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(pathName + ".txt"), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				questions.add(line.split("\\|"));
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		index = PreferenceManager.getDefaultSharedPreferences(this).getInt(pathName + "max_reader_index", 0);
		// A finished level has stored index equal to the number of riddles, so reopening it starts
		// again at riddle 0.
		if (index >= questions.size()) {
			index = 0;
		}
		tv = findViewById(R.id.main_tv);
		answerLayout = findViewById(R.id.answer_layout);
		LinearLayout selectLayout = findViewById(R.id.select_layout);
		for (int i = 0; i < selects.length; i++) {
			final SelectButton sb = (SelectButton) selectLayout.getChildAt(i);
			selects[i] = sb;
			sb.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					select(sb);
				}
			});
		}
		findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!used.isEmpty()) {
					((TextButton) answerLayout.getChildAt(used.size() - 1)).Selected();
					used.remove(used.size() - 1).setBg(R.drawable.content_text_bg);
				}
			}
		});
		show();
	}

	private void show() {
		String[] q = questions.get(index);
		tv.setText(q[0]);
		// used must be cleared together with the cells, because select uses used.size() as the
		// index of the next empty cell.
		used.clear();
		answerLayout.removeAllViews();
		// One blank cell per answer character, so a two-character answer gives two cells.
		for (int i = 0; i < q[1].length(); i++) {
			answerLayout.addView(new TextButton(this, "  ", 2));
		}
		for (int i = 0; i < selects.length; i++) {
			// Tile i shows character i of q[2]. q[2] must have at least four characters, or
			// substring throws.
			selects[i].setText(q[2].substring(i, i + 1));
			selects[i].setBg(R.drawable.content_text_bg);
		}
	}

	private void select(SelectButton sb) {
		int count = answerLayout.getChildCount();
		// A tile that is already placed, or a click when every cell is full, is ignored.
		if (used.contains(sb) || used.size() == count) {
			return;
		}
		((TextButton) answerLayout.getChildAt(used.size())).setText(sb.getText());
		sb.setBg(R.drawable.content_answer_bg);
		used.add(sb);
		// The answer is checked only once the last cell is filled.
		if (used.size() < count) {
			return;
		}
		String answer = "";
		for (SelectButton s : used) {
			// The answer is built in placement order, so the right tiles in the wrong order still
			// count as wrong.
			answer += s.getText();
		}
		// On a wrong answer the cells stay filled and nothing is stored. The player must delete
		// tiles to try again.
		if (!answer.equals(questions.get(index)[1])) {
			Toast.makeText(this, "答错了", Toast.LENGTH_SHORT).show();
			return;
		}
		index++;
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// Progress is written only when it beats the saved value, so replaying never lowers it.
		// The score is index*10: two riddles answered stores 2 and 20.
		if (index > sp.getInt(pathName + "max_reader_index", 0)) {
			sp.edit().putInt(pathName + "max_reader_index", index).putInt(pathName + "max_game_price", index * 10).commit();
		}
		if (index < questions.size()) {
			show();
			return;
		}
		// The last riddle is answered. Code 2 opens the level after this one, matched by its name
		// in ListActivity.name. The final level has no successor to open.
		if (pathName + 1 < ListActivity.name.length) {
			SetImage next = new SetImage();
			next.setName(ListActivity.name[pathName + 1]);
			next.setCode(2);
			DBManager db = new DBManager(this);
			db.updatarating(next);
			db.closeDB();
		}
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, ListActivity.class));
		finish();
	}
}
