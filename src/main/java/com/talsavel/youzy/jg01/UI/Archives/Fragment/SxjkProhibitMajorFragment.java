/*
 * A fragment that only inflates fragment_sxjk_prohibit_major into the given container, without
 * attaching it. It holds no state or listeners of its own.
 */
package com.talsavel.youzy.jg01.UI.Archives.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsavel.youzy.jg01.R;

public class SxjkProhibitMajorFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sxjk_prohibit_major, container, false);
    }
}
