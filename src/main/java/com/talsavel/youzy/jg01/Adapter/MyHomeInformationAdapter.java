/*
 * Backs the home page news ListView with InformationListDto items. Each row shows a cover picture,
 * the title, the date part of the creation time and the hit count. A ViewHolder stored in the
 * row's tag caches its views, so recycled rows skip the lookups.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talsavel.youzy.jg01.Entity.Information.InformationListDto;
import com.talsavel.youzy.jg01.R;

import java.util.List;

/**
 * Description:首页资讯listview adapter
 */
public class MyHomeInformationAdapter extends BaseAdapter {
    private Context context;
    private List<InformationListDto> list;
    public MyHomeInformationAdapter(Context context, List<InformationListDto> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Returns the adapter's own list, not a copy. Edits made through it change what the list shows
     * after the next notifyDataSetChanged.
     */
    public List<InformationListDto> getData(){
        return list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public InformationListDto getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as its tag, while a recycled row gives its
        // holder back through getTag, so every row view carries a holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_layout_information, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The placeholder is shown while the picture loads, which also covers the previous picture
        // in a recycled row.
        Glide.with(context).load(list.get(position).getPicUrl()).crossFade().
                placeholder(R.mipmap.main_mini_m).
                into(holder.informationitemimageview);
        holder.informationitemtextviewtitle.setText(list.get(position).getTitle());
        // Keeps only the text before the first space of the creation time.
        holder.informationitemtextviewdate.setText(list.get(position).getCreationTime().split(" ")[0]);
        // Appending "" turns the count into a string; passing the int directly would call the
        // resource-id overload of setText.
        holder.informationitemtextviewhot.setText(list.get(position).getHits()+"");

        return convertView;
    }

    /**
     * ViewHolder，防止频繁加载的卡顿
     */
    public class ViewHolder {
        /**
         * The inflated row this holder belongs to.
         */
        public final View root;
        public final ImageView informationitemimageview;
        public final TextView informationitemtextviewtitle;
        public final TextView informationitemtextviewdate;
        public final TextView informationitemtextviewhot;
        public ViewHolder(View root) {
            informationitemimageview = (ImageView) root.findViewById(R.id.information_item_imageview);
            informationitemtextviewtitle = (TextView) root.findViewById(R.id.information_item_textview_title);
            informationitemtextviewdate = (TextView) root.findViewById(R.id.information_item_textview_date);
            informationitemtextviewhot = (TextView) root.findViewById(R.id.information_item_textview_hot);
            this.root = root;
        }
    }
}
