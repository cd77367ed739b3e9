package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 论坛帖子列表
 */
public class ListForum implements Serializable {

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
        private List<HlForumsBean> hlForums;

        public List<HlForumsBean> getHlForums() {
            return hlForums;
        }

        public void setHlForums(List<HlForumsBean> hlForums) {
            this.hlForums = hlForums;
        }

        public static class HlForumsBean implements Serializable {
            private String id;
            private String userId;
            private String title;
            private String content;
            private String time;
            private String fourmCommentCount;
            private String fourmPraiseCount;
            private String image;
            private String video;
            private String praiseStatus;
            private String shareNum;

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

            public String getFourmCommentCount() {
                return fourmCommentCount;
            }

            public void setFourmCommentCount(String fourmCommentCount) {
                this.fourmCommentCount = fourmCommentCount;
            }

            public String getFourmPraiseCount() {
                return fourmPraiseCount;
            }

            public void setFourmPraiseCount(String fourmPraiseCount) {
                this.fourmPraiseCount = fourmPraiseCount;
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

            public String getPraiseStatus() {
                return praiseStatus;
            }

            public void setPraiseStatus(String praiseStatus) {
                this.praiseStatus = praiseStatus;
            }

            public String getShareNum() {
                return shareNum;
            }

            public void setShareNum(String shareNum) {
                this.shareNum = shareNum;
            }
        }
    }
}
