// Stand-in for renaudcerrato's FloatingSearchView 1.0.x (library not served by any registry): a bar with a navigation icon, an EditText search field and the app:fsv_menu menu (an ActionMenuView), over a RecyclerView of suggestions shown while the view is activated.
package com.mypopsy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.view.SupportMenuInflater;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FloatingSearchView extends LinearLayout {

    public interface OnIconClickListener {
        void onNavigationClick();
    }

    public interface OnSearchListener {
        void onSearchAction(CharSequence currentQuery);
    }

    public interface OnSearchFocusChangedListener {
        void onFocusChanged(boolean focused);
    }

    private final ImageView icon;
    private final EditText input;
    private final ActionMenuView menuView;
    private final RecyclerView suggestions;
    private OnIconClickListener iconClickListener;
    private OnSearchListener searchListener;
    private OnSearchFocusChangedListener focusListener;

    public FloatingSearchView(Context context) {
        this(context, null);
    }

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // the view itself takes focus when searching ends, so focus does not fall back into the field
        setFocusable(true);
        setFocusableInTouchMode(true);
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.WHITE);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iconClickListener != null) iconClickListener.onNavigationClick();
                else setActivated(!isActivated());
            }
        });
        int iconSize = (int) (48 * density);
        bar.addView(icon, new LayoutParams(iconSize, iconSize));

        input = new EditText(context);
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setBackgroundColor(Color.TRANSPARENT);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
            input.setHint(a.getText(0));
            a.recycle();
        }
        input.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus != isActivated()) setActivated(hasFocus);
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) return false;
                if (searchListener != null) searchListener.onSearchAction(getText());
                return true;
            }
        });
        bar.addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        menuView = new ActionMenuView(context);
        bar.addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int menuRes = menuResource(attrs);
        if (menuRes != 0) new SupportMenuInflater(context).inflate(menuRes, menuView.getMenu());

        suggestions = new RecyclerView(context);
        suggestions.setLayoutManager(new LinearLayoutManager(context));
        suggestions.setBackgroundColor(Color.WHITE);
        suggestions.setVisibility(GONE);
        addView(suggestions, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The menu resource named by the layout's {@code app:fsv_menu} attribute, or 0. */
    private static int menuResource(AttributeSet attrs) {
        if (attrs == null) return 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("fsv_menu".equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        }
        return 0;
    }

    public void setAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        suggestions.setAdapter(adapter);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        suggestions.setItemAnimator(animator);
    }

    /** The stand-in has no logo; accepted and ignored. */
    public void showLogo(boolean show) {
    }

    public void showMenu(boolean show) {
        menuView.setVisibility(show ? VISIBLE : GONE);
    }

    public void showIcon(boolean show) {
        icon.setVisibility(show ? VISIBLE : GONE);
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        iconClickListener = listener;
    }

    public void setOnMenuItemClickListener(ActionMenuView.OnMenuItemClickListener listener) {
        menuView.setOnMenuItemClickListener(listener);
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setOnSearchFocusChangedListener(OnSearchFocusChangedListener listener) {
        focusListener = listener;
    }

    public void addTextChangedListener(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    public void setText(CharSequence text) {
        input.setText(text);
        input.setSelection(input.length());
    }

    public CharSequence getText() {
        return input.getText();
    }

    public Menu getMenu() {
        return menuView.getMenu();
    }

    /**
     * Activated = searching: the field takes focus, the suggestions show and the focus listener
     * hears true; deactivating clears focus, hides the keyboard and the suggestions.
     */
    @Override
    public void setActivated(boolean activated) {
        if (activated == isActivated()) return;
        super.setActivated(activated);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (activated) {
            input.requestFocus();
            if (imm != null) imm.showSoftInput(input, 0);
        } else {
            if (input.hasFocus() && !requestFocus()) input.clearFocus();
            if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
        suggestions.setVisibility(activated ? VISIBLE : GONE);
        if (focusListener != null) focusListener.onFocusChanged(activated);
    }
}
