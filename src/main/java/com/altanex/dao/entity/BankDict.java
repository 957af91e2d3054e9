/*
 * Record pairing a key type string with its content.
 */
package com.altanex.dao.entity;

/**
 * 银行字典: one content per key type.
 */
public class BankDict {

    /**
     * Key type of the score exchange rule (HTML content).
     */
    public static final String bankScoreExchangeRule = "bankScoreExchangeRule";

    /**
     * Set to a constant such as bankScoreExchangeRule to say which kind of content the record
     * carries.
     */
    private String keyType;
    private String content;

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
