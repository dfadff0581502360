/*
 * Feeds a plain ListView or Spinner from a list of SKX records, one inflated row per record with a
 * batch label and five score columns. getView reuses recycled row views. It caches each row's
 * TextViews in a ViewHolder stored as the view's tag, so the finds run only once per inflated
 * view.
 */
package com.talsavel.youzy.jg01.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsavel.youzy.jg01.Entity.SKX;
import com.talsavel.youzy.jg01.R;

import java.util.List;

public class SkxAdapter extends BaseAdapter{

    /**
     * Used only to inflate rows, so it must be able to resolve the app's layouts.
     */
    private Context context;
    /**
     * Held by reference, not copied. The list must be non-null, because getCount calls size() on
     * it directly.
     */
    private List<SKX> list;

    public SkxAdapter(Context context, List<SKX> list){
        this.context=context;
        this.list=list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids follow list order rather than record identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means nothing can be recycled. The row is inflated and its holder is
        // attached as the tag. Otherwise the tag set here earlier is read back.
        if (convertView==null) {
            // Inflates with no parent, so the layout's root layout parameters are not applied
            // against the list.
            convertView=View.inflate(context,R.layout.skx_layout_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }

        // Every column is rewritten on each call, which replaces text left over from the record a
        // recycled view last showed.
        holder.skxitemtextlqpc.setText(list.get(position).getLqpc());
        holder.skxitemtextsx0.setText(list.get(position).getScore_0());
        holder.skxitemtextsx1.setText(list.get(position).getScore_1());
        holder.skxitemtextsx2.setText(list.get(position).getScore_2());
        holder.skxitemtextsx3.setText(list.get(position).getScore_3());
        holder.skxitemtextsx4.setText(list.get(position).getScore_4());

        return convertView;
    }

    /**
     * Holds the six text views found once per inflated row. The lookups use ids from
     * skx_layout_item, so that layout must contain all of them.
     */
    public class ViewHolder {
        public final TextView skxitemtextlqpc;
        public final TextView skxitemtextsx0;
        public final TextView skxitemtextsx1;
        public final TextView skxitemtextsx2;
        public final TextView skxitemtextsx3;
        public final TextView skxitemtextsx4;
        public final View root;

        public ViewHolder(View root){
            this.skxitemtextlqpc =(TextView) root.findViewById(R.id.skx_item_text_lqpc);
            this.skxitemtextsx0 =(TextView) root.findViewById(R.id.skx_item_text_sx_0);
            this.skxitemtextsx1 =(TextView) root.findViewById(R.id.skx_item_text_sx_1);
            this.skxitemtextsx2 =(TextView) root.findViewById(R.id.skx_item_text_sx_2);
            this.skxitemtextsx3 =(TextView) root.findViewById(R.id.skx_item_text_sx_3);
            this.skxitemtextsx4 =(TextView) root.findViewById(R.id.skx_item_text_sx_4);
            this.root=root;
        }
    }

}
