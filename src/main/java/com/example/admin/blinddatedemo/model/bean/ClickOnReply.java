package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论的回复列表
 */
public class ClickOnReply implements Serializable {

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
        private List<ReplyListBean> replyList;

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        public static class ReplyListBean implements Serializable {
            private String commentId;
            private String content;
            private String fromUserHeadImage;
            private String fromUserNickName;
            private String fromUserId;
            private String time;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getFromUserHeadImage() {
                return fromUserHeadImage;
            }

            public void setFromUserHeadImage(String fromUserHeadImage) {
                this.fromUserHeadImage = fromUserHeadImage;
            }

            public String getFromUserNickName() {
                return fromUserNickName;
            }

            public void setFromUserNickName(String fromUserNickName) {
                this.fromUserNickName = fromUserNickName;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(String fromUserId) {
                this.fromUserId = fromUserId;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
