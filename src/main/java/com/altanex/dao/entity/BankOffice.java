/*
 * Serializable type with no fields; only its version id is declared.
 */
package com.altanex.dao.entity;

import java.io.Serializable;

/**
 * 银行支行
 */
public class BankOffice implements Serializable {

    private static final long serialVersionUID = 1L;
}
