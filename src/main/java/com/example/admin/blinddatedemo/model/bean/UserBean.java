/*
 * Holds a user record as plain data: a top-level code and message, plus a ResultBean that nests a
 * CarouselPictureBean and a UserInfoBean carrying the profile itself. Each class only stores
 * values through getters and setters, with no validation, conversion or other logic, so whatever a
 * caller sets is exactly what later reads return. Every class in the graph implements
 * Serializable, so the whole tree can be written by Java serialization as long as every nested
 * field type stays serializable. The one piece of shared state is the public static
 * sharedPreferences string, which belongs to the class rather than to any instance.
 */
package com.example.admin.blinddatedemo.model.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves code, message and result null
 * until their setters run. Callers walking getResult().getUserInfo() must therefore check each
 * level for null. With no serialVersionUID declared, the runtime derives one from the class
 * structure, so adding, removing or retyping a field makes previously serialized instances fail to
 * read back with InvalidClassException.
 */
public class UserBean implements Serializable{

	/**
	 * code and message are kept as raw text and never checked or converted here. Compare code with
	 * equals rather than ==, and guard against null before calling methods on either.
	 */
	private String code;
	private String message;
	private ResultBean result;
	/**
	 * Static and non-final: it holds one value shared by every UserBean and by any code that
	 * reassigns it, starting as the text "user". Static fields are not written by Java
	 * serialization, so a reassigned value is not carried in serialized UserBean data.
	 */
	public static String sharedPreferences="user";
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

	/**
	 * Returns the stored ResultBean itself, not a copy, so changes made through the returned
	 * object are visible to every later caller of getResult.
	 */
	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	/**
	 * Declared as a nested static class, so it can be created and serialized without an enclosing
	 * UserBean. It holds the status strings alongside the two nested beans, and both nested
	 * references start null when the object is built through the no-argument constructor.
	 */
	public static class ResultBean implements Serializable {

		private CarouselPictureBean carouselPicture;
		private String appmomentStatus;
		/**
		 * olineStatus is a separate field from UserInfoBean's onlineStatus. Nothing here copies
		 * one into the other, so setting one leaves the other unchanged.
		 */
		private String olineStatus;
		/**
		 * Stored as text, so any numeric use needs parsing by the caller. For example,
		 * Integer.parseInt("85") gives 85, while null or "85%" throws NumberFormatException.
		 */
		private String infoPercent;
		private String yunUserId;
		/**
		 * Independent of the thumpUpStatus field in UserInfoBean. The two can hold different
		 * values, and code reading one does not see updates to the other.
		 */
		private String thumpUpStatus;
		private UserInfoBean userInfo;

		public CarouselPictureBean getCarouselPicture() {
			return carouselPicture;
		}

		public void setCarouselPicture(CarouselPictureBean carouselPicture) {
			this.carouselPicture = carouselPicture;
		}

		public String getAppmomentStatus() {
			return appmomentStatus;
		}

		public void setAppmomentStatus(String appmomentStatus) {
			this.appmomentStatus = appmomentStatus;
		}

		public String getOlineStatus() {
			return olineStatus;
		}

		public void setOlineStatus(String olineStatus) {
			this.olineStatus = olineStatus;
		}

		public String getInfoPercent() {
			return infoPercent;
		}

		public void setInfoPercent(String infoPercent) {
			this.infoPercent = infoPercent;
		}

		public String getYunUserId() {
			return yunUserId;
		}

		public void setYunUserId(String yunUserId) {
			this.yunUserId = yunUserId;
		}

		public String getThumpUpStatus() {
			return thumpUpStatus;
		}

		public void setThumpUpStatus(String thumpUpStatus) {
			this.thumpUpStatus = thumpUpStatus;
		}

		public UserInfoBean getUserInfo() {
			return userInfo;
		}

		/**
		 * Replaces the whole reference. Fields of the old UserInfoBean are not merged into the new
		 * one, so a partly filled bean passed here overwrites a complete one.
		 */
		public void setUserInfo(UserInfoBean userInfo) {
			this.userInfo = userInfo;
		}

		/**
		 * Groups six location strings with four int fields. The location fields are declared
		 * alphabetically rather than in numeric order, but each has its own getter and setter, so
		 * position in the class has no effect. Accessor names keep the field spellings
		 * (getSecondeLocation, getThridLocation), and renaming them changes the bean property
		 * names.
		 */
		public static class CarouselPictureBean implements Serializable {
			private String fifthLocation;
			private String firstLocation;
			private String fourthLocation;
			/**
			 * id, page, rows and userId are primitive ints, so they read 0 when never set and
			 * cannot be null. A value of 0 therefore cannot be told apart from an unset one.
			 */
			private int id;
			private int page;
			private int rows;
			private String secondeLocation;
			private String sixthLocation;
			private String thridLocation;
			/**
			 * This userId is an int, while UserInfoBean.userId is a String, so matching them needs
			 * a conversion. For example, String.valueOf(42) equals "42", whereas a stored "042"
			 * would not match.
			 */
			private int userId;

			public String getFifthLocation() {
				return fifthLocation;
			}

			public void setFifthLocation(String fifthLocation) {
				this.fifthLocation = fifthLocation;
			}

			public String getFirstLocation() {
				return firstLocation;
			}

			public void setFirstLocation(String firstLocation) {
				this.firstLocation = firstLocation;
			}

			public String getFourthLocation() {
				return fourthLocation;
			}

			public void setFourthLocation(String fourthLocation) {
				this.fourthLocation = fourthLocation;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getPage() {
				return page;
			}

			public void setPage(int page) {
				this.page = page;
			}

			public int getRows() {
				return rows;
			}

			public void setRows(int rows) {
				this.rows = rows;
			}

			public String getSecondeLocation() {
				return secondeLocation;
			}

			public void setSecondeLocation(String secondeLocation) {
				this.secondeLocation = secondeLocation;
			}

			public String getSixthLocation() {
				return sixthLocation;
			}

			public void setSixthLocation(String sixthLocation) {
				this.sixthLocation = sixthLocation;
			}

			public String getThridLocation() {
				return thridLocation;
			}

			public void setThridLocation(String thridLocation) {
				this.thridLocation = thridLocation;
			}

			public int getUserId() {
				return userId;
			}

			public void setUserId(int userId) {
				this.userId = userId;
			}
		}

		/**
		 * Holds the profile fields. Most are Strings that stay null until set, a few are primitive
		 * ints that default to 0, and one is a boxed Long. Accessors are not declared in the same
		 * order as the fields, so look a field up by name rather than by position.
		 */
		public static class UserInfoBean implements Serializable {

			/**
			 * Kept as text, like stature and weight, and nothing in the class ensures the text is
			 * numeric. Integer.parseInt(getAge()) throws NumberFormatException on null or
			 * non-digit input.
			 */
			private String age;
			private int agencyCount;
			private String alipayNum;
			private String animal;
			private String annualEarnings;
			private String associatorEndTime;
			private String associatorType;
			/**
			 * beBannnerTime is a boxed Long, unlike the int fields, so it can be null. Assigning
			 * getBeBannnerTime() to a primitive long unboxes it and throws NullPointerException
			 * when it was never set.
			 */
			private Long beBannnerTime;
			private String birthDate;
			private String bloodType;
			/**
			 * Primitive int, so it reads 0 until set, unlike the surrounding String fields, which
			 * read null.
			 */
			private int buyonlineStatus;
			private String carAuthentication;
			private String child;
			private String city;
			private String constellation;
			private String drink;
			private String educationAuthentication;
			private int faceApproveCount;
			private String faceAuthentication;
			private String faceRecognition;
			private int faceScore;
			private String fingerprintRecognition;
			private String giftRoll;
			private String gradeId;
			private String greetingOffer;
			private String headApproveImage;
			private String headImage;
			private String headImageStatus;
			private String hobby;
			private String housesAuthentication;
			/**
			 * id is an int while userId and showUserId are Strings. They are separate fields, and
			 * no code here keeps them in step.
			 */
			private int id;
			/**
			 * Serialization writes every non-static, non-transient field, so idCardNum, phone,
			 * alipayNum, wechatNum and ryToken all travel with a serialized UserInfoBean.
			 */
			private String idCardNum;
			private String idenAuthentication;
			private String imageApproveStatus;
			/**
			 * Coordinates are stored as text, so callers need Double.parseDouble. It turns "31.23"
			 * into 31.23 but throws NullPointerException on null and NumberFormatException on
			 * other non-numeric text.
			 */
			private String latitude;
			private String longitude;
			private String loveRemind;
			private String maritalStatus;
			private String marriageTime;
			private String messageRemind;
			private String name;
			private String nickname;
			private String occupation;
			private String onlineStatus;
			private String phone;
			private String prefecture;
			private String prefectureName;
			private String province;
			private String referrerId;
			private String registerTime;
			private String religion;
			private String ryToken;
			private String selfIntroduction;
			private String seqencingInHome;
			private String sex;
			private String shakeTime;
			private String showUserId;
			private String smoke;
			private String stature;
			private String status;
			private String surplusAppointmentNum;
			/**
			 * thumpUp and thumpUpStatus are distinct fields with no link between them in this
			 * class.
			 */
			private String thumpUp;
			private String timerId;
			private String userId;
			private String visitRemind;
			private String visualizeAuthentication;
			private String visualizeVideo;
			private String wechatNum;
			private String weight;
			private String workArea;
			private String workCity;
			private String workProvince;
			private String thumpUpStatus;

			private String personalCover;

			public String getHeadImageStatus() {
				return headImageStatus;
			}

			public void setHeadImageStatus(String headImageStatus) {
				this.headImageStatus = headImageStatus;
			}

			public String getImageApproveStatus() {
				return imageApproveStatus;
			}

			public void setImageApproveStatus(String imageApproveStatus) {
				this.imageApproveStatus = imageApproveStatus;
			}

			public String getHeadApproveImage() {
				return headApproveImage;
			}

			public void setHeadApproveImage(String headApproveImage) {
				this.headApproveImage = headApproveImage;
			}

			public int getFaceApproveCount() {
				return faceApproveCount;
			}

			public void setFaceApproveCount(int faceApproveCount) {
				this.faceApproveCount = faceApproveCount;
			}

			public String getPrefecture() {
				return prefecture;
			}

			public void setPrefecture(String prefecture) {
				this.prefecture = prefecture;
			}

			public String getPrefectureName() {
				return prefectureName;
			}

			public void setPrefectureName(String prefectureName) {
				this.prefectureName = prefectureName;
			}

			public String getPersonalCover() {
				return personalCover;
			}

			public void setPersonalCover(String personalCover) {
				this.personalCover = personalCover;
			}


			public String getWorkArea() {
				return workArea;
			}

			public void setWorkArea(String workArea) {
				this.workArea = workArea;
			}

			public String getWeight() {
				return weight;
			}

			public void setWeight(String weight) {
				this.weight = weight;
			}

			public int getFaceScore() {
				return faceScore;
			}

			public void setFaceScore(int faceScore) {
				this.faceScore = faceScore;
			}

			public int getAgencyCount() {
				return agencyCount;
			}

			public void setAgencyCount(int agencyCount) {
				this.agencyCount = agencyCount;
			}

			/**
			 * Returns the boxed value as stored, which is null when never set. Compare values with
			 * equals, or unbox only after a null check, because == on two Long objects compares
			 * references outside the cached range. For example, Long.valueOf(1000) ==
			 * Long.valueOf(1000) is false.
			 */
			public Long getBeBannnerTime() {
				return beBannnerTime;
			}

			/**
			 * Accepts null, which clears the value. A primitive long argument is autoboxed here.
			 */
			public void setBeBannnerTime(Long beBannnerTime) {
				this.beBannnerTime = beBannnerTime;
			}

			public int getBuyonlineStatus() {
				return buyonlineStatus;
			}

			public void setBuyonlineStatus(int buyonlineStatus) {
				this.buyonlineStatus = buyonlineStatus;
			}

			public String getThumpUpStatus() {
				return thumpUpStatus;
			}

			public void setThumpUpStatus(String thumpUpStatus) {
				this.thumpUpStatus = thumpUpStatus;
			}

			public String getRyToken() {
				return ryToken;
			}

			public void setRyToken(String ryToken) {
				this.ryToken = ryToken;
			}

			public String getUserId() {
				return userId;
			}

			public void setUserId(String userId) {
				this.userId = userId;
			}

			public String getAge() {
				return age;
			}

			public void setAge(String age) {
				this.age = age;
			}

			public String getAlipayNum() {
				return alipayNum;
			}

			public void setAlipayNum(String alipayNum) {
				this.alipayNum = alipayNum;
			}

			public String getAnimal() {
				return animal;
			}

			public void setAnimal(String animal) {
				this.animal = animal;
			}

			public String getAnnualEarnings() {
				return annualEarnings;
			}

			public void setAnnualEarnings(String annualEarnings) {
				this.annualEarnings = annualEarnings;
			}

			public String getAssociatorEndTime() {
				return associatorEndTime;
			}

			public void setAssociatorEndTime(String associatorEndTime) {
				this.associatorEndTime = associatorEndTime;
			}

			public String getAssociatorType() {
				return associatorType;
			}

			public void setAssociatorType(String associatorType) {
				this.associatorType = associatorType;
			}

			public String getBirthDate() {
				return birthDate;
			}

			public void setBirthDate(String birthDate) {
				this.birthDate = birthDate;
			}

			public String getBloodType() {
				return bloodType;
			}

			public void setBloodType(String bloodType) {
				this.bloodType = bloodType;
			}

			public String getCarAuthentication() {
				return carAuthentication;
			}

			public void setCarAuthentication(String carAuthentication) {
				this.carAuthentication = carAuthentication;
			}

			public String getChild() {
				return child;
			}

			public void setChild(String child) {
				this.child = child;
			}

			public String getCity() {
				return city;
			}

			public void setCity(String city) {
				this.city = city;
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

			public String getEducationAuthentication() {
				return educationAuthentication;
			}

			public void setEducationAuthentication(String educationAuthentication) {
				this.educationAuthentication = educationAuthentication;
			}

			public String getFaceAuthentication() {
				return faceAuthentication;
			}

			public void setFaceAuthentication(String faceAuthentication) {
				this.faceAuthentication = faceAuthentication;
			}

			public String getFaceRecognition() {
				return faceRecognition;
			}

			public void setFaceRecognition(String faceRecognition) {
				this.faceRecognition = faceRecognition;
			}

			public String getFingerprintRecognition() {
				return fingerprintRecognition;
			}

			public void setFingerprintRecognition(String fingerprintRecognition) {
				this.fingerprintRecognition = fingerprintRecognition;
			}

			public String getGiftRoll() {
				return giftRoll;
			}

			public void setGiftRoll(String giftRoll) {
				this.giftRoll = giftRoll;
			}

			public String getGradeId() {
				return gradeId;
			}

			public void setGradeId(String gradeId) {
				this.gradeId = gradeId;
			}

			public String getGreetingOffer() {
				return greetingOffer;
			}

			public void setGreetingOffer(String greetingOffer) {
				this.greetingOffer = greetingOffer;
			}

			public String getHeadImage() {
				return headImage;
			}

			public void setHeadImage(String headImage) {
				this.headImage = headImage;
			}

			public String getHobby() {
				return hobby;
			}

			public void setHobby(String hobby) {
				this.hobby = hobby;
			}

			public String getHousesAuthentication() {
				return housesAuthentication;
			}

			public void setHousesAuthentication(String housesAuthentication) {
				this.housesAuthentication = housesAuthentication;
			}

			public int getId() {
				return id;
			}

			public void setId(int id) {
				this.id = id;
			}

			public String getIdCardNum() {
				return idCardNum;
			}

			public void setIdCardNum(String idCardNum) {
				this.idCardNum = idCardNum;
			}

			public String getIdenAuthentication() {
				return idenAuthentication;
			}

			public void setIdenAuthentication(String idenAuthentication) {
				this.idenAuthentication = idenAuthentication;
			}

			/**
			 * Returns the raw text without a range check, so values outside -90 to 90 pass through
			 * unchanged.
			 */
			public String getLatitude() {
				return latitude;
			}

			public void setLatitude(String latitude) {
				this.latitude = latitude;
			}

			public String getLongitude() {
				return longitude;
			}

			public void setLongitude(String longitude) {
				this.longitude = longitude;
			}

			public String getLoveRemind() {
				return loveRemind;
			}

			public void setLoveRemind(String loveRemind) {
				this.loveRemind = loveRemind;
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

			public String getMessageRemind() {
				return messageRemind;
			}

			public void setMessageRemind(String messageRemind) {
				this.messageRemind = messageRemind;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getNickname() {
				return nickname;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public String getOccupation() {
				return occupation;
			}

			public void setOccupation(String occupation) {
				this.occupation = occupation;
			}

			public String getOnlineStatus() {
				return onlineStatus;
			}

			public void setOnlineStatus(String onlineStatus) {
				this.onlineStatus = onlineStatus;
			}

			public String getPhone() {
				return phone;
			}

			public void setPhone(String phone) {
				this.phone = phone;
			}

			public String getProvince() {
				return province;
			}

			public void setProvince(String province) {
				this.province = province;
			}

			public String getReferrerId() {
				return referrerId;
			}

			public void setReferrerId(String referrerId) {
				this.referrerId = referrerId;
			}

			public String getRegisterTime() {
				return registerTime;
			}

			public void setRegisterTime(String registerTime) {
				this.registerTime = registerTime;
			}

			public String getReligion() {
				return religion;
			}

			public void setReligion(String religion) {
				this.religion = religion;
			}

			public String getSelfIntroduction() {
				return selfIntroduction;
			}

			public void setSelfIntroduction(String selfIntroduction) {
				this.selfIntroduction = selfIntroduction;
			}

			public String getSeqencingInHome() {
				return seqencingInHome;
			}

			public void setSeqencingInHome(String seqencingInHome) {
				this.seqencingInHome = seqencingInHome;
			}

			public String getSex() {
				return sex;
			}

			public void setSex(String sex) {
				this.sex = sex;
			}

			public String getShakeTime() {
				return shakeTime;
			}

			public void setShakeTime(String shakeTime) {
				this.shakeTime = shakeTime;
			}

			public String getShowUserId() {
				return showUserId;
			}

			public void setShowUserId(String showUserId) {
				this.showUserId = showUserId;
			}

			public String getSmoke() {
				return smoke;
			}

			public void setSmoke(String smoke) {
				this.smoke = smoke;
			}

			public String getStature() {
				return stature;
			}

			public void setStature(String stature) {
				this.stature = stature;
			}

			/**
			 * status is a free-form String here, and this class enforces no set of allowed values.
			 */
			public String getStatus() {
				return status;
			}

			public void setStatus(String status) {
				this.status = status;
			}

			public String getSurplusAppointmentNum() {
				return surplusAppointmentNum;
			}

			public void setSurplusAppointmentNum(String surplusAppointmentNum) {
				this.surplusAppointmentNum = surplusAppointmentNum;
			}

			public String getThumpUp() {
				return thumpUp;
			}

			public void setThumpUp(String thumpUp) {
				this.thumpUp = thumpUp;
			}

			public String getTimerId() {
				return timerId;
			}

			public void setTimerId(String timerId) {
				this.timerId = timerId;
			}

			public String getVisitRemind() {
				return visitRemind;
			}

			public void setVisitRemind(String visitRemind) {
				this.visitRemind = visitRemind;
			}

			public String getVisualizeAuthentication() {
				return visualizeAuthentication;
			}

			public void setVisualizeAuthentication(String visualizeAuthentication) {
				this.visualizeAuthentication = visualizeAuthentication;
			}

			public String getVisualizeVideo() {
				return visualizeVideo;
			}

			public void setVisualizeVideo(String visualizeVideo) {
				this.visualizeVideo = visualizeVideo;
			}

			public String getWechatNum() {
				return wechatNum;
			}

			public void setWechatNum(String wechatNum) {
				this.wechatNum = wechatNum;
			}

			public String getWorkCity() {
				return workCity;
			}

			public void setWorkCity(String workCity) {
				this.workCity = workCity;
			}

			public String getWorkProvince() {
				return workProvince;
			}

			/**
			 * Like every setter in these classes, stores the argument directly with no validation,
			 * trimming or null check, so an empty string and null are kept as different values.
			 */
			public void setWorkProvince(String workProvince) {
				this.workProvince = workProvince;
			}
		}
	}
}
