/*
 * Checked exception that adds no fields or behavior to Exception.
 */
package com.skt.core.exception;

public class CoreException extends Exception {

}
