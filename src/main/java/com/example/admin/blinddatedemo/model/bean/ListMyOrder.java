package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单
 */
public class ListMyOrder implements Serializable {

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
        private List<HlOrdersBean> hlOrders;

        public List<HlOrdersBean> getHlOrders() {
            return hlOrders;
        }

        public void setHlOrders(List<HlOrdersBean> hlOrders) {
            this.hlOrders = hlOrders;
        }

        public static class HlOrdersBean implements Serializable {
            private String id;
            private String giftImage;
            private String name;
            private String totalPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGiftImage() {
                return giftImage;
            }

            public void setGiftImage(String giftImage) {
                this.giftImage = giftImage;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }
        }
    }
}
