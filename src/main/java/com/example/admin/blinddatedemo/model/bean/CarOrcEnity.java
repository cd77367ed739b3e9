package com.example.admin.blinddatedemo.model.bean;

import java.util.List;

/**
 * 车型识别结果: 按可信度排列的车型名称
 */
public class CarOrcEnity {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
