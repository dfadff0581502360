// Stand-in for AlertView's OnItemClickListener (library not served by any registry): o is the AlertView, position the button's index (cancel = -1).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
