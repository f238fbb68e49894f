/*
 * Level-select screen. On first run, onCreate seeds the level table. SetupView then loads the
 * levels from DBManager into a GridView through GAdapter and shows a "beat X% of players" line
 * built from summed preference counters. Tapping an unlocked level opens MainActivity with its
 * position as "pathName". The DBManager opened in SetupView stays open until onDestroy closes it.
 */
package app.telrilin.fkehadt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import app.telrilin.fkcaify.adapter.GAdapter;
import app.telrilin.fkcaify.common.DBManager;
import app.telrilin.fkfy.bean.SetImage;

import com.gonglu.fkehadt.R;

import java.util.ArrayList;

public class ListActivity extends Activity {
	/**
	 * Nine level names in order; update seeds one row per name, and SetupView sums counters for
	 * keys 0 to 8, one per entry.
	 */
	public static String name[] = { "幼儿园", "小学生", "初中生", "高中生", "大学生", "研究生", "博士", "博士后", "院士" };
	private ArrayList<SetImage> deflist;
	private ArrayList<SetImage> list;
	private GridView gv;
	private DBManager db;
	private GAdapter ga;
	private TextView tv;
	private int mindex;
	private void SetupView() {
		gv = this.findViewById(R.id.gridview);
		db = new DBManager(this);
		list = db.query();
		tv=this.findViewById(R.id.list_tv);
		// Sums the counters stored under "0max_reader_index" through "8max_reader_index", each
		// counting as 0 when absent.
		int index=PreferenceManager.getDefaultSharedPreferences(this).getInt(0+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(1+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(2+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(3+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(4+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(5+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(6+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(7+"max_reader_index", 0)
				+PreferenceManager.getDefaultSharedPreferences(this).getInt(8+"max_reader_index", 0);
		// Integer math: index*100/720 minus 4, floored at 0. Index 360 gives 50-4 = 46%, while
		// index 28 gives 2800/720 = 3, which is not above 4, so 0%.
		tv.setText("你击败了全国的" + (index * 100 / 720>4?index * 100 / 720-4:0) + "%玩家");
		ga = new GAdapter(list, ListActivity.this,mindex);
		gv.setAdapter(ga);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 判断此关卡是否开启。
				if (list.get(position).getCode() != 0) {
					Intent intent = new Intent();
					intent.putExtra("pathName", position);
					intent.setClass(ListActivity.this, MainActivity.class);
					ListActivity.this.startActivity(intent);
					// Android applies this transition only when it is called right after
					// startActivity.
					ListActivity.this.overridePendingTransition(R.anim.out_to_left, R.anim.in_from_right);
					ListActivity.this.finish();
				}
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listactivity);
		// "version" reads -1 only until update stores 1, so the seeding runs once for each set of
		// app data.
		int version = PreferenceManager.getDefaultSharedPreferences(this).getInt("version", -1);
		if (version == -1) {
			update();
		}
		// The plain "max_reader_index" key, defaulting to 1, is used only when the launching
		// Intent carries no "mindex" extra.
		int readerIndex=PreferenceManager.getDefaultSharedPreferences(this).getInt("max_reader_index", 1);
		mindex=this.getIntent().getIntExtra("mindex", readerIndex);
		SetupView();
	}

	private void update() {
		deflist=new ArrayList<SetImage>();
		for(int i=0;i<name.length;i++){
			SetImage setImage=new SetImage();
			setImage.setName(name[i]);
			setImage.setCode(0);
			deflist.add(setImage);
		}
		DBManager dbManager=new DBManager(this);
		dbManager.add(deflist);
		// After all nine rows are added with code 0, the first name is given code 2; the grid and
		// the click handler treat any nonzero code as open.
		SetImage setImage=new SetImage();
		setImage.setCode(2);
		setImage.setName(name[0]);
		dbManager.updatarating(setImage);
		dbManager.closeDB();
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.putInt("version", 1).commit();
	}
	
	@Override
	public void onBackPressed() {
		this.finish();
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (db != null)
			db.closeDB();
	}


}
