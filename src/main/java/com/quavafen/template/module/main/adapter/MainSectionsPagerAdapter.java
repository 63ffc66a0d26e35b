package com.quavafen.template.module.main.adapter;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.obraren.tool.base.fragment.AbstractFragment;

import java.util.List;

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 当前选中的Fragment
     */
    public AbstractFragment<?> currentFragment;

    /** Fragment列表 */
    private List<AbstractFragment<?>> fragments;

    /** 事务 */
    private FragmentTransaction transaction;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        transaction = fm.beginTransaction();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (Exception e) {
        }
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments != null ? fragments.get(position) : null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public List<AbstractFragment<?>> getFragments() {
        return fragments;
    }

    public void setFragments(List<AbstractFragment<?>> fragments) {
        this.fragments = fragments;
    }

    /** 销毁Fragments */
    public void destroyFragments() {
        if (fragments != null) {
            try {
                for (AbstractFragment<?> fragment : fragments) {
                    fragment.onDestroy();
                }
            } catch (Exception e) {
            }

            fragments.clear();
            fragments = null;
            transaction = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        currentFragment = object instanceof AbstractFragment ? (AbstractFragment<?>) object : null;
    }

    /**
     * 返回POSITION_NONE，刷新时所有页面都会重建
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
