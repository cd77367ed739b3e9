// Stand-in for UMeng share (com.umeng.socialize), which no registry serves: the platforms the code names, with
// the app package each one is shared through (null for those this stand-in can't reach).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm", "微信"), WEIXIN_CIRCLE("com.tencent.mm", "朋友圈"), QQ("com.tencent.mobileqq", "QQ"),
    QZONE("com.tencent.mobileqq", "QQ空间"), SINA("com.sina.weibo", "新浪微博"), MORE, SMS, EMAIL, FLICKR, FOURSQUARE,
    TUMBLR, POCKET, PINTEREST, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE;

    final String packageName;
    final String label;

    SHARE_MEDIA() {
        this(null, null);
    }

    SHARE_MEDIA(String packageName, String label) {
        this.packageName = packageName;
        this.label = label == null ? name() : label;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }
}
