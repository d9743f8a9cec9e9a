/*
 * Shows each CustomerInfoBean from a caller-supplied list as a row of text and edit views, and
 * copies edits of seven fields back into the bean for that row. getView fills a ViewHolder, stores
 * the row position as the tag of each edit view, and attaches TextSwitcher watchers only when the
 * row view is first inflated; recycled rows keep those watchers. Each watcher finds its row
 * through the holder's idNameView tag and routes the text by its fieldKey. additem and the delete
 * button refresh the adapter and then resize the ListView so all rows show at full height.
 */
package com.jx88.signature.adapternew;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jx88.signature.R;
import com.jx88.signature.bean.CustomerInfoBean;

import java.util.List;

public class cdGa4in1Adaper extends BaseAdapter {
	Context context;
	/**
	 * This is the caller's list object itself, and getMlist returns that same object, so edits
	 * made in rows reach the caller directly.
	 */
	private List<CustomerInfoBean> mlist;
	private ListView listView;
	public cdGa4in1Adaper(Context context, ListView listView, List<CustomerInfoBean> mlist) {
		this.context = context;
		this.listView = listView;
		this.mlist = mlist;
	}

	/**
	 * Adds nothing itself. The caller puts the new bean into the shared list first, then calls
	 * this so the adapter and the ListView height pick up the new row.
	 */
	public void additem(){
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
		// True only when this call inflated the row. It gates adding watchers, so a recycled row,
		// which already has its seven from creation, does not get a second set.
		boolean fresh = false;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_cdcusinfo11, null);
			holder = new ViewHolder(convertView,position);
			convertView.setTag(holder);
			fresh = true;
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The label number is one-based, so position 0 shows (1).
		holder.itemIdView.setText("客户信息("+(position+1)+")");
		// Name and phone are only displayed. No watcher is added for nameView or telView, so their
		// text is never written back.
		holder.nameView.setText(mlist.get(position).cus_name);
		mlist.get(position).cus_name = mlist.get(position).cus_name;
		mlist.get(position).cus_phone = mlist.get(position).cus_phone;
		holder.telView.setText(mlist.get(position).cus_phone);
		// Set before the setText calls below, so watchers already on a recycled row that fire
		// during those calls write to this row's bean, copying values it already holds.
		holder.idNameView.setTag(position);
		holder.idNameView.setText(mlist.get(position).cus_id_name);
		holder.idCardView.setText(mlist.get(position).cus_id_card);
		holder.addressView.setText(mlist.get(position).cus_address);
		holder.rjMoneyView.setText(mlist.get(position).con_money);
		holder.jjNameView.setText(mlist.get(position).emergency_name);
		holder.jjIdNameView.setText(mlist.get(position).emergency_ID_type);
		holder.jjIdCardView.setText(mlist.get(position).emergency_ID);
		// With a single row the delete button is hidden, so the button can never empty the list.
		if(mlist.size()<2) {
			holder.deleteButton.setVisibility(View.GONE);
		}else {
			holder.deleteButton.setVisibility(View.VISIBLE);
		}
		// The listener removes the index captured at this bind. notifyDataSetChanged then re-binds
		// the remaining rows with their shifted indices.
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mlist.remove(position);
				notifyDataSetChanged();
				setListViewHeightBasedOnChildren(listView);
			}
		});
		if (holder.idNameView.getTag() instanceof TextSwitcher) {
			holder.idNameView.removeTextChangedListener((TextSwitcher) holder.idNameView.getTag());
		}
		if (holder.idCardView.getTag() instanceof TextSwitcher) {
			holder.idCardView.removeTextChangedListener((TextSwitcher) holder.idCardView.getTag());
		}
		if (holder.addressView.getTag() instanceof TextSwitcher) {
			holder.addressView.removeTextChangedListener((TextSwitcher) holder.addressView.getTag());
		}
		if (holder.rjMoneyView.getTag() instanceof TextSwitcher) {
			holder.rjMoneyView.removeTextChangedListener((TextSwitcher) holder.rjMoneyView.getTag());
		}
		if (holder.jjNameView.getTag() instanceof TextSwitcher) {
			holder.jjNameView.removeTextChangedListener((TextSwitcher) holder.jjNameView.getTag());
		}
		if (holder.jjIdNameView.getTag() instanceof TextSwitcher) {
			holder.jjIdNameView.removeTextChangedListener((TextSwitcher) holder.jjIdNameView.getTag());
		}
		if (holder.jjIdCardView.getTag() instanceof TextSwitcher) {
			holder.jjIdCardView.removeTextChangedListener((TextSwitcher) holder.jjIdCardView.getTag());
		}
		// Every edit view gets the row index as its tag. Watchers read only idNameView's tag, so
		// that tag must stay an Integer or the cast in afterTextChanged fails.
		holder.idNameView.setTag(position);
		if (fresh) holder.idNameView.addTextChangedListener(new TextSwitcher(holder,"et_itempower_idname"));
		holder.idCardView.setTag(position);
		if (fresh) holder.idCardView.addTextChangedListener(new TextSwitcher(holder,"et_itempower_idcard"));
		holder.addressView.setTag(position);
		if (fresh) holder.addressView.addTextChangedListener(new TextSwitcher(holder,"et_itempower_address"));
		holder.rjMoneyView.setTag(position);
		if (fresh) holder.rjMoneyView.addTextChangedListener(new TextSwitcher(holder,"et_itempower_rjmoney"));

		holder.jjIdCardView.setTag(position);
		if (fresh) holder.jjIdCardView.addTextChangedListener(new TextSwitcher(holder,"et_itempower_jjidcard"));

		holder.jjIdNameView.setTag(position);
		if (fresh) holder.jjIdNameView.addTextChangedListener(new TextSwitcher(holder,"et_itempower_jjidname"));

		holder.jjNameView.setTag(position);
		if (fresh) holder.jjNameView.addTextChangedListener(new TextSwitcher(holder,"et_itempower_jjname"));

		return convertView;
	}
	
	/**
	 * Builds a fresh view for every row via getView with no recycled view, measures it unbounded,
	 * and sums the heights plus one divider between each pair. For example, 2 rows of 300 px with
	 * a 1 px divider give 600 + 1 = 601.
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
	 * Caches the row's views, looked up once when the row is inflated and reused by every later
	 * bind of that view.
	 */
	class ViewHolder {
		TextView nameView ;
		TextView itemIdView ;
		TextView deleteButton ;
		TextView telView ;
		EditText idNameView ;
		EditText idCardView ;
		EditText addressView ;
		EditText rjMoneyView ;
		EditText jjNameView ;
		EditText jjIdNameView ;
		EditText jjIdCardView ;
		public ViewHolder(View convertView,int pos) {
			itemIdView = (TextView)convertView.findViewById(R.id.tv_item_id);
			deleteButton = (TextView)convertView.findViewById(R.id.btn_delete);
			nameView = (TextView)convertView.findViewById(R.id.et_itempower_name);
			telView = (TextView)convertView.findViewById(R.id.et_itempower_tel);
			idNameView = (EditText)convertView.findViewById(R.id.et_itempower_idname);
			idCardView = (EditText)convertView.findViewById(R.id.et_itempower_idcard);
			addressView = (EditText)convertView.findViewById(R.id.et_itempower_address);
			rjMoneyView = (EditText)convertView.findViewById(R.id.et_itempower_rjmoney);
			jjNameView = (EditText)convertView.findViewById(R.id.et_itempower_jjname);
			jjIdNameView = (EditText)convertView.findViewById(R.id.et_itempower_jjidname);
			jjIdCardView = (EditText)convertView.findViewById(R.id.et_itempower_jjidcard);
		}
		
	}

	/**
	 * A watcher holds the holder rather than a position, so it follows whichever row the view is
	 * bound to at the moment.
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
			// Read at each change rather than stored, so the index is the one set by the latest
			// getView for this row view.
			int pos = (Integer) mHolder.idNameView.getTag();
			// Each of the seven keys matches exactly one branch and one bean field. A key with no
			// branch would change nothing.
			if("et_itempower_idname".equals(fieldKey)){
				mlist.get(pos).cus_id_name = s.toString();
			}
			else if("et_itempower_idcard".equals(fieldKey)){
				mlist.get(pos).cus_id_card = s.toString();
			}
			else if("et_itempower_address".equals(fieldKey)){
				mlist.get(pos).cus_address = s.toString();
			}
			else if("et_itempower_rjmoney".equals(fieldKey)){
				mlist.get(pos).con_money = s.toString();
			}
			else if("et_itempower_jjname".equals(fieldKey)){
				mlist.get(pos).emergency_name = s.toString();
			}
			else if("et_itempower_jjidcard".equals(fieldKey)){
				mlist.get(pos).emergency_ID = s.toString();
			}
			else if("et_itempower_jjidname".equals(fieldKey)){
				mlist.get(pos).emergency_ID_type = s.toString();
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
