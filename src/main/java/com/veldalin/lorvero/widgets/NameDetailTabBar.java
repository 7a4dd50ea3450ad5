/*
 * Builds a horizontal row of tabs, one inflated item per NameDetailTabModel. Tabs are built lazily
 * on the first measure pass that finds no children, so the tabs and the listener must be set
 * before layout. Each item's tag holds its index into tabs, and click handling uses it to find the
 * model. A click on a selectable tab clears every model's selected flag and every background, then
 * marks the clicked tab. The listener hears about the initial selection and about each click.
 */
package com.veldalin.lorvero.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.veldalin.lorvero.R;
import com.veldalin.lorvero.models.NameDetailTabModel;
import com.sn.controlers.SNLinearLayout;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

import java.util.ArrayList;

public class NameDetailTabBar extends SNLinearLayout {

    public NameDetailTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Zero for either color means unset: the text color stays as inflated and no selected
        // background is applied while building.
        TypedArray typedArray = $.obtainStyledAttr(attrs, R.styleable.NameDetailTabBar);
        textColor = typedArray.getColor(R.styleable.NameDetailTabBar_tabTextColor, 0);
        selected_background_color = typedArray.getColor(R.styleable.NameDetailTabBar_selectedBackgroundColor, 0);
        typedArray.recycle();
    }

    /**
     * A bar built in code gets no XML colors, so both stay zero.
     */
    public NameDetailTabBar(Context context, ArrayList<NameDetailTabModel> tabs) {
        super(context);
        this.tabs = tabs;
    }

    /**
     * Takes effect only while the bar has no children, since onMeasure calls initTabs only when it
     * is empty.
     */
    public void setTabs(ArrayList<NameDetailTabModel> tabs) {
        this.tabs = tabs;
    }

    /**
     * Inflated tab items in the same order as tabs, each tagged with its index.
     */
    ArrayList<SNElement> boxs;
    /**
     * Never cleared, so the first-tab fallback runs at most once per bar instance.
     */
    boolean alreadySelected;
    ArrayList<NameDetailTabModel> tabs;
    int textColor;
    int selected_background_color;

    void initTabs() {
        if (tabs != null) {

            $this.toViewGroup().removeAllViews();
            $this.toView(LinearLayout.class).setOrientation(HORIZONTAL);
            boxs = new ArrayList<>();

            int index = 0;
            for (NameDetailTabModel nameDetailTab : tabs) {
                // attachToRoot is false because the item is added explicitly at the end of the
                // loop.
                SNElement box = $this.layoutInflateResId(R.layout.widget_name_detail_tab_bar_item, $this.toViewGroup(), false);
                SNElement tvTitle = box.find(R.id.tvTitle);
                // The index tag lets the shared click logic map a view back to its model, e.g. the
                // third item carries 2.
                box.tag(index);
                boxs.add(box);
                if(textColor!=0) {
                    tvTitle.textColor(textColor);
                }
                tvTitle.text(nameDetailTab.getTitle());
                if(nameDetailTab.isSelected()) {
                    alreadySelected = true;
                    if(selected_background_color!=0) {
                        box.backgroundColor(selected_background_color);
                    }
                    if(nameDetailTabBarListener!=null) {
                        nameDetailTabBarListener.onInitSelected(box, nameDetailTab);
                    }
                }

                // Tabs that disallow selection still notify the listener but leave the current
                // selection untouched.
                box.click(new SNOnClickListener() {
                    @Override
                    public void onClick(SNElement view) {
                        if (boxs != null) {
                            int index = (int) view.tag();
                            NameDetailTabModel nameDetailTab = tabs.get(index);
                            if (nameDetailTab.isAllowSelected()) {
                                // Clear every model and every background first, so only the
                                // clicked tab ends up selected.
                                for (SNElement box : boxs) {
                                    int _index = (int) box.tag();
                                    NameDetailTabModel _nameDetailTab = tabs.get(_index);
                                    _nameDetailTab.setSelected(false);
                                    box.backgroundColor(0);
                                }
                                view.backgroundColor(selected_background_color);
                                nameDetailTab.setSelected(true);
                            }
                            if(nameDetailTabBarListener!=null) {
                                nameDetailTabBarListener.onClick(view, nameDetailTab);
                            }
                        }
                    }
                });
                $this.add(box);
                index++;
            }

            // no tab marked as selected: select the first one
            if(!alreadySelected && !boxs.isEmpty()) {
                alreadySelected = true;
                // Only the view and the listener get this default; the model's selected flag is
                // not changed here.
                SNElement box = boxs.get(0);
                NameDetailTabModel nameDetailTab = tabs.get(0);
                if(selected_background_color!=0) {
                    box.backgroundColor(selected_background_color);
                }
                if(nameDetailTabBarListener!=null) {
                    nameDetailTabBarListener.onInitSelected(box, nameDetailTab);
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The first pass can run with no children; the tabs are then built and the bar measured
        // again so the new items count toward its size.
        if(getChildCount()==0) {
            initTabs();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setNameDetailTabBarListener(NameDetailTabBarListener nameDetailTabBarListener) {
        this.nameDetailTabBarListener = nameDetailTabBarListener;
    }

    NameDetailTabBarListener nameDetailTabBarListener;

}
