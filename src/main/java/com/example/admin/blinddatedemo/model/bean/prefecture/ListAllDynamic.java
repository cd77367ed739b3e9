package com.example.admin.blinddatedemo.model.bean.prefecture;

import java.io.Serializable;
import java.util.List;

/**
 * 动态列表; title 不为 null 的是论坛帖子
 */
public class ListAllDynamic implements Serializable {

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
        private List<DynamicBean> dynamic;

        public List<DynamicBean> getDynamic() {
            return dynamic;
        }

        public void setDynamic(List<DynamicBean> dynamic) {
            this.dynamic = dynamic;
        }

        public static class DynamicBean implements Serializable {
            private String id;
            private String userId;
            private String sex;
            private String nickName;
            private String headImage;
            private String associatorType;
            private String title;
            private String content;
            private String time;
            private String image;
            private String video;
            private String detailedAddress;
            private String dynamicCommentCount;
            private String dynamicPraiseCount;
            private String shareNum;
            private String praiseStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getAssociatorType() {
                return associatorType;
            }

            public void setAssociatorType(String associatorType) {
                this.associatorType = associatorType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public void setDetailedAddress(String detailedAddress) {
                this.detailedAddress = detailedAddress;
            }

            public String getDynamicCommentCount() {
                return dynamicCommentCount;
            }

            public void setDynamicCommentCount(String dynamicCommentCount) {
                this.dynamicCommentCount = dynamicCommentCount;
            }

            public String getDynamicPraiseCount() {
                return dynamicPraiseCount;
            }

            public void setDynamicPraiseCount(String dynamicPraiseCount) {
                this.dynamicPraiseCount = dynamicPraiseCount;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }

            public String getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(String praiseStatus) {
                this.praiseStatus = praiseStatus;
            }
        }
    }
}
