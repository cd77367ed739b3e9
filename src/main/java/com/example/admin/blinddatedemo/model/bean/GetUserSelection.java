/*
 * Holds a search response as three nested Serializable beans: the outer object carries a code and
 * a message beside a ResultBean, which pairs a String infoPercent with a SpouseStandardBean of
 * about two dozen String criteria plus a double infoPercent. Every getter returns exactly what its
 * matching setter last stored, with no validation, conversion or copying. No call order is
 * required, and any field read before it is set gives null, or 0.0 for the double. Because each
 * nested class is static, a ResultBean or SpouseStandardBean can be built on its own and attached
 * later through its parent's setter.
 */
package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 搜索
 */

public class GetUserSelection implements Serializable{

    /**
     * The status code is kept as text rather than a number and stays null until setCode is called.
     */
    private String code;
    private String message;
    /**
     * May stay null, so callers of getResult must check it before reaching into the spouse
     * criteria.
     */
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

    /**
     * It must stay Serializable, because serializing the outer object also writes this field. Java
     * serialization throws NotSerializableException for any non-transient field whose object class
     * is not Serializable.
     */
    public static class ResultBean implements Serializable{

        /**
         * This String is separate from the double infoPercent inside SpouseStandardBean. Setting
         * one never updates the other, so a caller that needs both values must set each one.
         */
        private String infoPercent;
        private SpouseStandardBean spouseStandard;

        public String getInfoPercent() {
            return infoPercent;
        }

        public void setInfoPercent(String infoPercent) {
            this.infoPercent = infoPercent;
        }

        public SpouseStandardBean getSpouseStandard() {
            return spouseStandard;
        }

        public void setSpouseStandard(SpouseStandardBean spouseStandard) {
            this.spouseStandard = spouseStandard;
        }

        /**
         * All criteria are Strings except infoPercent. Range values such as ageScope or
         * statureScope are kept in whatever text form was supplied and are never parsed or checked
         * here.
         */
        public static class SpouseStandardBean implements Serializable{

            private String constellation;
            private String maritalStatus;
            private String smoke;
            private String workArea;
            private String child;
            private String weight;
            private String nationalityArea;
            private String drink;
            private String religion;
            private String woriProvince;
            private String animal;
            private String statureScope;
            private String ageScope;
            private String annualEarningsScope;
            private String marriageTime;
            private String workCity;
            private String bewrite;
            private String nationalityCity;
            private String nationalityProvince;
            private String occupation;
            /**
             * rows and page sit among the criteria as plain Strings. Nothing here parses them, so
             * a value such as "10" stays text until a caller converts it.
             */
            private String rows;
            private String id;
            private  String userId;
            /**
             * Because this is a primitive double, an unset value reads as 0.0 rather than null and
             * can't be told apart from an explicit zero.
             */
            private double infoPercent;
            private String page;

            public String getWorkArea() {
                return workArea;
            }

            public void setWorkArea(String workArea) {
                this.workArea = workArea;
            }

            public String getNationalityArea() {
                return nationalityArea;
            }

            public void setNationalityArea(String nationalityArea) {
                this.nationalityArea = nationalityArea;
            }

            /**
             * Returns this bean's double, not ResultBean's String infoPercent of the same name.
             */
            public double getInfoPercent() {
                return infoPercent;
            }

            public void setInfoPercent(double infoPercent) {
                this.infoPercent = infoPercent;
            }

            public String getOccupation() {
                return occupation;
            }

            public void setOccupation(String occupation) {
                this.occupation = occupation;
            }

            public String getAgeScope() {
                return ageScope;
            }

            public void setAgeScope(String ageScope) {
                this.ageScope = ageScope;
            }

            public String getAnimal() {
                return animal;
            }

            public void setAnimal(String animal) {
                this.animal = animal;
            }

            public String getAnnualEarningsScope() {
                return annualEarningsScope;
            }

            public void setAnnualEarningsScope(String annualEarningsScope) {
                this.annualEarningsScope = annualEarningsScope;
            }

            public String getBewrite() {
                return bewrite;
            }

            public void setBewrite(String bewrite) {
                this.bewrite = bewrite;
            }

            public String getChild() {
                return child;
            }

            public void setChild(String child) {
                this.child = child;
            }

            public String getConstellation() {
                return constellation;
            }

            public void setConstellation(String constellation) {
                this.constellation = constellation;
            }

            public String getDrink() {
                return drink;
            }

            public void setDrink(String drink) {
                this.drink = drink;
            }

            /**
             * id and userId are independent fields; no link between them is enforced, so setting
             * one leaves the other unchanged.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMaritalStatus() {
                return maritalStatus;
            }

            public void setMaritalStatus(String maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public String getMarriageTime() {
                return marriageTime;
            }

            public void setMarriageTime(String marriageTime) {
                this.marriageTime = marriageTime;
            }

            public String getNationalityCity() {
                return nationalityCity;
            }

            public void setNationalityCity(String nationalityCity) {
                this.nationalityCity = nationalityCity;
            }

            public String getNationalityProvince() {
                return nationalityProvince;
            }

            public void setNationalityProvince(String nationalityProvince) {
                this.nationalityProvince = nationalityProvince;
            }

            /**
             * Returns the raw text; a null here means setPage was never called, not page zero.
             */
            public String getPage() {
                return page;
            }

            public void setPage(String page) {
                this.page = page;
            }

            public String getReligion() {
                return religion;
            }

            public void setReligion(String religion) {
                this.religion = religion;
            }

            public String getRows() {
                return rows;
            }

            public void setRows(String rows) {
                this.rows = rows;
            }

            public String getSmoke() {
                return smoke;
            }

            public void setSmoke(String smoke) {
                this.smoke = smoke;
            }

            public String getStatureScope() {
                return statureScope;
            }

            public void setStatureScope(String statureScope) {
                this.statureScope = statureScope;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            /**
             * The accessor names follow the field spelling exactly, so a rename of woriProvince
             * has to change the field, getter and setter together to keep them matching.
             */
            public String getWoriProvince() {
                return woriProvince;
            }

            public void setWoriProvince(String woriProvince) {
                this.woriProvince = woriProvince;
            }

            /**
             * Like every other accessor here, it returns the stored reference as is, so a null
             * workCity passes straight through to the caller.
             */
            public String getWorkCity() {
                return workCity;
            }

            public void setWorkCity(String workCity) {
                this.workCity = workCity;
            }
        }
    }
}
