/*
 * Plain holder for the role data a game submits through the user plugin's submitExtraData. Every
 * field is a String except dataType, so numbers such as level and power arrive as text.
 */
package com.rendavia.hn.sdk.bean;

/**
 * The role data a game submits; dataType tells the event, others carries the role's power.
 */
public class UserExtraBean {

    /**
     * HNMGSDKTest expects it to choose the upload's eventName: 2 gives 3, 3 gives 2, 4 gives 4, 5
     * gives 99, and 1 or 6 gives null.
     */
    private int dataType;
    private String roleID;
    private String roleName;
    private String roleLevel;
    /**
     * Sent as vipLevel; in HNMGSDKTest null gives 1, and the last value submitted also goes with
     * later payments.
     */
    private String roleVIP;
    private String roleGameName;
    private String mroleCTime;
    private String serverID;
    private String serverName;
    private String gameName;
    private String moneyNum;
    /**
     * Sent as rolePower, with the same fallback to 1 for null and the same carry-over into
     * payments: 8800 submitted gives rolePower=8800 in the next recharge.
     */
    private String others;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getRoleVIP() {
        return roleVIP;
    }

    public void setRoleVIP(String roleVIP) {
        this.roleVIP = roleVIP;
    }

    public String getRoleGameName() {
        return roleGameName;
    }

    public void setRoleGameName(String roleGameName) {
        this.roleGameName = roleGameName;
    }

    public String getMroleCTime() {
        return mroleCTime;
    }

    public void setMroleCTime(String mroleCTime) {
        this.mroleCTime = mroleCTime;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }
}
