/*
 * Unchecked marker thrown by the response converter for errno 10001.
 */
package com.miradex.medicine_mall.httpUtils.config.exception;

public class LoginException extends RuntimeException {
}
