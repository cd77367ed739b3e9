package com.example.admin.blinddatedemo.model.bean.hd;

import java.io.Serializable;
import java.util.List;

/**
 * 精彩瞬间列表
 */
public class LineJCGoods implements Serializable {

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
        private List<MomentList> momentList;

        public List<MomentList> getMomentList() {
            return momentList;
        }

        public void setMomentList(List<MomentList> momentList) {
            this.momentList = momentList;
        }
    }

    public static class MomentList implements Serializable {
        private String thumpUpStatus;
        private MomentInfoBean momentInfo;

        public String getThumpUpStatus() {
            return thumpUpStatus;
        }

        public void setThumpUpStatus(String thumpUpStatus) {
            this.thumpUpStatus = thumpUpStatus;
        }

        public MomentInfoBean getMomentInfo() {
            return momentInfo;
        }

        public void setMomentInfo(MomentInfoBean momentInfo) {
            this.momentInfo = momentInfo;
        }

        public static class MomentInfoBean implements Serializable {
            private String id;
            private String title;
            private String time;
            private String viewNum;
            private String thumpUp;
            private String commentNum;
            private String cover;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getViewNum() {
                return viewNum;
            }

            public void setViewNum(String viewNum) {
                this.viewNum = viewNum;
            }

            public String getThumpUp() {
                return thumpUp;
            }

            public void setThumpUp(String thumpUp) {
                this.thumpUp = thumpUp;
            }

            public String getCommentNum() {
                return commentNum;
            }

            public void setCommentNum(String commentNum) {
                this.commentNum = commentNum;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
