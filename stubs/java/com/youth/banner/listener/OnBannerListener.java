package com.youth.banner.listener;

/** Stand-in for the Banner library's page click listener, which cannot be had here. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
