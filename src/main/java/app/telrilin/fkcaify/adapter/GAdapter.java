/*
 * Feeds a GridView of levels from a list of SetImage items. Each cell shows the item's name and,
 * for unlocked items, the best score read from default SharedPreferences. Item ids are simply
 * positions.
 */
package app.telrilin.fkcaify.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.telrilin.fkfy.bean.SetImage;

import com.gonglu.fkehadt.R;

import java.util.ArrayList;

public class GAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The list is held by reference, so changes made to it by the caller appear once the grid
	 * refreshes.
	 */
	private ArrayList<SetImage> list; 
	private Context context;
	public GAdapter(ArrayList<SetImage> list,Context context,int index){
		this.list=list;	
		this.context=context;
		inflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		
		return list.size();
	}
	
	@Override
	public SetImage getItem( int position) {
	
		return list.get(position);
	}
	
	@Override
	public long getItemId( int position) {
	
		return position;
	}
	
	@Override
	public View getView( int position,  View convertView,
			 ViewGroup parent) {
		if(convertView==null){
			// Inflated without a parent; every call below sets the text and background again.
			convertView=inflater.inflate(R.layout.gridview_itme, null);
		
		}
		TextView tv=convertView.findViewById(R.id.item_tv);
		TextView tv2=convertView.findViewById(R.id.item_tv2);
		// The key is the position followed by the suffix, so cell 3 reads "3max_game_price"; a
		// level that was never scored shows 0分.
		int score=PreferenceManager.getDefaultSharedPreferences(context).getInt(position+"max_game_price", 0);
		SetImage image=list.get(position);
		tv.setText(image.getName());
		// Code 0 marks a locked level: locked background, and no score text.
		if(image.getCode()==0){
			convertView.setBackgroundResource(R.drawable.no_gv_itme_bg);
			tv2.setText("");
		
		}else {
			convertView.setBackgroundResource(R.drawable.new_bg);
			tv2.setText(score+"分");
		}
		return convertView;
	}

}
