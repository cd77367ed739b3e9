package com.example.admin.blinddatedemo.model.bean.lbs;

/**
 * 上传到高德云图的位置数据, 字段名即云图表的字段名
 */
public class LBSData {

    private String _id;
    private String userId;
    private String userImage;
    private String userName;
    private String _location;
    private String _address;
    private String sex;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void set_location(String _location) {
        this._location = _location;
    }

    public void set_address(String _address) {
        this._address = _address;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
