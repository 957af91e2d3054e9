/*
 * Models the answer of the token call: a numeric code, a message, and a nested Token. The Token
 * holds the access and refresh tokens, their type and their expiry date.
 */
package com.altanex.dao.entity;

/**
 * Answer of the token call: code 0 carries the token in data, otherwise msg says why.
 */
public class LoginSuccessModel {

    /**
     * Primitive int, so an answer parsed without a code reads as 0, the same value that marks
     * success.
     */
    private int code;
    private String msg;
    private Token data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Token getData() {
        return data;
    }

    public void setData(Token data) {
        this.data = data;
    }

    /**
     * Static, so it has no tie to an enclosing LoginSuccessModel and can be created on its own
     * when data is filled.
     */
    public static class Token {
        private String accessToken;
        private String refreshToken;
        private String tokenType;
        /**
         * The expiry is text as received, so it must be parsed before it can be compared with the
         * current time.
         */
        private String expiresDate;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public String getTokenType() {
            return tokenType;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public String getExpiresDate() {
            return expiresDate;
        }

        public void setExpiresDate(String expiresDate) {
            this.expiresDate = expiresDate;
        }
    }
}
