// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves for the support library: told
// which image of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
