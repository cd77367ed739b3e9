package com.example.admin.blinddatedemo.model.bean;

/**
 * 送礼消息: 买家、礼物名称、数量、图片和收礼人
 */
public class PayGiftEnity {

    private String buyername;
    private String name;
    private String buygiftcount;
    private String image;
    private String isomerismId;

    public String getBuyername() {
        return buyername;
    }

    public void setBuyername(String buyername) {
        this.buyername = buyername;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBuygiftcount() {
        return buygiftcount;
    }

    public void setBuygiftcount(String buygiftcount) {
        this.buygiftcount = buygiftcount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsomerismId() {
        return isomerismId;
    }

    public void setIsomerismId(String isomerismId) {
        this.isomerismId = isomerismId;
    }
}
