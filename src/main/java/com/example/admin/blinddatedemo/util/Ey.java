/*
 * Declares two nested enums, dataType and payType, whose constants are Chinese identifiers.
 */
package com.example.admin.blinddatedemo.util;

public class Ey {
    public enum dataType{
        指纹,人脸
    }
    public enum payType{
        线上服务,
        支付会员,
        上面的榜,
        下面的榜,
        付费活动报名,
        平台帮约,
        购买礼物
    }
}
