/*
 * Serializable data holder for one menu entry: a normal and a grey icon resource, a title and a
 * target Class, plus an optional count, a warning flag and a force-clickable flag. The constructor
 * sets only the icons, title and class, so the three boxed fields stay null until their setters
 * are called, and readers must handle null.
 */
package com.altanex.all.customer.view;

import java.io.Serializable;

public class CustomerInfoMenuModel implements Serializable {



    /**
     * 菜单图标
     */
    private int drawable;

    /**
     * 灰色图标
     */
    private int drawableGrey;

    /**
     * 菜单标题
     */
    private String title;


    /**
     * 菜单上显示的数量
     */
    private Integer promote;

    /**
     * 角标
     */
    private Boolean warning;

    /**
     * 强制可点击
     */
    private Boolean forceClickable;



    /**
     * Boxed Boolean, so null stays distinct from false when read back through getForceClickable.
     */
    public void setForceClickable(Boolean forceClickable) {
        this.forceClickable = forceClickable;
    }

    public void setDrawableGrey(int drawableGrey) {
        this.drawableGrey = drawableGrey;
    }

    public int getDrawableGrey() {
        return drawableGrey;
    }

    public Boolean getForceClickable() {
        return forceClickable;
    }

    public Integer getPromote() {
        return promote;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getWarning() {
        return warning;
    }

    public void setPromote(Integer promote) {
        this.promote = promote;
    }

    public void setWarning(Boolean warning) {
        this.warning = warning;
    }




    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    /**
     * 菜单对应的页面
     */
    private Class activity;


    /**
     * Raw Class with no bound; whatever was stored is returned as is.
     */
    public Class getActivity() {
        return activity;
    }

    public void setActivity(Class activity) {
        this.activity = activity;
    }

    /**
     * Takes resource ids for both icons; nothing here checks that they are non-zero or that
     * activity is non-null.
     */
    public CustomerInfoMenuModel(int drawable, int drawableGrey, String title, Class activity) {
        this.drawable = drawable;
        this.drawableGrey = drawableGrey;
        this.title = title;
        this.activity = activity;
    }


}
