package com.example.admin.blinddatedemo.model.bean.prefecture;

import com.example.admin.blinddatedemo.model.bean.home.HomeList;

import java.io.Serializable;
import java.util.List;

/**
 * 专区用户
 */
public class GetPrefectureInfo implements Serializable {

    private String code;
    private String message;
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private List<AllDataBean> allData;

        public List<AllDataBean> getAllData() {
            return allData;
        }

        public void setAllData(List<AllDataBean> allData) {
            this.allData = allData;
        }

        public static class AllDataBean implements Serializable {
            private HomeList.ResultBean.UserInfoListBean.UserInfoBean userInfo;

            public HomeList.ResultBean.UserInfoListBean.UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setUserInfo(HomeList.ResultBean.UserInfoListBean.UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }
        }
    }
}
