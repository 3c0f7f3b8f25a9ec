/*
 * Holds a login session: the user id, the auth string, an interface token and the user type, each
 * read through a getter only.
 */
package com.zenbelia.mall.bean;

/**
 * Session handed out by the login calls.
 */
public class LoginData {

    private int userId;
    private String auth;
    private String interfacetoken;
    private int userType;

    public int getUserId() {
        return userId;
    }

    public String getAuth() {
        return auth;
    }

    public String getInterfacetoken() {
        return interfacetoken;
    }

    public int getUserType() {
        return userType;
    }
}
