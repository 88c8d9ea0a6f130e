/*
 * Account data that VipInfoRunnable fills by reflection: each field takes the JSON value whose key
 * equals its name. Renaming a field, or giving it a type that JSONObject.get does not return,
 * breaks loading. vip holds the membership bits that VipUtil reads, and faceLocal is set locally.
 */
package cn.com.tx.aus.dao.domain;

public class UserDo {
	private Integer uid, province, city, district, vip, coin;
	private String nick, face, faceLocal;
	private Boolean vId, vPhone;

	public Integer getUid() { return uid; }
	public void setUid(Integer uid) { this.uid = uid; }
	public String getNick() { return nick; }
	public String getFace() { return face; }
	public String getFaceLocal() { return faceLocal; }
	public void setFaceLocal(String faceLocal) { this.faceLocal = faceLocal; }
	public Integer getProvince() { return province; }
	public Integer getCity() { return city; }
	public Integer getDistrict() { return district; }
	public Integer getVip() { return vip; }
	public Integer getCoin() { return coin; }
	public Boolean getVId() { return vId; }
	public Boolean getVPhone() { return vPhone; }
}
