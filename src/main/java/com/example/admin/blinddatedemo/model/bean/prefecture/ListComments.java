package com.example.admin.blinddatedemo.model.bean.prefecture;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表
 */
public class ListComments implements Serializable {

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
        private List<CommentListBean> commentList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public static class CommentListBean implements Serializable {
            private String id;
            private String fromUserId;
            private String sex;
            private String nickName;
            private String headPortrait;
            private String content;
            private String time;
            private String commentPraiseCount;
            private String thumpUpStatus;
            private int type;
            private int replyNumber;
            private String composeId;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(String fromUserId) {
                this.fromUserId = fromUserId;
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

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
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

            public String getCommentPraiseCount() {
                return commentPraiseCount;
            }

            public void setCommentPraiseCount(String commentPraiseCount) {
                this.commentPraiseCount = commentPraiseCount;
            }

            public String getThumpUpStatus() {
                return thumpUpStatus;
            }

            public void setThumpUpStatus(String thumpUpStatus) {
                this.thumpUpStatus = thumpUpStatus;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getReplyNumber() {
                return replyNumber;
            }

            public void setReplyNumber(int replyNumber) {
                this.replyNumber = replyNumber;
            }

            public String getComposeId() {
                return composeId;
            }

            public void setComposeId(String composeId) {
                this.composeId = composeId;
            }
        }
    }
}
