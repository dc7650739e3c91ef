/*
 * Holds a title, an int thumb and a checked flag; the two-argument constructor leaves checked
 * false.
 */
package com.miradex.medicine_mall.bean;

public class PageOneTopBean {

    public int thumb;
    public String title;

    public boolean checked;

    public PageOneTopBean() {
    }

    public PageOneTopBean(String title, int thumb) {
        this.title = title;
        this.thumb = thumb;
    }
}
