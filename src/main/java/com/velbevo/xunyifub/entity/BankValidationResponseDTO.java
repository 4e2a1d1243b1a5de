/*
 * A Serializable type with no fields or methods, so its instances carry no response data of their
 * own.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class BankValidationResponseDTO implements Serializable {
}
