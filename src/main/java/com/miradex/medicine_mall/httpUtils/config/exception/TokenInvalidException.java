/*
 * Unchecked exception with no message or fields, only its type.
 */
package com.miradex.medicine_mall.httpUtils.config.exception;

public class TokenInvalidException extends RuntimeException {
}
