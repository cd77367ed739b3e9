// Stand-in for youth Banner 1.4.x (com.youth.banner), which no registry serves for the support library:
// the indicator position the code names.
package com.youth.banner;

public class BannerConfig {
    public static final int RIGHT = 7;
}
