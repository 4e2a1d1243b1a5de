/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class UpdateVersion implements Serializable {
}
