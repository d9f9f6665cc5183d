/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.belviren.passportphoto.bean.bean;

public class CanUseDiscount {
}
