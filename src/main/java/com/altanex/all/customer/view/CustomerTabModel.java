/*
 * Serializable holder for one tab's display title, identifying key and count, set through the
 * constructor and changeable through setters.
 */
package com.altanex.all.customer.view;

import java.io.Serializable;

public class CustomerTabModel implements Serializable {

    /**
     * 标题
     */
    private String title;

    /**
     * 标识
     */
    private String key;

    /**
     * 数量
     */
    private int count;





    /**
     * Count is a primitive int, so a tab without a number carries 0 rather than null.
     */
    public CustomerTabModel(String title, String key, int count) {
        this.title = title;
        this.key = key;
        this.count = count;
    }


    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
