/*
 * Three-state status for price loading: ok, loading or error.
 */
package com.belviren.passportphoto.billing;

public enum PriceStatus {
    ok,
    loading,
    error
}
