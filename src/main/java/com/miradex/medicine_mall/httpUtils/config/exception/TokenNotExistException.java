/*
 * Checked IOException subtype with no message or fields beyond its type.
 */
package com.miradex.medicine_mall.httpUtils.config.exception;

import java.io.IOException;

public class TokenNotExistException extends IOException {
}
