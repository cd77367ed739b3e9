// Stand-in for Baidu OCR (com.baidu.ocr.sdk), which no registry serves: what ID-card recognition reads off a
// card (never produced here: see OCR).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private String name;
    private String idNumber;
    private String address;

    public String getName() {
        return name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getAddress() {
        return address;
    }
}
