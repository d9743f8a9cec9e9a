/*
 * Binds each CustomerInfoBean in a caller-supplied list to an inflated row of text and edit views,
 * and writes the two money fields back into the bean as the user types. getView fills a
 * ViewHolder, updates its position, and swaps each view's TextSwitcher watcher, which reads the
 * row index from that holder. additem and the delete button both change the shared list, call
 * notifyDataSetChanged, and then resize the ListView so every row shows without scrolling.
 */
package com.jx88.signature.adapternew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

public class SupplyPowerSure4in1Adaper extends BaseAdapter {
	Context context;
	/**
	 * This is the caller's list object itself, and getMlist returns that same object, so values
	 * typed into rows are visible to the caller.
	 */
	private List<CustomerInfoBean> mlist;
	/**
	 * This is the view resized after each add or delete. The resize reads getAdapter from it, so
	 * it must be the ListView this adapter is set on.
	 */
	private ListView listView;
	public SupplyPowerSure4in1Adaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
		this.context = context;
		this.listView = listView;
		this.mlist = mlist;
	}

	/**
	 * Appends a blank bean so a new empty row appears. The re-measure afterwards makes the
	 * ListView tall enough to show it.
	 */
	public void additem(){
		mlist.add(new CustomerInfoBean());
		notifyDataSetChanged();
		setListViewHeightBasedOnChildren(listView);
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public List<CustomerInfoBean> getMlist() {
		return mlist;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_cusinfo33, null);
			holder = new ViewHolder(convertView,position);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every bind, recycled or not, so watchers created for an earlier row now write
		// into this row. Because it is updated before the setText calls below, a watcher still
		// attached from the last bind copies the money values into this same row, which already
		// holds them.
		holder.position = position;
		// The label number is one-based, so position 0 shows (1).
		holder.itemIdView.setText("客户信息("+(position+1)+")");
		holder.nameView.setText(mlist.get(position).cus_name);
		holder.idCardView.setText(mlist.get(position).cus_id_card);
		holder.addressView.setText(mlist.get(position).cus_address);
		holder.telView.setText(mlist.get(position).cus_phone);
		mlist.get(position).cus_name = mlist.get(position).cus_name;
		mlist.get(position).cus_id_card = mlist.get(position).cus_id_card;
		mlist.get(position).cus_address = mlist.get(position).cus_address;
		mlist.get(position).cus_phone = mlist.get(position).cus_phone;
		holder.preMoneyView.setText(mlist.get(position).con_money);
		holder.realMoneyView.setText(mlist.get(position).cus_money);
		// With a single row the delete button is hidden, so the button can never empty the list.
		if(mlist.size()<2) {
			holder.deleteButton.setVisibility(View.GONE);
		}else {
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		// A new listener is set on each bind and removes the index captured here.
		// notifyDataSetChanged then re-binds the remaining rows, giving them listeners with their
		// shifted indices.
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mlist.remove(position);
				Log.d("测试删除", "onClick: "+position+new Gson().toJson(mlist));
				notifyDataSetChanged();
				setListViewHeightBasedOnChildren(listView);
			}
		});
		// Each of the six edit views keeps its own watcher as its tag so the next bind can remove
		// it; TextSwitcher reads the row position from the holder.
		watch(holder.nameView, new TextSwitcher(holder,"et_itempower_name"));
		watch(holder.idCardView, new TextSwitcher(holder,"et_itempower_idcard"));
		watch(holder.addressView, new TextSwitcher(holder,"et_itempower_address"));
		watch(holder.telView, new TextSwitcher(holder,"et_itempower_tel"));
		watch(holder.preMoneyView, new TextSwitcher(holder,"et_itempower_premoney"));
		watch(holder.realMoneyView, new TextSwitcher(holder,"et_itempower_realmoney"));
		return convertView;
	}

	/**
	 * Replaces rather than adds. A previous TextSwitcher kept in the tag is removed first, so a
	 * recycled view never carries two watchers writing to different rows.
	 */
	private void watch(TextView view, TextSwitcher watcher) {
		if (view.getTag() instanceof TextSwitcher) {
			view.removeTextChangedListener((TextSwitcher) view.getTag());
		}
		view.setTag(watcher);
		view.addTextChangedListener(watcher);
	}
	
	/**
	 * Builds a fresh view for every row through this adapter's getView with no recycled view,
	 * measures it unbounded, and sums the heights plus one divider between each pair. For example,
	 * 3 rows of 200 px with 2 px dividers give 600 + 2 × 2 = 604.
	 */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
			View listItem = listAdapter.getView(i, null, listView);
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();   
		params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		// listView.getDividerHeight()获取子项间分隔符占用的高度
		// params.height最后得到整个ListView完整显示需要的高度
		listView.setLayoutParams(params); 
	}


	/**
	 * Caches the row's views, looked up once when the row is inflated. position is the only field
	 * rewritten on each bind.
	 */
	class ViewHolder {
		TextView nameView ;
		TextView itemIdView ;
		TextView idCardView ;
		TextView deleteButton ;
		TextView telView ;
		TextView addressView ;
		EditText preMoneyView ;
		EditText realMoneyView ;
		int position ;
		public ViewHolder(View convertView,int pos) {
			itemIdView = (TextView)convertView.findViewById(R.id.tv_item_id);
			deleteButton = (TextView)convertView.findViewById(R.id.btn_delete);
			nameView = (TextView)convertView.findViewById(R.id.et_itempower_name);
			idCardView = (TextView)convertView.findViewById(R.id.et_itempower_idcard);
			addressView = (TextView)convertView.findViewById(R.id.et_itempower_address);
			telView = (TextView)convertView.findViewById(R.id.et_itempower_tel);
			preMoneyView = (EditText)convertView.findViewById(R.id.et_itempower_premoney);
			realMoneyView = (EditText)convertView.findViewById(R.id.et_itempower_realmoney);
		}
		
	}

	/**
	 * One watcher is created per edit view, and fieldKey picks which bean field receives the text.
	 */
	class TextSwitcher implements TextWatcher{
		private ViewHolder mHolder;
		String fieldKey;

		TextSwitcher(ViewHolder holder,String field) {
			super();
			fieldKey = field;
			mHolder = holder;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void afterTextChanged(Editable s) {
			// The row index comes from the holder's position set in getView, so one watcher class
			// serves every row.
			int pos = mHolder.position;
			// Only the two money keys have a branch, so text typed into the name, ID card, address
			// and phone views is not copied into the bean here.
			if("et_itempower_premoney".equals(fieldKey)){
				mlist.get(pos).con_money = s.toString();
			}
			else if("et_itempower_realmoney".equals(fieldKey)){
				mlist.get(pos).cus_money = s.toString();
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

	}
}
