package com.example.admin.blinddatedemo.model.bean;

import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;

import java.io.Serializable;

/**
 * 动态详情
 */
public class GetDynamicDetail implements Serializable {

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
        private ListAllDynamic.ResultBean.DynamicBean dynamic;

        public ListAllDynamic.ResultBean.DynamicBean getDynamic() {
            return dynamic;
        }

        public void setDynamic(ListAllDynamic.ResultBean.DynamicBean dynamic) {
            this.dynamic = dynamic;
        }
    }
}
