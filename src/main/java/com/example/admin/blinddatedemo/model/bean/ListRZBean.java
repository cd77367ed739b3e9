package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * 认证信息; 未提交的认证为 null
 */
public class ListRZBean implements Serializable {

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
        private IdentityApproveBean identityApprove;
        private CarAuthenticationBean carAuthentication;
        private EducationSelectionBean educationSelection;
        private HlHousesAuthenticationBean hlHousesAuthentication;
        private VisualizeAuthenticationBean visualizeAuthentication;

        public IdentityApproveBean getIdentityApprove() {
            return identityApprove;
        }

        public void setIdentityApprove(IdentityApproveBean identityApprove) {
            this.identityApprove = identityApprove;
        }

        public CarAuthenticationBean getCarAuthentication() {
            return carAuthentication;
        }

        public void setCarAuthentication(CarAuthenticationBean carAuthentication) {
            this.carAuthentication = carAuthentication;
        }

        public EducationSelectionBean getEducationSelection() {
            return educationSelection;
        }

        public void setEducationSelection(EducationSelectionBean educationSelection) {
            this.educationSelection = educationSelection;
        }

        public HlHousesAuthenticationBean getHlHousesAuthentication() {
            return hlHousesAuthentication;
        }

        public void setHlHousesAuthentication(HlHousesAuthenticationBean hlHousesAuthentication) {
            this.hlHousesAuthentication = hlHousesAuthentication;
        }

        public VisualizeAuthenticationBean getVisualizeAuthentication() {
            return visualizeAuthentication;
        }

        public void setVisualizeAuthentication(VisualizeAuthenticationBean visualizeAuthentication) {
            this.visualizeAuthentication = visualizeAuthentication;
        }

        public static class IdentityApproveBean implements Serializable {
            private String status;
            private String name;
            private String idCardNum;
            private String censusRegister;
            private long time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIdCardNum() {
                return idCardNum;
            }

            public void setIdCardNum(String idCardNum) {
                this.idCardNum = idCardNum;
            }

            public String getCensusRegister() {
                return censusRegister;
            }

            public void setCensusRegister(String censusRegister) {
                this.censusRegister = censusRegister;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class CarAuthenticationBean implements Serializable {
            private String status;
            private String style;
            private String brand;
            private String drivingLicence;
            private String failureReason;
            private long time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStyle() {
                return style;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getDrivingLicence() {
                return drivingLicence;
            }

            public void setDrivingLicence(String drivingLicence) {
                this.drivingLicence = drivingLicence;
            }

            public String getFailureReason() {
                return failureReason;
            }

            public void setFailureReason(String failureReason) {
                this.failureReason = failureReason;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class EducationSelectionBean implements Serializable {
            private String status;
            private String education;
            private String schoolName;
            private String diploma;
            private String failureReason;
            private long time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getDiploma() {
                return diploma;
            }

            public void setDiploma(String diploma) {
                this.diploma = diploma;
            }

            public String getFailureReason() {
                return failureReason;
            }

            public void setFailureReason(String failureReason) {
                this.failureReason = failureReason;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class HlHousesAuthenticationBean implements Serializable {
            private String status;
            private String isCommon;
            private String province;
            private String city;
            private String area;
            private String buildingArea;
            private String useArea;
            private long time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIsCommon() {
                return isCommon;
            }

            public void setIsCommon(String isCommon) {
                this.isCommon = isCommon;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBuildingArea() {
                return buildingArea;
            }

            public void setBuildingArea(String buildingArea) {
                this.buildingArea = buildingArea;
            }

            public String getUseArea() {
                return useArea;
            }

            public void setUseArea(String useArea) {
                this.useArea = useArea;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }

        public static class VisualizeAuthenticationBean implements Serializable {
            private String status;
            private long time;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }
        }
    }
}
