package com.example.admin.blinddatedemo.model.bean.prefecture;

import java.io.Serializable;
import java.util.List;

/**
 * 滚动推荐用户
 */
public class TrundleUser implements Serializable {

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
        private boolean rankingStatus;
        private List<UserInfosBean> userInfos;

        public boolean isRankingStatus() {
            return rankingStatus;
        }

        public void setRankingStatus(boolean rankingStatus) {
            this.rankingStatus = rankingStatus;
        }

        public List<UserInfosBean> getUserInfos() {
            return userInfos;
        }

        public void setUserInfos(List<UserInfosBean> userInfos) {
            this.userInfos = userInfos;
        }

        public static class UserInfosBean implements Serializable {
            private String id;
            private String headImage;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
